// Stand-in for the app's server (the real one can't be had): all server state, in memory,
// seeded from stubs/seed.json. Handlers run under this object's lock (StubServer dispatch).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    // ---- entities (field names exactly as the app's JSON) ----
    public static class Firm {
        public String FirmName, ContactNos, Address;
        public int FeedbackPortalFirmId;
        public double BillingAmount;
        public int BillingTypeId;
        public String AdminControlPin;
    }

    public static class State { public int StateId; public String StateName; }
    public static class District { public int DistrictId, StateId; public String DistrictName; }
    public static class Tehsil { public int TehsilId, DistrictId; public String TehsilName; }

    public static class AppUser {
        public int AppUserId;
        public String FirstName, MiddleName, LastName, MobileNo;
        public String Password;            // the device id
        public String Address, Village;
        public int Pincode;
        public int TehsilId;
        public String State, District, Tehsil;
        public String ProfileImage;
        public boolean IsAdmin, IsActive, StrictGPS, SearchSelectedFinances, AllowViewFinance, CanProfileChange;
        public double AccountBalance;
        public String Token;               // latest token issued by Login
        public double Latitude, Longitude;
        public String LocationUpdatedOn, CreatedOn, ModifiedOn;

        public String fullName() {
            StringBuilder b = new StringBuilder();
            for (String s : new String[]{FirstName, MiddleName, LastName})
                if (s != null && !s.isEmpty()) b.append(b.length() > 0 ? " " : "").append(s);
            return b.toString();
        }
    }

    public static class Otp { public String OTPNo, OTPId, MobileNo, ExpiredOn; }

    public static class Subscription {
        public int SubscriptionId, AppUserId;
        public double Price;
        public String FromDate, ToDate, CreatedOn, MobileNo, FullName;
    }

    public static class Finance {
        public int FinanceId;
        public String FinanceName, CreatedOn, ModifiedOn;
        public int NoOfBranches;           // filled when served
    }

    public static class Branch {
        public int BranchId, FinanceId;
        public String BranchName, Address, FirstContactDetails, SecondContactDetails, ThirdContactDetails;
        public String CreatedOn, ModifiedOn, UploadedOn;
        public int TotalRecords;           // filled when served
    }

    /** A record; text fields default to "" (never null). */
    public static class Record {
        public int BranchId;
        public String RecordId = "", VehicleNo = "", ChasisNo = "", ModifiedOn = "", CreatedOn = "";
        public String CustomerName = "", CustomerContactNos = "", CustomerAddress = "", BranchNameImptd = "", AgreementNo = "";
        public String Bucket = "", Level1 = "", Level2 = "", Level3 = "", Level4 = "";
        public String Level1ContactNos = "", Level2ContactNos = "", Level3ContactNos = "", Level4ContactNos = "", EngineNo = "";
        public String Model = "", OD = "", POS = "", Seasoning = "", TBRFlag = "";
        public String GV = "", Region = "", Area = "", TOSS = "", SenderMailId1 = "";
        public String SenderMailId2 = "", Sec17Available = "", Sec9Available = "", ExecutiveName = "", Remark = "";
        public boolean IsReleased;
    }

    public static class TempRecord { public String TempRecordId, VehicleNo, ChasisNo, CustomerName, BranchNameImptd, Model; }

    public static class VehicleDetailsView {
        public String VehicleDetailsViewId;
        public int AppUserId;              // the viewing user
        public String Model, VehicleNo, ChasisNo;
        public double Latitude, Longitude;
        public String FullName, MobileNo, Address, ViewedOn, CreatedOn;
    }

    /** A removed finance (EntityType 1), branch (2) or record (3), for the sync file's Deletions section. */
    public static class Deletion {
        public String Id;
        public int EntityType;
        public String DeletedOn;
    }

    // ---- state ----
    public Firm firm = new Firm();
    public final List<State> states = new ArrayList<>();
    public final List<District> districts = new ArrayList<>();
    public final List<Tehsil> tehsils = new ArrayList<>();
    public final List<AppUser> users = new ArrayList<>();
    public final Map<String, Integer> tokens = new HashMap<>();   // token -> AppUserId
    public final List<Otp> otps = new ArrayList<>();
    public final List<Subscription> subscriptions = new ArrayList<>();
    public final List<Finance> finances = new ArrayList<>();
    public final List<Branch> branches = new ArrayList<>();
    public final List<Record> records = new ArrayList<>();
    public final List<TempRecord> tempRecords = new ArrayList<>();
    public final List<VehicleDetailsView> views = new ArrayList<>();
    public final List<Deletion> deletions = new ArrayList<>();
    /** AppUserId -> IsAdmin at that user's last GetNewData (a role change forces a full resync). */
    public final Map<Integer, Boolean> syncedAsAdmin = new HashMap<>();
    private int counter = 1000;

    Store(JsonObject seed) {
        if (seed.has("firm")) firm = Reply.GSON.fromJson(seed.get("firm"), Firm.class);
        load(seed, "states", State.class, states);
        load(seed, "districts", District.class, districts);
        load(seed, "tehsils", Tehsil.class, tehsils);
        load(seed, "appUsers", AppUser.class, users);
        for (AppUser u : users) {
            if (u.TehsilId != 0) setLocation(u, u.TehsilId);
            if (u.CreatedOn == null) u.CreatedOn = now();
            if (u.ModifiedOn == null) u.ModifiedOn = u.CreatedOn;
            counter = Math.max(counter, u.AppUserId);
        }
    }

    private static <T> void load(JsonObject seed, String key, Class<T> type, List<T> into) {
        JsonElement e = seed.get(key);
        if (e instanceof JsonArray) for (JsonElement x : e.getAsJsonArray()) into.add(Reply.GSON.fromJson(x, type));
    }

    // ---- helpers ----
    public static String now() { return LocalDateTime.now().format(DATE_TIME); }
    public static String today() { return LocalDate.now().toString(); }
    public static String uuid() { return UUID.randomUUID().toString(); }
    public synchronized int nextId() { return ++counter; }

    public synchronized AppUser userById(int id) {
        for (AppUser u : users) if (u.AppUserId == id) return u;
        return null;
    }

    public synchronized AppUser userByMobile(String mobile) {
        if (mobile == null) return null;
        for (AppUser u : users) if (mobile.trim().equals(u.MobileNo)) return u;
        return null;
    }

    public synchronized AppUser userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : userById(id);
    }

    public synchronized String issueToken(AppUser u) {
        u.Token = uuid().replace("-", "") + uuid().replace("-", "");
        tokens.put(u.Token, u.AppUserId);
        return u.Token;
    }

    /** Sets TehsilId and the State/District/Tehsil names from the seeded locations. */
    public synchronized void setLocation(AppUser u, int tehsilId) {
        u.TehsilId = tehsilId;
        for (Tehsil t : tehsils) if (t.TehsilId == tehsilId) {
            u.Tehsil = t.TehsilName;
            for (District d : districts) if (d.DistrictId == t.DistrictId) {
                u.District = d.DistrictName;
                for (State s : states) if (s.StateId == d.StateId) u.State = s.StateName;
            }
        }
    }

    /** The user's subscription covering today, or null. */
    public synchronized Subscription activeSubscription(int appUserId) {
        String today = today();
        for (Subscription s : subscriptions)
            if (s.AppUserId == appUserId && s.FromDate != null && s.ToDate != null
                    && s.FromDate.substring(0, 10).compareTo(today) <= 0 && s.ToDate.substring(0, 10).compareTo(today) >= 0)
                return s;
        return null;
    }

    public synchronized Otp newOtp(String mobile) {
        Otp o = new Otp();
        o.OTPId = uuid();
        o.OTPNo = String.format("%05d", new java.util.Random().nextInt(100000));
        o.MobileNo = mobile == null ? null : mobile.trim();
        o.ExpiredOn = LocalDateTime.now().plusMinutes(15).format(DATE_TIME);
        otps.add(o);
        return o;
    }

    /** True when otpNo is the latest OTP issued for that number and not expired. */
    public synchronized boolean checkOtp(String mobile, String otpNo) {
        Otp last = null;
        for (Otp o : otps) if (o.MobileNo != null && o.MobileNo.equals(mobile == null ? null : mobile.trim())) last = o;
        return last != null && otpNo != null && last.OTPNo.equals(otpNo.trim()) && last.ExpiredOn.compareTo(now()) >= 0;
    }

    public synchronized Finance financeById(int id) {
        for (Finance f : finances) if (f.FinanceId == id) return f;
        return null;
    }

    public synchronized Branch branchById(int id) {
        for (Branch b : branches) if (b.BranchId == id) return b;
        return null;
    }

    public synchronized Record recordById(String id) {
        for (Record r : records) if (r.RecordId.equals(id)) return r;
        return null;
    }

    /** The server's own admin (no app call does this) removes a record: it leaves with the next sync's Deletions. */
    public synchronized void deleteRecord(String id) {
        Record r = recordById(id);
        records.remove(r);
        deleted(r.RecordId, 3);
    }

    /** The server's own admin (no app call does this) marks a record released: it goes out in the next sync's Updations. */
    public synchronized void release(String id) {
        Record r = recordById(id);
        r.IsReleased = true;
        r.ModifiedOn = now();
    }

    public synchronized void deleted(String id, int entityType) {
        Deletion d = new Deletion();
        d.Id = id;
        d.EntityType = entityType;
        d.DeletedOn = now();
        deletions.add(d);
    }
}
