// Stand-in for the app's server (the real one can't be had): firm, login, registration, OTP,
// device change and locations (api.md §1, §3.1).
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class AuthApi {
    private AuthApi() {}

    static void register(StubServer s) {
        Store st = s.store;

        s.get("api/Firm/GetFirm", r -> Reply.json(firmJson(st.firm)));

        s.get("api/Firm/IsValidAdminControlPin", r -> {
            if (!r.requireUser().IsAdmin) return Reply.status(403);
            String pin = r.q("AdminControlPin");
            return pin != null && pin.equals(st.firm.AdminControlPin) ? Reply.text("true") : Reply.status(400);
        });

        s.post("api/AppUsers/Login", r -> {
            JsonObject b = r.json();
            Store.AppUser u = st.userByMobile(str(b, "MobileNo"));
            String password = str(b, "Password");
            if (u == null || password == null || !password.equals(u.Password)) return Reply.status(400);
            st.issueToken(u);
            return Reply.json(signedUser(st, u));
        });

        s.get("api/AppUsers/GetIsMobileNoAvailable", r -> Reply.json(st.userByMobile(r.q("MobileNo")) == null));

        s.get("api/AppUsers/GetOTP", r -> {
            String mobile = r.q("MobileNo");
            if (mobile == null || mobile.isEmpty()) return Reply.status(400);
            return Reply.json(st.newOtp(mobile));
        });

        s.post("api/AppUsers/RegisterAppUser", r -> {
            JsonObject b = r.json();
            String mobile = trim(str(b, "MobileNo"));
            if (mobile == null || mobile.isEmpty() || !st.checkOtp(mobile, str(b, "OTPNo"))) return Reply.status(400);
            if (st.userByMobile(mobile) != null) return Reply.status(422);
            Store.AppUser u = new Store.AppUser();
            u.AppUserId = st.nextId();
            u.MobileNo = mobile;
            u.FirstName = trim(str(b, "FirstName"));
            u.MiddleName = "";
            u.LastName = trim(str(b, "LastName"));
            u.Password = str(b, "Password");
            u.Address = trim(str(b, "Address"));
            u.Village = trim(str(b, "Village"));
            u.Pincode = toInt(str(b, "Pincode"));
            u.ProfileImage = "";
            st.setLocation(u, toInt(str(b, "TehsilId")));
            u.IsActive = true;
            u.IsAdmin = false;
            u.CreatedOn = u.ModifiedOn = Store.now();
            st.users.add(u);
            JsonObject out = new JsonObject();
            out.addProperty("AppUserId", u.AppUserId);
            out.addProperty("MobileNo", u.MobileNo);
            return Reply.json(out);
        });

        s.get("api/AppUsers/GetRegisteredUserWithOTP", r -> {
            Store.AppUser u = st.userByMobile(r.q("MobileNo"));
            if (u == null) return Reply.status(400);
            String device = r.q("MDeviceId");
            if (device != null && device.equals(u.Password)) return Reply.status(422);
            Store.Otp o = st.newOtp(u.MobileNo);
            JsonObject out = new JsonObject();
            out.addProperty("FirstName", u.FirstName);
            out.addProperty("LastName", u.LastName);
            out.addProperty("MobileNo", u.MobileNo);
            out.addProperty("ExpiredOn", o.ExpiredOn);
            out.addProperty("OTPId", o.OTPId);
            return Reply.json(out);
        });

        s.post("api/AppUsers/UpdateDeviceId", r -> {
            JsonObject b = r.json();
            Store.AppUser u = st.userByMobile(str(b, "MobileNo"));
            if (u == null || !st.checkOtp(u.MobileNo, str(b, "OTPNo"))) return Reply.status(400);
            String device = str(b, "MDeviceId") != null ? str(b, "MDeviceId") : str(b, "Password");
            if (device == null || device.isEmpty()) return Reply.status(400);
            u.Password = device;
            u.ModifiedOn = Store.now();
            return Reply.json(new JsonObject());
        });

        s.get("api/Locations/GetStates", r -> Reply.json(st.states));
        s.get("api/Locations/GetDistricts", r -> {
            int id = toInt(r.q("StateId"));
            List<Store.District> out = new ArrayList<>();
            for (Store.District d : st.districts) if (d.StateId == id) out.add(d);
            return Reply.json(out);
        });
        s.get("api/Locations/GetTehsils", r -> {
            int id = toInt(r.q("DistrictId"));
            List<Store.Tehsil> out = new ArrayList<>();
            for (Store.Tehsil t : st.tehsils) if (t.DistrictId == id) out.add(t);
            return Reply.json(out);
        });
    }

    /** The Firm model as the app reads it (without the admin PIN). */
    static JsonObject firmJson(Store.Firm f) {
        JsonObject o = new JsonObject();
        o.addProperty("FirmName", f.FirmName);
        o.addProperty("ContactNos", f.ContactNos);
        o.addProperty("Address", f.Address);
        o.addProperty("FeedbackPortalFirmId", f.FeedbackPortalFirmId);
        o.addProperty("BillingAmount", f.BillingAmount);
        o.addProperty("BillingTypeId", f.BillingTypeId);
        return o;
    }

    /** What the SignedAppUser and AppUserListItem models share of a user (Password and Token left out). */
    static JsonObject profileJson(Store.AppUser u) {
        JsonObject o = new JsonObject();
        o.addProperty("AppUserId", u.AppUserId);
        o.addProperty("FirstName", AccountApi.nz(u.FirstName));
        o.addProperty("MiddleName", u.MiddleName);
        o.addProperty("LastName", AccountApi.nz(u.LastName));
        o.addProperty("MobileNo", AccountApi.nz(u.MobileNo));
        o.addProperty("ProfileImage", u.ProfileImage);
        o.addProperty("Address", u.Address);
        o.addProperty("State", u.State);
        o.addProperty("Tehsil", u.Tehsil);
        o.addProperty("District", u.District);
        o.addProperty("Village", u.Village);
        o.addProperty("Pincode", u.Pincode);
        o.addProperty("IsActive", u.IsActive);
        o.addProperty("IsAdmin", u.IsAdmin);
        return o;
    }

    /** The SignedAppUser model (models/SignedAppUser.java), Password left out. */
    static JsonObject signedUser(Store st, Store.AppUser u) {
        JsonObject o = profileJson(u);
        Store.Subscription sub = st.activeSubscription(u.AppUserId);
        o.add("ActiveSubscription", sub == null ? null : Reply.GSON.toJsonTree(sub));
        o.addProperty("Token", u.Token);
        o.addProperty("AllowViewFinance", u.AllowViewFinance);
        o.addProperty("SearchSelectedFinances", u.SearchSelectedFinances);
        o.addProperty("StrictGPS", u.StrictGPS);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String trim(String s) { return s == null ? null : s.trim(); }

    static int toInt(String s) {
        try { return s == null ? 0 : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; }
    }
}
