// Stand-in for the app's server (the real one can't be had): sync file, record search, tracking,
// finances, branches and temp records (api.md §2, §3.2, §3.3, §3.7 items 30-37).
package stubs;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RecordsApi {
    private RecordsApi() {}

    private static final Pattern FOUR_DIGITS = Pattern.compile("\\d{4}");

    static void register(StubServer s) {
        Store st = s.store;

        // ---- sync (§2) ----
        s.get("api/Sync/GetIsNewDataAvailable", r -> {
            Store.AppUser u = r.requireUser();
            String since = since(r);
            Boolean synced = st.syncedAsAdmin.get(u.AppUserId);
            boolean changed = since == null || (synced != null && synced != u.IsAdmin) || !changedBranches(st, since).isEmpty();
            for (Store.Finance f : st.finances) changed |= newer(f.ModifiedOn, since);
            for (Store.Deletion d : st.deletions) changed |= newer(d.DeletedOn, since);
            for (Store.Record x : st.records) changed |= x.IsReleased && newer(x.ModifiedOn, since);
            JsonObject o = new JsonObject();
            o.addProperty("MDeviceId", u.Password);
            o.addProperty("IsNewDataAvailable", changed);
            o.addProperty("StrictGPS", u.StrictGPS);
            o.add("Firm", AuthApi.firmJson(st.firm));
            o.addProperty("IsActive", u.IsActive);
            o.addProperty("AllowViewFinance", u.AllowViewFinance);
            o.addProperty("IsAdmin", u.IsAdmin);
            o.addProperty("SearchSelectedFinances", u.SearchSelectedFinances);
            return Reply.json(o);
        });

        s.get("api/Sync/GetNewData", r -> {
            Store.AppUser u = r.requireUser();
            String syncOn = Store.now();
            String since = since(r);
            Boolean synced = st.syncedAsAdmin.get(u.AppUserId);
            if (synced == null || synced != u.IsAdmin) since = null;   // unknown or changed role: full snapshot
            boolean admin = u.IsAdmin;
            StringBuilder body = new StringBuilder();
            body.append("Sync|").append(syncOn).append('|').append(admin ? "admin" : "user").append('\n');
            body.append("Deletions\n");
            for (Store.Deletion d : st.deletions)
                if (newer(d.DeletedOn, since)) body.append(clean(d.Id)).append('|').append(d.EntityType).append('\n');
            body.append("Finances\n");
            for (Store.Finance f : st.finances)
                if (newer(f.ModifiedOn, since)) line(body, f.FinanceId, f.FinanceName, f.CreatedOn, f.ModifiedOn);
            body.append("Branches\n");
            Set<Integer> sent = changedBranches(st, since);
            for (Store.Branch b : st.branches)
                if (sent.contains(b.BranchId))
                    line(body, b.BranchId, b.BranchName, b.FinanceId, b.FirstContactDetails, b.SecondContactDetails,
                            b.ThirdContactDetails, b.Address, b.UploadedOn, b.CreatedOn, b.ModifiedOn);
            body.append("Records\n");
            int count = 0;
            for (Store.Record x : st.records) {
                if (!sent.contains(x.BranchId)) continue;
                count++;
                String vrn = reverse(searchable(x.VehicleNo)), vin = reverse(x.ChasisNo);
                if (admin)
                    line(body, x.RecordId, x.BranchId, vrn, vin, x.Model, x.EngineNo, x.AgreementNo, x.CustomerName,
                            x.CustomerAddress, x.Region, x.Area, x.Bucket, x.GV, x.OD, x.BranchNameImptd,
                            x.Level1, x.Level1ContactNos, x.Level2, x.Level2ContactNos, x.Level3, x.Level3ContactNos,
                            x.Level4, x.Level4ContactNos, x.Sec9Available, x.Sec17Available, x.TBRFlag, x.Seasoning,
                            x.SenderMailId1, x.SenderMailId2, x.ExecutiveName, x.POS, x.TOSS, x.CustomerContactNos,
                            x.Remark, x.IsReleased, x.CreatedOn, x.ModifiedOn);
                else
                    line(body, x.RecordId, x.BranchId, vrn, vin, x.Model, x.EngineNo, x.CustomerName, x.IsReleased);
            }
            body.append("Updations\n");
            for (Store.Record x : st.records)   // released since, in a branch not sent again: RecordId|ModifiedOn
                if (x.IsReleased && newer(x.ModifiedOn, since) && !sent.contains(x.BranchId)) line(body, x.RecordId, x.ModifiedOn);
            st.syncedAsAdmin.put(u.AppUserId, admin);
            return Reply.text(count + "\n" + body);
        });

        // ---- online search (§3.2) ----
        s.get("api/Records/GetRecordsByTerm", r -> {
            r.requireUser();
            String term = lower(r.q("Term"));
            boolean vrn = !"vin".equalsIgnoreCase(r.q("TermType"));
            List<JsonObject> out = new ArrayList<>();
            if (term != null && !term.isEmpty())
                for (Store.Record x : st.records) {
                    String value = vrn ? x.VehicleNo : x.ChasisNo;
                    String key = vrn ? searchable(x.VehicleNo) : x.ChasisNo;
                    if (!lower(key).endsWith(term)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("RecordId", x.RecordId);
                    o.addProperty("Term", value);
                    o.addProperty("Model", x.Model);
                    out.add(o);
                }
            return Reply.json(out);
        });

        s.get("api/Records/GetFinancesByTerm", r -> {
            r.requireUser();
            String term = r.q("Term");
            boolean vrn = !"vin".equalsIgnoreCase(r.q("TermType"));
            List<JsonObject> out = new ArrayList<>();
            if (term != null)
                for (Store.Record x : st.records) {
                    String key = vrn ? searchable(x.VehicleNo) : x.ChasisNo;
                    if (!key.equalsIgnoreCase(term)) continue;
                    Store.Branch b = st.branchById(x.BranchId);
                    Store.Finance f = b == null ? null : st.financeById(b.FinanceId);
                    JsonObject o = new JsonObject();
                    o.addProperty("RecordId", x.RecordId);
                    o.addProperty("FinanceName", f == null ? "" : f.FinanceName);
                    o.addProperty("BranchName", b == null ? "" : b.BranchName);
                    o.addProperty("BranchId", x.BranchId);
                    o.addProperty("IsReleased", x.IsReleased);
                    o.addProperty("UploadedOn", b == null ? x.CreatedOn : b.UploadedOn);
                    out.add(o);
                }
            return Reply.json(out);
        });

        s.get("api/Records/GetRecordDetailsByTerm", r -> {
            r.requireUser();
            Store.Record x = st.recordById(r.q("Term") == null ? "" : r.q("Term"));
            if (x == null) return Reply.status(400);
            JsonObject o = Reply.GSON.toJsonTree(x).getAsJsonObject();
            Store.Branch b = st.branchById(x.BranchId);
            Store.Finance f = b == null ? null : st.financeById(b.FinanceId);
            o.addProperty("FinanceName", f == null ? "" : f.FinanceName);
            o.addProperty("BranchName", b == null ? "" : b.BranchName);
            o.addProperty("Address", b == null ? "" : b.Address);
            o.addProperty("FirstContactDetails", b == null ? "" : b.FirstContactDetails);
            o.addProperty("SecondContactDetails", b == null ? "" : b.SecondContactDetails);
            o.addProperty("ThirdContactDetails", b == null ? "" : b.ThirdContactDetails);
            return Reply.json(o);
        });

        // ---- tracking (§3.3) ----
        s.post("api/VehicleDetailsViews/CreateVehicleDetailsView", r -> {
            Store.AppUser u = r.requireUser();
            JsonObject b = r.json();
            String id = AuthApi.str(b, "VehicleDetailsViewId");
            if (id == null || id.isEmpty()) return Reply.status(400);
            for (Store.VehicleDetailsView v : st.views) if (v.VehicleDetailsViewId.equals(id)) return Reply.json(v);
            Store.VehicleDetailsView v = new Store.VehicleDetailsView();
            v.VehicleDetailsViewId = id;
            v.AppUserId = u.AppUserId;
            v.VehicleNo = AuthApi.str(b, "VehicleNo");
            v.ChasisNo = AuthApi.str(b, "ChasisNo");
            v.Model = AuthApi.str(b, "Model");
            v.Latitude = b.has("Latitude") ? b.get("Latitude").getAsDouble() : 0;
            v.Longitude = b.has("Longitude") ? b.get("Longitude").getAsDouble() : 0;
            v.ViewedOn = AuthApi.str(b, "ViewedOn");
            v.FullName = u.fullName();
            v.MobileNo = u.MobileNo;
            v.Address = u.Address;
            v.CreatedOn = Store.now();
            st.views.add(v);
            return Reply.json(v);
        });

        s.get("api/AppUsers/UpdateLiveLocations", r -> {
            Store.AppUser u = r.requireUser();
            u.Latitude = toDouble(r.q("Latitude"));
            u.Longitude = toDouble(r.q("Longitude"));
            u.LocationUpdatedOn = Store.now();
            return Reply.json(new JsonObject());
        });

        // ---- finances, branches, temp records (§3.7 items 30-37) ----
        s.get("api/Finances/GetFinances", r -> {
            requireAdmin(r);
            for (Store.Finance f : st.finances) {
                f.NoOfBranches = 0;
                for (Store.Branch b : st.branches) if (b.FinanceId == f.FinanceId) f.NoOfBranches++;
            }
            return Reply.json(st.finances);
        });

        s.post("api/Finances/CreateFinance", r -> {
            requireAdmin(r);
            String name = AuthApi.trim(AuthApi.str(r.json(), "FinanceName"));
            if (name == null || name.isEmpty()) return Reply.status(400);
            Store.Finance f = new Store.Finance();
            f.FinanceId = st.nextId();
            f.FinanceName = name;
            f.CreatedOn = f.ModifiedOn = Store.now();
            st.finances.add(f);
            return Reply.json(f);
        });

        s.get("api/Branches/GetBranches/", r -> {
            requireAdmin(r);
            int financeId = AuthApi.toInt(r.tail);
            List<Store.Branch> out = new ArrayList<>();
            for (Store.Branch b : st.branches) {
                if (financeId != 0 && b.FinanceId != financeId) continue;
                b.TotalRecords = 0;
                for (Store.Record x : st.records) if (x.BranchId == b.BranchId) b.TotalRecords++;
                out.add(b);
            }
            return Reply.json(out);
        });

        s.post("api/Branches/CreateBranch", r -> {
            requireAdmin(r);
            JsonObject j = r.json();
            String name = AuthApi.trim(AuthApi.str(j, "BranchName"));
            int financeId = AuthApi.toInt(AuthApi.str(j, "FinanceId"));
            if (name == null || name.isEmpty() || st.financeById(financeId) == null) return Reply.status(400);
            Store.Branch b = new Store.Branch();
            b.BranchId = st.nextId();
            b.FinanceId = financeId;
            b.BranchName = name;
            b.Address = AuthApi.trim(AuthApi.str(j, "Address"));
            b.FirstContactDetails = AuthApi.trim(AuthApi.str(j, "FirstContactDetails"));
            b.SecondContactDetails = AuthApi.trim(AuthApi.str(j, "SecondContactDetails"));
            b.ThirdContactDetails = AuthApi.trim(AuthApi.str(j, "ThirdContactDetails"));
            b.CreatedOn = b.ModifiedOn = b.UploadedOn = Store.now();
            st.branches.add(b);
            return Reply.json(b);
        });

        s.get("api/TempRecords/GetTempRecords", r -> {
            requireAdmin(r);
            return Reply.json(st.tempRecords);
        });

        s.post("api/TempRecords/CreateTempRecord", r -> {
            requireAdmin(r);
            JsonObject j = r.json();
            Store.TempRecord t = new Store.TempRecord();
            t.TempRecordId = Store.uuid();
            t.VehicleNo = AuthApi.trim(AuthApi.str(j, "VehicleNo"));
            if (t.VehicleNo == null || t.VehicleNo.isEmpty()) return Reply.status(400);
            t.ChasisNo = orEmpty(AuthApi.trim(AuthApi.str(j, "ChasisNo")));
            t.Model = orEmpty(AuthApi.trim(AuthApi.str(j, "Model")));
            t.BranchNameImptd = orEmpty(AuthApi.trim(AuthApi.str(j, "BranchNameImptd")));
            t.CustomerName = orEmpty(AuthApi.trim(AuthApi.str(j, "CustomerName")));
            st.tempRecords.add(t);
            return Reply.json(t);
        });

        s.post("api/TempRecords/ClearTempRecords", r -> {
            requireAdmin(r);
            st.tempRecords.clear();
            return Reply.json(new JsonObject());
        });

        s.post("api/TempRecords/MoveTempRecords", r -> {
            requireAdmin(r);
            Store.Branch b = st.branchById(AuthApi.toInt(r.q("BranchId")));
            if (b == null) return Reply.status(400);
            String now = Store.now();
            for (Store.TempRecord t : st.tempRecords) {
                Store.Record x = new Store.Record();
                x.RecordId = String.valueOf(st.nextId());
                x.BranchId = b.BranchId;
                x.VehicleNo = t.VehicleNo;
                x.ChasisNo = t.ChasisNo;
                x.Model = t.Model;
                x.CustomerName = t.CustomerName;
                x.BranchNameImptd = t.BranchNameImptd;
                x.CreatedOn = x.ModifiedOn = now;
                st.records.add(x);
            }
            JsonObject out = new JsonObject();
            out.addProperty("Moved", st.tempRecords.size());
            st.tempRecords.clear();
            b.UploadedOn = now;
            return Reply.json(out);
        });
    }

    private static void requireAdmin(Request r) {
        if (!r.requireUser().IsAdmin) throw new Reply.Error(403);
    }

    /** LastSyncOn from the query, cut to "yyyy-MM-ddTHH:mm:ss"; null = everything. */
    private static String since(Request r) {
        String v = r.q("LastSyncOn");
        if (v == null || v.isEmpty() || v.equals("null")) return null;
        return v.length() > 19 ? v.substring(0, 19) : v;
    }

    private static boolean newer(String when, String since) {
        return since == null || (when != null && when.compareTo(since) >= 0);
    }

    /** Branches to (re)send: changed themselves, newly uploaded into, or holding a changed record (a release goes in Updations). */
    private static Set<Integer> changedBranches(Store st, String since) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Store.Branch b : st.branches)
            if (newer(b.ModifiedOn, since) || newer(b.UploadedOn, since)) ids.add(b.BranchId);
        for (Store.Record x : st.records)
            if (!x.IsReleased && newer(x.ModifiedOn, since) && st.branchById(x.BranchId) != null) ids.add(x.BranchId);
        return ids;
    }

    /** App.GetVehicleNoInSearchableFormated: text after the first 4-digit run + "/" + text up to it. */
    static String searchable(String vehicleNo) {
        if (vehicleNo == null) return "";
        Matcher m = FOUR_DIGITS.matcher(vehicleNo);
        if (m.find() && m.end() < vehicleNo.length())
            return vehicleNo.substring(m.end()) + "/" + vehicleNo.substring(0, m.end());
        return vehicleNo;
    }

    static String reverse(String s) { return s == null ? "" : new StringBuilder(s).reverse().toString(); }

    private static void line(StringBuilder sb, Object... fields) {
        for (int i = 0; i < fields.length; i++) sb.append(i == 0 ? "" : "|").append(clean(fields[i]));
        sb.append('\n');
    }

    private static String clean(Object o) {
        return o == null ? "" : o.toString().replace('|', ' ').replace('\r', ' ').replace('\n', ' ');
    }

    private static String lower(String s) { return s == null ? null : s.toLowerCase(Locale.ROOT); }

    private static String orEmpty(String s) { return s == null ? "" : s; }

    private static double toDouble(String s) {
        try { return s == null ? 0 : Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return 0; }
    }
}
