package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import stubs.Device;
import quadatra.vras.sagar_associate_up_aligarh.services.SyncService;
import stubs.FusedLocation;
import stubs.Store;

/**
 * Records put on the server as an admin puts them there, users with a subscription from the admin,
 * and the app signed in on MainActivity (with Play services' fused location stood in by FusedLocation,
 * on a phone-sized screen: Robolectric's default 470px leaves the result list no height).
 */
@Config(shadows = FusedLocation.class, qualifiers = "w360dp-h800dp")
public abstract class SearchTestBase extends AppTestBase {
    static final String USER_MOBILE = "9000000001";
    /** Two records in HDFC BANK / ALIGARH: A's plate and B's chassis both end in 1234. */
    static final String VRN_A = "UP-81-AB-1234", VIN_A = "MA3FJEB1S00123456", VRN_B = "UP-80-CD-5678", VIN_B = "ME4JC52AB8J561234";

    String admin;   // the seeded admin's bearer token
    private final List<ServiceController<?>> services = new ArrayList<>();

    @After
    public void stopServices() {
        for (ServiceController<?> s : services) s.destroy();
    }

    /** A call to the server as the admin's screens make it; fails unless 200. */
    static JsonElement api(String method, String path, String token, Object body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(Device.app().getString(R.string.api_base_url) + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) { out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8)); }
        }
        assertEquals(path, 200, c.getResponseCode());
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The admin adds finance HDFC BANK, branch ALIGARH and records A and B (temp records moved to the branch). */
    void adminAddsRecords() throws IOException {
        admin = api("POST", "api/AppUsers/Login", null, Map.of("MobileNo", ADMIN_MOBILE, "Password", ADMIN_DEVICE))
                .getAsJsonObject().get("Token").getAsString();
        int finance = api("POST", "api/Finances/CreateFinance", admin, Map.of("FinanceName", "HDFC BANK"))
                .getAsJsonObject().get("FinanceId").getAsInt();
        int branch = api("POST", "api/Branches/CreateBranch", admin, Map.of("BranchName", "ALIGARH", "FinanceId", finance,
                "FirstContactDetails", "Mr Verma 9811122233", "SecondContactDetails", "", "ThirdContactDetails", "", "Address", "Marris Road"))
                .getAsJsonObject().get("BranchId").getAsInt();
        for (String[] r : new String[][] {{VRN_A, VIN_A, "MARUTI SWIFT", "RAM KUMAR"}, {VRN_B, VIN_B, "HERO SPLENDOR", "SHYAM LAL"}})
            api("POST", "api/TempRecords/CreateTempRecord", admin,
                    Map.of("VehicleNo", r[0], "ChasisNo", r[1], "Model", r[2], "BranchNameImptd", "ALIGARH BR", "CustomerName", r[3]));
        api("POST", "api/TempRecords/MoveTempRecords?BranchId=" + branch, admin, Map.of());
    }

    /** Registers a user on this phone (OTP from the server) and returns the AppUserId. */
    static int registerUser(String mobile) throws IOException {
        String otp = api("GET", "api/AppUsers/GetOTP?MobileNo=" + mobile, null, null).getAsJsonObject().get("OTPNo").getAsString();
        return api("POST", "api/AppUsers/RegisterAppUser", null, Map.of("MobileNo", mobile, "FirstName", "Ravi", "LastName", "Kumar",
                "Password", DEVICE_ID, "TehsilId", "1", "Village", "Koil", "Pincode", "202001", "Address", "Aligarh", "OTPNo", otp))
                .getAsJsonObject().get("AppUserId").getAsInt();
    }

    /** The admin's monthly recharge for a user (CreateSubscription, from today). */
    void subscribe(int appUserId) throws IOException {
        api("POST", "api/Subscriptions/CreateSubscription", admin,
                Map.of("AppUserId", appUserId, "FromDate", LocalDate.now().toString(), "Price", 300, "DebitFromAccount", false));
    }

    /** A user with a subscription, and the records, and the user signed in on MainActivity. */
    MainActivity userOnMain() throws IOException {
        adminAddsRecords();
        subscribe(registerUser(USER_MOBILE));
        return signIn(USER_MOBILE, DEVICE_ID);
    }

    /** Launch, log in on LoginActivity with the mobile number, and return MainActivity. */
    static MainActivity signIn(String mobile, String deviceId) {
        Device.setAndroidId(deviceId);
        Activity login = launch();
        ((EditText) login.findViewById(R.id.txtMobile)).setText(mobile);
        login.findViewById(R.id.btnLogin).performClick();
        Activity main = Device.next(20000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** Types the term into the search box and returns the listed terms once the list shows. */
    static List<String> search(MainActivity main, String term) {
        TextView shown = main.findViewById(R.id.lblResultShowing);
        shown.setText("");
        ((EditText) main.findViewById(R.id.txt_search_term)).setText(term);
        assertTrue("no result list", Device.waitFor(() -> shown.getText().length() > 0, 20000));
        return listed(main);
    }

    /** The terms the result list shows (text1 of each row). */
    static List<String> listed(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.recycle_view_1);
        settle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        return out;
    }

    /** Taps the listed row showing that term. */
    static void tap(MainActivity main, String term) {
        RecyclerView list = main.findViewById(R.id.recycle_view_1);
        settle();
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString().equals(term)) {
                list.getChildAt(i).performClick();
                return;
            }
        throw new AssertionError(term + " not listed");
    }

    /** Sync from MainActivity: SyncActivity starts SyncService; returns the MainActivity its success snackbar's OK opens. */
    MainActivity sync(MainActivity main, String done) {
        main.findViewById(R.id.btnSync).performClick();
        Activity sync = Device.next(5000);
        startService(SyncService.class);
        assertTrue(Device.waitFor(() -> text(sync, R.id.lblProcessingMsg).equals(done), 20000));
        settle();
        sync.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        return (MainActivity) Device.next(5000);
    }

    /** Opens SettingsActivity from MainActivity, flips the switches, and goes back (the result reaches MainActivity). */
    static void changeSettings(MainActivity main, int... switches) {
        main.findViewById(R.id.btnSettings).performClick();
        Activity settings = Device.next(5000);
        for (int id : switches) settings.findViewById(id).performClick();
        settings.onBackPressed();
        shadowOf(main).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), null);
    }

    /** The phone loses its network (App.IsNetworkAvailable turns false). */
    static void phoneOffline() {
        shadowOf((ConnectivityManager) Device.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Waits for the server's clock (whole seconds) to move on, so what follows is newer than what came before. */
    static void nextSecond() throws InterruptedException {
        String now = Store.now();
        while (Store.now().equals(now)) Thread.sleep(50);
    }

    /** Lets the main looper run its frames (layout, dialogs, snackbars). */
    static void settle() {
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The system starts the service the app asked for last (startService is only recorded under Robolectric). */
    <T extends Service> T startService(Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(Device.app()).getNextStartedService();
            assertTrue(type + " not started", intent != null);
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        ServiceController<T> c = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        services.add(c);
        return c.get();
    }
}
