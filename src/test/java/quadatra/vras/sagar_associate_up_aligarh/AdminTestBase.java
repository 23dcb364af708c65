package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.Device;

/** The seeded admin on their own phone, signed in, through the Manage card and the admin PIN. */
abstract class AdminTestBase extends AppTestBase {

    /** Launches the app on a phone with this device id and signs in with the mobile number; returns the next screen. */
    static Activity signIn(String mobile, String deviceId) {
        Device.setAndroidId(deviceId);
        Activity login = launch();
        ((EditText) login.findViewById(R.id.txtMobile)).setText(mobile);
        login.findViewById(R.id.btnLogin).performClick();
        return Device.next(20000);
    }

    /** Taps the Manage card and submits the PIN in its bottom sheet. */
    static void enterPin(Activity main, String pin) {
        main.findViewById(R.id.btnManageSeizer).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.txtPassword)).setText(pin);
        sheet.findViewById(R.id.bsdbtnLogin).performClick();
    }

    /** The admin panel, reached as the admin reaches it. */
    Activity adminPanel() {
        Activity main = signIn(ADMIN_MOBILE, ADMIN_DEVICE);
        enterPin(main, server.store.firm.AdminControlPin);
        Activity panel = Device.next(20000);
        assertTrue(String.valueOf(panel), panel instanceof AdminPanelActivity);
        return panel;
    }

    /** Clicks a view and returns the activity the app starts for it. */
    static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return Device.next(20000);
    }

    /** Waits for a screen to close, then hands its result to the screen that asked for it. */
    static void returnTo(Activity caller, Activity called) {
        assertTrue(Device.waitFor(called::isFinishing, 20000));
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types into the search box of the screen's toolbar menu. */
    static void search(Activity a, String text) {
        Device.waitFor(() -> ((Toolbar) a.findViewById(R.id.materialToolbar)).getMenu().findItem(R.id.menu_search) != null, 5000);
        MenuItem item = ((Toolbar) a.findViewById(R.id.materialToolbar)).getMenu().findItem(R.id.menu_search);
        ((SearchView) item.getActionView()).setQuery(text, false);
    }

    /** Waits for a list to hold n rows. */
    static ListView rows(Activity a, int id, int n) {
        ListView list = a.findViewById(id);
        assertTrue("rows: " + list.getAdapter().getCount(), Device.waitFor(() -> list.getAdapter().getCount() == n, 20000));
        return list;
    }

    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    static Activity nextScreen() {
        return Device.next(20000);
    }

    static boolean toastShown(String text) {
        return Device.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    /** Registers a seizer as the app's registration screens do (the OTP read from the server's state). */
    void registerUser(String mobile, String deviceId, String firstName) throws Exception {
        call("GET", "api/AppUsers/GetOTP?MobileNo=" + mobile, null);
        JsonObject b = new JsonObject();
        b.addProperty("MobileNo", mobile);
        b.addProperty("FirstName", firstName);
        b.addProperty("LastName", "Kumar");
        b.addProperty("Password", deviceId);
        b.addProperty("TehsilId", "1");
        b.addProperty("Village", "Koil");
        b.addProperty("Pincode", "202001");
        b.addProperty("Address", "Civil Lines");
        b.addProperty("OTPNo", server.store.otps.get(server.store.otps.size() - 1).OTPNo);
        call("POST", "api/AppUsers/RegisterAppUser", b.toString());
    }

    /** Picks an item of the screen's toolbar menu. */
    static void menu(Activity a, int itemId) {
        ((Toolbar) a.findViewById(R.id.materialToolbar)).getMenu().performIdentifierAction(itemId, 0);
    }

    /** Presses the positive button of the dialog on screen. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A call to the replacement server with the signed-in user's token, as the app's screens make it. */
    static JsonElement call(String method, String path, String json) throws Exception {
        String base = Device.app().getString(R.string.api_base_url);
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (App.GetSignedAppUser(Device.app()) != null)
            c.setRequestProperty("Authorization", App.GetSignedAppUser(Device.app()).GetBearerToken());
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        assertEquals(path, 200, c.getResponseCode());
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
