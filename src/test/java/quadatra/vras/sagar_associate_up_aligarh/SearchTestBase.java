package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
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

    /** The admin adds finance HDFC BANK, branch ALIGARH and records A and B (temp records moved to the branch). */
    void adminAddsRecords() throws IOException {
        admin = adminToken();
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

    /** A user with a subscription, and the records, and the user signed in on MainActivity. */
    MainActivity userOnMain() throws IOException {
        adminAddsRecords();
        subscribe(admin, registerUser(USER_MOBILE, DEVICE_ID, "Ravi"));
        return signIn(USER_MOBILE, DEVICE_ID);
    }

    /** The records, and the seeded admin with a subscription signed in on MainActivity. */
    MainActivity adminOnMain() throws IOException {
        adminAddsRecords();
        subscribe(admin, 1);
        return signIn(ADMIN_MOBILE, ADMIN_DEVICE);
    }

    /** Types the term into the search box and returns the listed terms once the list shows. */
    static List<String> search(MainActivity main, String term) {
        TextView shown = main.findViewById(R.id.lblResultShowing);
        shown.setText("");
        type(main, R.id.txt_search_term, term);
        assertTrue("no result list", Device.waitFor(() -> shown.getText().length() > 0, ANSWER_MILLIS));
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
        assertTrue(Device.waitFor(() -> text(sync, R.id.lblProcessingMsg).equals(done), ANSWER_MILLIS));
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
