package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MenuItem;
import android.widget.EditText;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import org.robolectric.shadows.ShadowDialog;
import quadatra.vras.sagar_associate_up_aligarh.models.SignedAppUser;
import stubs.Device;

/** The seeded admin on their own phone, signed in, through the Manage card and the admin PIN. */
abstract class AdminTestBase extends AppTestBase {

    /** Taps the Manage card and submits the PIN in its bottom sheet. */
    static void enterPin(Activity main, String pin) {
        main.findViewById(R.id.btnManageSeizer).performClick();
        // The latest dialog is taken as the PIN sheet, so no other dialog may open between the tap
        // and this lookup.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.txtPassword)).setText(pin);
        sheet.findViewById(R.id.bsdbtnLogin).performClick();
    }

    /** The admin panel, reached as the admin reaches it. */
    Activity adminPanel() {
        Activity main = signIn(ADMIN_MOBILE, ADMIN_DEVICE);
        // The PIN is read from the server's seeded firm, so the test follows whatever the seed
        // holds.
        enterPin(main, server.store.firm.AdminControlPin);
        Activity panel = Device.next(ANSWER_MILLIS);
        assertTrue(String.valueOf(panel), panel instanceof AdminPanelActivity);
        return panel;
    }

    /** The token of the user signed in on this phone (none when nobody is), for calls as the app's own screens make them. */
    static String signedToken() {
        SignedAppUser u = App.GetSignedAppUser(Device.app());
        // With no signed user this is null, and api() then sends no Authorization header.
        return u == null ? null : u.Token;
    }

    /** Types into the search box of the screen's toolbar menu. */
    static void search(Activity a, String text) {
        // The toolbar menu may be inflated only after the screen starts, so this waits up to 5 s
        // for the search item to appear.
        Device.waitFor(() -> ((Toolbar) a.findViewById(R.id.materialToolbar)).getMenu().findItem(R.id.menu_search) != null, 5000);
        MenuItem item = ((Toolbar) a.findViewById(R.id.materialToolbar)).getMenu().findItem(R.id.menu_search);
        ((SearchView) item.getActionView()).setQuery(text, false);
    }
}
