package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.koushikdutta.ion.Ion;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.IntSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;
import quadatra.vras.sagar_associate_up_aligarh.services.SyncService;
import stubs.Device;
import stubs.StubServer;

/**
 * A fresh install on a phone whose ANDROID_ID is {@link #DEVICE_ID}, against a fresh replacement server
 * at the port that api_base_url names. The app's own caches are static, so they are emptied between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seeded admin of stubs/seed.json. */
    static final String ADMIN_MOBILE = "9876543210", ADMIN_DEVICE = "a1b2c3d4e5f60718";
    /**
     * Differs from ADMIN_DEVICE, so on this phone the admin's own login is refused.
     */
    static final String DEVICE_ID = "0f1e2d3c4b5a6978";

    /** How long the app may take to act on the server's answer. Ion's selector (AndroidAsync) now and then misses the
     *  wakeup for a result that another thread posts, and sleeps on until its next timer, the request's 30 s timeout. */
    static final long ANSWER_MILLIS = 45000;

    /**
     * A new server for each test, started in freshInstall and stopped in stopServer.
     */
    StubServer server;

    @Before
    public void freshInstall() throws Exception {
        // Static caches outlive a test in the same JVM. Nulling them makes the app read settings,
        // user and firm afresh.
        for (String f : new String[] {"_AppSettings", "_SignedAppUser", "_Firm"}) clear(App.class, f);
        // The database helper singleton is dropped too, so the test opens its own database.
        clear(DbHelper.class, "_DbHelper");
        // a fresh install is a fresh process: no Ion instance, nor its pooled connections to the last test's server
        Field ion = Ion.class.getDeclaredField("instances");
        // The instances map is private, so reflection is used to reach and clear it.
        ion.setAccessible(true);
        ((Map<?, ?>) ion.get(null)).clear();
        // A flag left true by an earlier test would make the app treat the sync service as already
        // running.
        SyncService.IsServiceRunning = false;
        // The server listens on the port that api_base_url names, so the app's requests reach it
        // unchanged.
        server = StubServer.start(Uri.parse(Device.app().getString(R.string.api_base_url)).getPort());
        // Set before any launch. signIn sets another id when a test plays another phone.
        Device.setAndroidId(DEVICE_ID);
    }

    @After
    public void stopServer() {
        // The next test starts its server on the same port.
        server.stop();
    }

    private static void clear(Class<?> c, String field) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        // The fields are static, so the null target is ignored by Field.set.
        f.set(null, null);
    }

    /** Launches the app and lets the user allow its permissions; returns the first screen after StartupActivity. */
    static Activity launch() {
        Activity startup = Device.start(new Intent(Device.app(), StartupActivity.class));
        // The permissions StartupActivity requested are granted as the user would grant them.
        // next() then waits for the screen it moves on to.
        Device.grantRequested(startup);
        return Device.next(ANSWER_MILLIS);
    }

    // ---- the app's screens ----

    /** Logs the number in from LoginActivity with the Login button; returns the screen the app opens, or null. */
    static Activity logIn(Activity login, String mobile) {
        type(login, R.id.txtMobile, mobile);
        // Callers check the returned screen's type, since a refused login opens no new screen.
        return open(login, R.id.btnLogin);
    }

    /** Launches the app on a phone with this device id, logs the number in on LoginActivity, and returns MainActivity. */
    static MainActivity signIn(String mobile, String deviceId) {
        // Set before launch, so every step from startup on sees this phone's id.
        Device.setAndroidId(deviceId);
        Activity main = logIn(launch(), mobile);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return (MainActivity) main;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Clicks a view and returns the activity the app starts for it. */
    static Activity open(Activity from, int viewId) {
        click(from, viewId);
        // Waits up to ANSWER_MILLIS, since a screen may open only after a server answer.
        return Device.next(ANSWER_MILLIS);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps an item of the screen's toolbar menu. */
    static void menu(Activity a, int itemId) {
        ((Toolbar) a.findViewById(R.id.materialToolbar)).getMenu().performIdentifierAction(itemId, 0);
    }

    /** Presses the positive button of the dialog on screen. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static boolean toastShown(String text) {
        // Only the latest toast counts. A matching toast that a later one replaced is missed.
        return Device.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), ANSWER_MILLIS);
    }

    /** Waits for a list of the screen (a RecyclerView, or a ListView or GridView) to hold n rows; fails otherwise. */
    static <V extends View> V rows(Activity a, int id, int n) {
        V list = a.findViewById(id);
        // A RecyclerView is counted through getItemCount, and a ListView or GridView through
        // getCount. Any other view type fails with a ClassCastException.
        IntSupplier count = list instanceof RecyclerView ? () -> ((RecyclerView) list).getAdapter().getItemCount()
                : () -> ((AdapterView<?>) list).getAdapter().getCount();
        boolean held = Device.waitFor(() -> count.getAsInt() == n, ANSWER_MILLIS);
        // On failure the message shows the count at that moment, for example "rows: 0" when 1 was
        // awaited.
        assertTrue("rows: " + count.getAsInt(), held);
        return list;
    }

    /** Taps a row of a ListView or GridView. */
    static void tapRow(AdapterView<?> list, int position) {
        // getView builds a fresh row view (convertView null) to pass to the item-click listener,
        // as a real tap passes the tapped row.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /** Waits for {@code child} to close, then the system hands its result back with the request that started it. */
    static void returnResult(Activity parent, Intent request, Activity child) {
        assertTrue(child + " finished", Device.waitFor(child::isFinishing, ANSWER_MILLIS));
        // receiveResult finds the pending request through this intent, so it must be the intent
        // that started the child.
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Lets the main looper run its frames (layout, dialogs, snackbars). */
    static void settle() {
        // Runs only the main-looper tasks due within the next 200 ms.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    // ---- the replacement server, called as another phone or an admin's screens call it ----

    /** A call with a bearer token (or none) and a body (JSON text, or an object Gson writes; or none); fails unless 200. */
    static JsonElement api(String method, String path, String token, Object body) throws IOException {
        HttpURLConnection c = connect(path);
        c.setRequestMethod(method);
        // A null token sends no Authorization header, as calls made before login do.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // A String body is sent as it is. Any other object is written by Gson, for example
            // Map.of("MobileNo", m) becomes {"MobileNo": m}.
            String json = body instanceof String ? (String) body : new Gson().toJson(body);
            try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        // Every answer is parsed as JSON, so a non-JSON body fails here.
        return JsonParser.parseString(new String(answer(c), StandardCharsets.UTF_8));
    }

    /** A file the server serves, e.g. an upload under DbContents/. */
    static byte[] served(String path) throws IOException {
        return answer(connect(path));
    }

    private static HttpURLConnection connect(String path) throws IOException {
        // The path is appended with no separator, so callers write it without a leading slash, for
        // example "api/AppUsers/Login".
        return (HttpURLConnection) new URL(Device.app().getString(R.string.api_base_url) + path).openConnection();
    }

    private static byte[] answer(HttpURLConnection c) throws IOException {
        // Any status other than 200 fails the test, with the URL as the message.
        assertEquals(c.getURL().toString(), 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) { return in.readAllBytes(); }
    }

    /** The seeded admin's token, as his admin screens on another phone get it (Login). */
    static String adminToken() throws IOException {
        // The admin's password is the seeded device id, as the app sends the phone's device id as
        // the password.
        return api("POST", "api/AppUsers/Login", null, Map.of("MobileNo", ADMIN_MOBILE, "Password", ADMIN_DEVICE))
                .getAsJsonObject().get("Token").getAsString();
    }

    /** Registers a user as the app's registration screens do (GetOTP, then RegisterAppUser with that OTP) with this
     *  password, which the app sets to the phone's device id; returns the AppUserId. */
    static int registerUser(String mobile, String password, String firstName) throws IOException {
        // The OTP is read from GetOTP's answer and passed straight back to registration.
        String otp = api("GET", "api/AppUsers/GetOTP?MobileNo=" + mobile, null, null).getAsJsonObject().get("OTPNo").getAsString();
        return api("POST", "api/AppUsers/RegisterAppUser", null, Map.of("MobileNo", mobile, "FirstName", firstName, "LastName", "Kumar",
                "Password", password, "TehsilId", "1", "Village", "Koil", "Pincode", "202001", "Address", "Aligarh", "OTPNo", otp))
                .getAsJsonObject().get("AppUserId").getAsInt();
    }

    /** An admin's monthly recharge for a user (CreateSubscription, from today, not debited from the account). */
    static void subscribe(String adminToken, int appUserId) throws IOException {
        // FromDate is today, so the subscription is active while the test runs.
        api("POST", "api/Subscriptions/CreateSubscription", adminToken,
                Map.of("AppUserId", appUserId, "FromDate", LocalDate.now().toString(), "Price", 300, "DebitFromAccount", false));
    }
}
