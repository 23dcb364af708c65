// Stand-in for the app's server (the real one can't be had): admin panel calls — users, subscriptions,
// vehicle-detail views and their PDF report, OTP list, blacklist and the feedback portal
// (api.md §3.7 items 38-51). Every call here needs an admin's bearer token (401 without one, 403 for others).
package stubs;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

final class AdminApi {
    private AdminApi() {}

    static class BlackListEntry { int BlackListId, AppUserId; String FullName, MobileNo, Note, CreatedOn; }
    static class Feedback {
        int FeedbackId; String FirmId, FirmName, FirmAddress, FirmContact, FullName, MobileNo, AdharCardNo, Title, Description, CreatedOn;
    }

    static void register(StubServer s) {
        Store st = s.store;
        List<BlackListEntry> blackList = AccountApi.seedList(s.seed, "blackList", BlackListEntry.class);
        List<Feedback> feedbacks = AccountApi.seedList(s.seed, "portalFeedbacks", Feedback.class);

        // ---- users (38-41) ----
        s.get("api/AppUsers/GetAppUsers", r -> {
            admin(r);
            List<JsonObject> out = new ArrayList<>();
            for (Store.AppUser u : st.users) {
                JsonObject o = AuthApi.profileJson(u);
                o.addProperty("AccountBalance", u.AccountBalance);
                o.addProperty("CanProfileChange", u.CanProfileChange);
                out.add(o);
            }
            return Reply.json(out);
        });

        s.get("api/Subscriptions/GetSubscriptionsByAppUserId", r -> {
            admin(r);
            int id = AuthApi.toInt(r.q("AppUserId"));
            List<Store.Subscription> out = AccountApi.where(st.subscriptions, x -> x.AppUserId == id);
            out.sort((x, y) -> y.FromDate.compareTo(x.FromDate));
            return Reply.json(named(st, out));
        });

        s.post("api/AppUsers/UpdateIsActive", r -> {
            admin(r);
            JsonObject b = r.json();
            Store.AppUser u = st.userById(AuthApi.toInt(AuthApi.str(b, "AppUserId")));
            if (u == null || !b.has("IsActive")) return Reply.status(400);
            u.IsActive = b.get("IsActive").getAsBoolean();
            u.ModifiedOn = Store.now();
            return Reply.text("OK");
        });

        s.post("api/AppUsers/UpdateIsAdmin", r -> {
            admin(r);
            JsonObject b = r.json();
            Store.AppUser u = st.userById(AuthApi.toInt(AuthApi.str(b, "AppUserId")));
            if (u == null || !b.has("IsAdmin")) return Reply.status(400);
            u.IsAdmin = b.get("IsAdmin").getAsBoolean();
            u.ModifiedOn = Store.now();
            return Reply.text("OK");
        });

        s.get("api/AppUsers/Delete", r -> {
            Store.AppUser me = admin(r);
            Store.AppUser u = st.userById(AuthApi.toInt(r.q("AppUserId")));
            if (u == null) return Reply.status(400);
            if (u == me) return Reply.status(422);
            st.users.remove(u);
            st.tokens.values().removeIf(id -> id == u.AppUserId);
            return Reply.text("OK");
        });

        // ---- subscriptions (42-43) ----
        s.post("api/Subscriptions/CreateSubscription", r -> {
            admin(r);
            JsonObject b = r.json();
            Store.AppUser u = st.userById(AuthApi.toInt(AuthApi.str(b, "AppUserId")));
            LocalDate from;
            try { from = LocalDate.parse(AuthApi.str(b, "FromDate").trim().substring(0, 10)); } catch (RuntimeException e) { return Reply.status(400); }
            if (u == null || !b.has("Price")) return Reply.status(400);
            String f = from.toString(), t = from.plusDays(30).toString();
            if (st.activeSubscription(u.AppUserId) != null) return Reply.status(422);
            for (Store.Subscription x : st.subscriptions)
                if (x.AppUserId == u.AppUserId && x.FromDate.substring(0, 10).compareTo(t) <= 0 && x.ToDate.substring(0, 10).compareTo(f) >= 0)
                    return Reply.status(422);
            Store.Subscription sub = new Store.Subscription();
            sub.SubscriptionId = st.nextId();
            sub.AppUserId = u.AppUserId;
            sub.Price = b.get("Price").getAsDouble();
            sub.FromDate = f + "T00:00:00";
            sub.ToDate = t + "T00:00:00";
            sub.CreatedOn = Store.now();
            sub.MobileNo = u.MobileNo;
            sub.FullName = u.fullName();
            st.subscriptions.add(sub);
            if (b.has("DebitFromAccount") && b.get("DebitFromAccount").getAsBoolean())
                AccountApi.of(s).addTransaction(u, 2, sub.Price, "Subscription " + f + " to " + t);
            return Reply.json(sub);
        });

        s.get("api/Subscriptions/GetSubscriptionsByDate", r -> {
            admin(r);
            String from = day(r.q("FromDate"), "0000-00-00"), to = day(r.q("ToDate"), "9999-99-99");
            List<Store.Subscription> out = AccountApi.where(st.subscriptions,
                    x -> x.FromDate.substring(0, 10).compareTo(from) >= 0 && x.FromDate.substring(0, 10).compareTo(to) <= 0);
            out.sort((x, y) -> x.FromDate.compareTo(y.FromDate));
            return Reply.json(named(st, out));
        });

        // ---- vehicle detail views (44-45) ----
        s.get("api/VehicleDetailsViews/GetVehicleDetailViews", r -> {
            admin(r);
            return Reply.json(views(st, r));
        });

        s.get("api/VehicleDetailsViews/GetVehicleDetailViewsReport", r -> {
            admin(r);
            List<Store.VehicleDetailsView> list = views(st, r);
            int id = AuthApi.toInt(r.q("AppUserId"));
            Store.AppUser u = st.userById(id);
            List<Documents.Para> d = new ArrayList<>();
            d.add(Documents.h(AccountApi.nz(st.firm.FirmName) + " - Vehicle detail views"));
            d.add(Documents.p("User: " + (id == 0 ? "all users" : u == null ? "#" + id : u.fullName() + " (" + u.MobileNo + ")")));
            d.add(Documents.p("Period: " + day(r.q("FromDate"), "-") + " to " + day(r.q("ToDate"), "-") + "    Views: " + list.size()));
            d.add(Documents.p(""));
            String fmt = "%-4s %-16s %-15s %-19s %-15s %-10s %s";
            d.add(Documents.mono(String.format(fmt, "#", "Viewed on", "Vehicle no", "Chassis no", "Model", "Mobile", "Lat, Long")));
            int n = 0;
            for (Store.VehicleDetailsView v : list)
                d.add(Documents.mono(String.format(fmt, ++n, cut(v.ViewedOn, 16), cut(v.VehicleNo, 15), cut(v.ChasisNo, 19),
                        cut(v.Model, 15), cut(v.MobileNo, 10), String.format("%.5f, %.5f", v.Latitude, v.Longitude))));
            if (list.isEmpty()) d.add(Documents.p("No vehicle details were viewed in this period."));
            return Reply.bytes(AccountApi.PDF, Documents.pdf(PDRectangle.A4, 40, d));
        });

        // ---- OTPs, blacklist (46-47) ----
        s.get("api/AppUsers/GetOTPs", r -> {
            admin(r);
            List<Store.Otp> out = new ArrayList<>(st.otps);
            java.util.Collections.reverse(out);
            return Reply.json(out);
        });

        s.get("api/BlackList/GetBlackList", r -> {
            admin(r);
            return Reply.json(blackList);
        });

        // ---- feedback portal (48-51) ----
        s.get("api/PortalFeedback/GetSeizerFeedbackByMobileOrAdhar", r -> {
            admin(r);
            String v = AccountApi.nz(r.q("MobileOrAadharNo"));
            return Reply.json(AccountApi.where(feedbacks, x -> !v.isEmpty() && (v.equals(AccountApi.nz(x.MobileNo)) || v.equals(AccountApi.nz(x.AdharCardNo)))));
        });

        s.get("api/PortalFeedback/GetFeedbacksByFirm", r -> {
            admin(r);
            String firmId = AccountApi.nz(r.q("FirmId"));
            return Reply.json(AccountApi.where(feedbacks, x -> firmId.equals(x.FirmId)));
        });

        s.get("api/PortalFeedback/DeleteFeedback", r -> {
            admin(r);
            int id = AuthApi.toInt(r.q("FeedbackId"));
            for (Feedback x : feedbacks)
                if (x.FeedbackId == id) {
                    if (!String.valueOf(st.firm.FeedbackPortalFirmId).equals(x.FirmId)) return Reply.status(403);
                    feedbacks.remove(x);
                    return Reply.text("OK");
                }
            return Reply.status(400);
        });

        s.post("api/PortalFeedback/CreateFeedback", r -> {
            admin(r);
            JsonObject b = r.json();
            String firmId = AccountApi.nz(AuthApi.str(b, "FirmId"));
            if (firmId.isEmpty() || !firmId.equals(String.valueOf(st.firm.FeedbackPortalFirmId))) return Reply.status(400);
            Feedback x = new Feedback();
            x.FeedbackId = st.nextId();
            x.FirmId = firmId;
            x.FirmName = st.firm.FirmName;
            x.FirmAddress = st.firm.Address;
            x.FirmContact = st.firm.ContactNos;
            x.FullName = AccountApi.nz(AuthApi.str(b, "FullName"));
            x.MobileNo = AccountApi.nz(AuthApi.str(b, "MobileNo"));
            x.AdharCardNo = AccountApi.nz(AuthApi.str(b, "AdharCardNo"));
            x.Title = AccountApi.nz(AuthApi.str(b, "Title"));
            x.Description = AccountApi.nz(AuthApi.str(b, "Description"));
            x.CreatedOn = Store.now();
            feedbacks.add(x);
            return Reply.json(x);
        });
    }

