// Stand-in for the app's server (the real one can't be had): my account (KYC, profile photo, QR upload,
// ID card, transactions, payment QR codes), confirmations with their vehicle/document photos, and the
// repo kit / PSO letter (api.md §3.4, §3.5, §3.6, §4). Uploads are served under DbContents/.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

final class AccountApi {
    static final String PDF = "application/pdf";
    static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";

    // ---- entities (field names exactly as the app's models) ----
    static class Kyc { int AppUserId; String CreatedOn, FileName, Title, AppUserKycId; }
    static class UserQRCode { int UserQRCodeId, AppUserId; String QRFileName, Title, IFSCCode, AccNo, MobileNo, UPIIDs, CreatedOn; }
    static class Transaction {
        int AccountTransactionId, TransactionTypeId; String TransactionTypeName, Note; int AppUserId;
        double Amount; String CreatedOn; double BalanceAmount;
    }
    static class QRCode { int QRCodeId; String QRFileName, Title; }
    static class PaymentMethod { int PaymentMethodId; String BankName, AccNo, IFSCCode; }
    static class Confirmation {
        int ConfirmationId, AppUserId; String Model, VehicleNo, ChasisNo, ModifiedOn, CreatedOn;
        int ConfirmationStatusId; String ConfirmationStatusName;
    }
    static class Photo { int ConfirmationId; String FileName, Title, CreatedOn; }
    static class VehiclePhoto extends Photo { String VehiclePhotoId; }
    static class DocumentPhoto extends Photo { String DocumentPhotoId; }
    static class RepoKit { int RepoKitId; String FinanceName, Address; }
    static class LetterType { int LetterId; String LetterType, Subject, Body; }

    // ---- state (one per server) ----
    private static final Map<StubServer, AccountApi> ALL = new WeakHashMap<>();
    final StubServer server;
    final List<Kyc> kycs = new ArrayList<>();
    final List<UserQRCode> userQRCodes = new ArrayList<>();
    final List<Transaction> transactions;
    final List<QRCode> qrCodes;
    final List<PaymentMethod> paymentMethods;
    final List<Confirmation> confirmations;
    final List<Photo> vehiclePhotos = new ArrayList<>(), documentPhotos = new ArrayList<>();
    final List<RepoKit> repoKits;
    final List<LetterType> letterTypes;
    final Map<Integer, byte[]> profilePhotos = new HashMap<>();   // AppUserId -> latest uploaded photo

    private AccountApi(StubServer s) {
        server = s;
        transactions = seedList(s.seed, "accountTransactions", Transaction.class);
        qrCodes = seedList(s.seed, "qrCodes", QRCode.class);
        paymentMethods = seedList(s.seed, "paymentMethods", PaymentMethod.class);
        confirmations = seedList(s.seed, "confirmations", Confirmation.class);
        repoKits = seedList(s.seed, "repoKits", RepoKit.class);
        letterTypes = seedList(s.seed, "letterTypes", LetterType.class);
    }

    /** This server's account state (also used by AdminApi for the debit of a subscription). */
    static synchronized AccountApi of(StubServer s) { return ALL.computeIfAbsent(s, AccountApi::new); }

    static <T> List<T> seedList(JsonObject seed, String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        JsonElement e = seed.get(key);
        if (e instanceof JsonArray) for (JsonElement x : e.getAsJsonArray()) out.add(Reply.GSON.fromJson(x, type));
        return out;
    }

    static <T> List<T> where(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (p.test(t)) out.add(t);
        return out;
    }

    /** Adds an account transaction (1 = Credit, 2 = Debit) and moves the user's balance. */
    Transaction addTransaction(Store.AppUser u, int typeId, double amount, String note) {
        u.AccountBalance += typeId == 2 ? -amount : amount;
        Transaction t = new Transaction();
        t.AccountTransactionId = server.store.nextId();
        t.TransactionTypeId = typeId;
        t.TransactionTypeName = typeId == 2 ? "Debit" : "Credit";
        t.Note = note;
        t.AppUserId = u.AppUserId;
        t.Amount = amount;
        t.CreatedOn = Store.now();
        t.BalanceAmount = u.AccountBalance;
        transactions.add(t);
        return t;
    }

    static void register(StubServer s) throws java.io.IOException {
        AccountApi a = of(s);
        Store st = s.store;
        Path seedDir = Path.of(System.getProperty("stubs.seed", "stubs/seed.json")).toAbsolutePath().getParent();
        for (QRCode q : a.qrCodes) {
            Path f = seedDir.resolve("QRPhoto").resolve(q.QRFileName);
            if (Files.exists(f)) s.putFile("DbContents/QRPhoto/" + q.QRFileName, Files.readAllBytes(f));
        }

        // ---- my account (§3.4) ----
        s.get("api/AppUsers/GetMyKYCs", r -> {
            int id = r.requireUser().AppUserId;
            return Reply.json(where(a.kycs, k -> k.AppUserId == id));
        });

        s.post("api/AppUsers/UpdatePhoto", r -> {
            Store.AppUser u = r.requireUser();
            Request.Upload f = r.files.get("ProfilePhoto");
            if (f == null || f.data.length == 0) return Reply.status(400);
            String name = "P_" + u.AppUserId + "_" + st.nextId() + ext(f);
            s.putFile("DbContents/AppUsers/" + u.AppUserId + "/Profiles/" + name, f.data);
            a.profilePhotos.put(u.AppUserId, f.data);
            u.ProfileImage = name;
            u.ModifiedOn = Store.now();
            return Reply.text(name);
        });

        s.post("api/AppUsers/AddKYCPhoto", r -> {
            Store.AppUser u = r.requireUser();
            Request.Upload f = r.files.get("File");
            String title = r.form.get("Title");
            if (f == null || f.data.length == 0 || title == null || title.isBlank()) return Reply.status(400);
            Kyc k = new Kyc();
            k.AppUserKycId = Store.uuid();
            k.AppUserId = u.AppUserId;
            k.Title = title.trim();
            k.FileName = "KYC_" + st.nextId() + ext(f);
            k.CreatedOn = Store.now();
            s.putFile("DbContents/AppUsers/" + u.AppUserId + "/KYCs/" + k.FileName, f.data);
            a.kycs.add(k);
            return Reply.json(k);
        });

        s.post("api/UserQRCodePhoto/AddUserQRCodePhotos", r -> {
            Store.AppUser u = r.requireUser();
            Request.Upload f = r.files.get("File");
            if (f == null || f.data.length == 0) return Reply.status(400);
            UserQRCode q = new UserQRCode();
            q.UserQRCodeId = st.nextId();
            q.AppUserId = u.AppUserId;
            q.QRFileName = "QR_" + q.UserQRCodeId + ext(f);
            q.Title = r.form.get("Title");
            q.IFSCCode = r.form.get("IFSCCode");
            q.AccNo = r.form.get("Accno");
            q.MobileNo = r.form.get("MobileNo");
            q.UPIIDs = r.form.get("UPIIDs");
            q.CreatedOn = Store.now();
            s.putFile("DbContents/AppUsers/" + u.AppUserId + "/QRCodes/" + q.QRFileName, f.data);
            a.userQRCodes.add(q);
            return Reply.json(q);
        });

        s.get("api/AppUsers/GetMyIdCardPDF", r -> Reply.streamed(PDF, a.idCard(r.requireUser())));

        s.get("api/AccountTransactions/GetMyTransactions", r -> {
            int id = r.requireUser().AppUserId;
            List<Transaction> out = where(a.transactions, t -> t.AppUserId == id);
            out.sort((x, y) -> x.CreatedOn.equals(y.CreatedOn) ? y.AccountTransactionId - x.AccountTransactionId : y.CreatedOn.compareTo(x.CreatedOn));
            return Reply.json(out);
        });

        s.get("api/PaymentMethods/GetQRCodePhotosList", r -> { r.requireUser(); return Reply.json(a.qrCodes); });
        s.get("api/PaymentMethods/GetPaymentMethods", r -> { r.requireUser(); return Reply.json(a.paymentMethods); });

        // ---- confirmations (§3.5) ----
        s.get("api/Confirmations/GetMyConfirmations", r -> {
            int id = r.requireUser().AppUserId;
            return Reply.json(where(a.confirmations, c -> c.AppUserId == id));
        });
        s.get("api/VehiclePhotos/GetVehiclePhotos", r -> {
            r.requireUser();
            int id = AuthApi.toInt(r.q("ConfirmationId"));
            return Reply.json(where(a.vehiclePhotos, p -> p.ConfirmationId == id));
        });
        s.get("api/DocumentPhotos/GetDocumentPhotos", r -> {
            r.requireUser();
            int id = AuthApi.toInt(r.q("ConfirmationId"));
            return Reply.json(where(a.documentPhotos, p -> p.ConfirmationId == id));
        });
        s.post("api/VehiclePhotos/AddPhoto", r -> a.addPhoto(r, true));
        s.post("api/DocumentPhotos/AddPhoto", r -> a.addPhoto(r, false));

        // ---- repo kit / PSO letter (§3.6) ----
        s.get("api/Reports/GetRepoKit", r -> {
            JsonArray out = new JsonArray();
            for (RepoKit k : a.repoKits) {
                JsonObject o = new JsonObject();
                o.addProperty("RepoKitId", k.RepoKitId);
                o.addProperty("FinanceName", k.FinanceName);
                out.add(o);
            }
            return Reply.json(out);
        });
        s.get("api/Reports/GetRepoLetterType", r -> {
            JsonArray out = new JsonArray();
            for (LetterType l : a.letterTypes) {
                JsonObject o = new JsonObject();
                o.addProperty("LetterId", l.LetterId);
                o.addProperty("LetterType", l.LetterType);
                out.add(o);
            }
            return Reply.json(out);
        });
        s.post("api/Reports/CreateRepoKitReport", r -> {
            r.requireUser();
            JsonObject b = r.json();
            int kitId = AuthApi.toInt(AuthApi.str(b, "RepoKitId")), letterId = AuthApi.toInt(AuthApi.str(b, "LetterId"));
            RepoKit kit = null;
            LetterType letter = null;
            for (RepoKit k : a.repoKits) if (k.RepoKitId == kitId) kit = k;
            for (LetterType l : a.letterTypes) if (l.LetterId == letterId) letter = l;
            if (kit == null || letter == null) return Reply.status(400);
            List<Documents.Para> paras = a.letter(b, kit, letter);
            return "Word".equalsIgnoreCase(AuthApi.str(b, "ReportFormat"))
                    ? Reply.bytes(DOCX, Documents.docx(paras))
                    : Reply.bytes(PDF, Documents.pdf(PDRectangle.A4, 56, paras));
        });
    }