    private static Store.AppUser admin(Request r) {
        Store.AppUser u = r.requireUser();
        if (!u.IsAdmin) throw new Reply.Error(403);
        return u;
    }

    /** Fills MobileNo and FullName from the user (kept as stored when the user is gone). */
    private static List<Store.Subscription> named(Store st, List<Store.Subscription> list) {
        for (Store.Subscription x : list) {
            Store.AppUser u = st.userById(x.AppUserId);
            if (u != null) { x.MobileNo = u.MobileNo; x.FullName = u.fullName(); }
            if (x.MobileNo == null) x.MobileNo = "";
            if (x.FullName == null) x.FullName = "";
        }
        return list;
    }

    /** The stored views of AppUserId (0 = all users) whose view date lies in FromDate..ToDate. */
    private static List<Store.VehicleDetailsView> views(Store st, Request r) {
        int id = AuthApi.toInt(r.q("AppUserId"));
        String from = day(r.q("FromDate"), "0000-00-00"), to = day(r.q("ToDate"), "9999-99-99");
        return AccountApi.where(st.views, v -> {
            String on = v.ViewedOn != null && v.ViewedOn.length() >= 10 ? v.ViewedOn.substring(0, 10) : day(v.CreatedOn, "");
            return (id == 0 || v.AppUserId == id) && on.compareTo(from) >= 0 && on.compareTo(to) <= 0;
        });
    }

    /** The "yyyy-MM-dd" part of a date value, or the fallback when absent. */
    private static String day(String v, String fallback) {
        return v == null || v.trim().length() < 10 ? fallback : v.trim().substring(0, 10);
    }

    private static String cut(String s, int n) {
        s = s == null ? "" : s;
        return s.length() <= n ? s : s.substring(0, n);
    }
}