    private Reply addPhoto(Request r, boolean vehicle) {
        Store.AppUser u = r.requireUser();
        int cid = AuthApi.toInt(r.form.get("ConfirmationId"));
        Confirmation c = null;
        for (Confirmation x : confirmations) if (x.ConfirmationId == cid) c = x;
        Request.Upload f = r.files.get("PhotoFile");
        String title = r.form.get("Title");
        if (c == null || (c.AppUserId != u.AppUserId && !u.IsAdmin)) return Reply.status(400);
        if (f == null || f.data.length == 0 || title == null || title.isBlank()) return Reply.status(400);
        Photo p;
        if (vehicle) { VehiclePhoto v = new VehiclePhoto(); v.VehiclePhotoId = Store.uuid(); p = v; }
        else { DocumentPhoto d = new DocumentPhoto(); d.DocumentPhotoId = Store.uuid(); p = d; }
        p.ConfirmationId = cid;
        p.Title = title.trim();
        p.FileName = (vehicle ? "VP_" : "DP_") + server.store.nextId() + ext(f);
        p.CreatedOn = c.ModifiedOn = Store.now();
        server.putFile("DbContents/Confirmations/" + cid + (vehicle ? "/VehiclePhotos/" : "/DocumentPhotos/") + p.FileName, f.data);
        (vehicle ? vehiclePhotos : documentPhotos).add(p);
        return Reply.json(p);
    }

    /** The file extension of an upload (".jpg" when it has none usable). */
    static String ext(Request.Upload f) {
        String n = f.fileName == null ? "" : f.fileName;
        String e = n.lastIndexOf('.') < 0 ? "" : n.substring(n.lastIndexOf('.') + 1);
        return e.matches("[A-Za-z0-9]{1,5}") ? "." + e.toLowerCase() : ".jpg";
    }

    static String nz(String s) { return s == null ? "" : s.trim(); }

    /** ID card from the user's stored data, the firm and the active subscription. */
    private byte[] idCard(Store.AppUser u) throws java.io.IOException {
        Store st = server.store;
        List<Documents.Para> d = new ArrayList<>();
        d.add(Documents.h(nz(st.firm.FirmName)));
        d.add(Documents.p(nz(st.firm.Address)));
        d.add(Documents.p("Contact: " + nz(st.firm.ContactNos)));
        d.add(Documents.b("IDENTITY CARD"));
        byte[] photo = profilePhotos.get(u.AppUserId);
        if (photo != null) d.add(Documents.image(photo));
        d.add(Documents.b(u.fullName()));
        d.add(Documents.p("ID No: " + u.AppUserId));
        d.add(Documents.p("Mobile: " + nz(u.MobileNo)));
        StringBuilder addr = new StringBuilder(nz(u.Address));
        for (String x : new String[]{u.Village, u.Tehsil, u.District, u.State})
            if (!nz(x).isEmpty()) addr.append(addr.length() > 0 ? ", " : "").append(nz(x));
        if (u.Pincode != 0) addr.append(" - ").append(u.Pincode);
        d.add(Documents.p("Address: " + addr));
        Store.Subscription sub = st.activeSubscription(u.AppUserId);
        d.add(Documents.p(sub == null ? "Valid: no active subscription"
                : "Valid from " + sub.FromDate.substring(0, 10) + " to " + sub.ToDate.substring(0, 10)));
        if (!u.IsActive) d.add(Documents.b("Account deactivated"));
        return Documents.pdf(PDRectangle.A6, 20, d);
    }

    /** The repo-kit letter: firm letterhead, the letter type's subject and body, and the vehicle details. */
    private List<Documents.Para> letter(JsonObject b, RepoKit kit, LetterType letter) {
        Store.Firm firm = server.store.firm;
        Map<String, String> v = new HashMap<>();
        for (String k : new String[]{"VehicleNo", "ChasisNo", "EngineNo", "Model", "CustomerName", "CustomerAddress",
                "AgreementNo", "PSOName", "Location"})
            v.put(k, nz(AuthApi.str(b, k)));
        v.put("FinanceName", nz(kit.FinanceName));
        v.put("FinanceAddress", nz(kit.Address));
        v.put("FirmName", nz(firm.FirmName));
        v.put("Date", Store.today());
        List<Documents.Para> d = new ArrayList<>();
        d.add(Documents.h(v.get("FirmName")));
        d.add(Documents.p(nz(firm.Address) + "\nContact: " + nz(firm.ContactNos)));
        d.add(Documents.p("Date: " + v.get("Date")));
        d.add(Documents.p(""));
        d.add(Documents.p("To,\nThe Station House Officer,\nPolice Station " + v.get("PSOName") + "\n"));
        d.add(Documents.b("Subject: " + fill(nz(letter.Subject).isEmpty() ? nz(letter.LetterType) : letter.Subject, v)));
        d.add(Documents.p(""));
        d.add(Documents.p(fill(nz(letter.Body), v)));
        d.add(Documents.p(""));
        String[][] rows = {{"Financer", "FinanceName"}, {"Agreement No", "AgreementNo"}, {"Customer Name", "CustomerName"},
                {"Customer Address", "CustomerAddress"}, {"Vehicle No", "VehicleNo"}, {"Chassis No", "ChasisNo"},
                {"Engine No", "EngineNo"}, {"Model", "Model"}, {"Vehicle Location", "Location"}};
        for (String[] row : rows) if (!v.get(row[1]).isEmpty()) d.add(Documents.p(row[0] + ": " + v.get(row[1])));
        d.add(Documents.p(""));
        d.add(Documents.p("For " + v.get("FirmName") + "\n(Authorised repossession agency of " + v.get("FinanceName") + ")"));
        return d;
    }

    /** Replaces {Key} placeholders in a seeded letter text. */
    private static String fill(String text, Map<String, String> v) {
        for (Map.Entry<String, String> e : v.entrySet()) text = text.replace("{" + e.getKey() + "}", e.getValue());
        return text;
    }
}
