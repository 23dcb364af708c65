/*
 * Tests the login screen: a number logs in only on the phone whose device id is its password, bad
 * input is caught before sending, and one fixed number logs in with a typed password from a bottom
 * sheet instead.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import quadatra.vras.sagar_associate_up_aligarh.models.SignedAppUser;
import stubs.Device;

public class LoginTest extends AuthTestBase {

    @Test
    public void theAdminLogsInWithThisDeviceIdAndReachesMain() {
        MainActivity main = signIn(ADMIN_MOBILE, ADMIN_DEVICE);

        // The signed user saved on the phone matches the store's admin, including the token the
        // server just issued.
        SignedAppUser u = App.GetSignedAppUser(main);
        assertEquals(1, u.AppUserId);
        assertEquals(server.store.userById(1).Token, u.Token);
        assertTrue(u.IsAdmin);
        assertTrue(u.IsActive);
        assertNull(u.ActiveSubscription);
    }

    @Test
    public void aMalformedNumberOrAnotherDeviceIsRefused() {
        Activity login = launch();
        // A space and only nine digits fail the local check; no toast within two seconds shows
        // that nothing was answered.
        type(login, R.id.txtMobile, "98765 4321");
        click(login, R.id.btnLogin);
        assertNotNull(((TextInputLayout) login.findViewById(R.id.txtIMobile)).getError());
        assertFalse(Device.waitFor(() -> ShadowToast.shownToastCount() > 0, 2000));   // nothing was sent

        // On this phone the admin's number is refused with a toast, nothing is saved locally and
        // the server keeps no token.
        type(login, R.id.txtMobile, ADMIN_MOBILE);   // this phone is not the admin's
        click(login, R.id.btnLogin);
        assertTrue(Device.waitFor(() -> ShadowToast.shownToastCount() > 0, ANSWER_MILLIS));
        assertEquals("The mobile no and this device does not matched.", ShadowToast.getTextOfLatestToast());
        assertNull(App.GetSignedAppUser(login));
        assertNull(server.store.userById(1).Token);
    }

    @Test
    public void theFixedNumberLogsInWithATypedPassword() throws Exception {
        String fixed = "0123456789";   // registered as the app registers it: its password is "23101990"
        registerUser(fixed, "23101990", "Demo");

        Activity login = launch();
        type(login, R.id.txtMobile, fixed);
        click(login, R.id.btnLogin);
        // For this number the Login button opens a password sheet rather than logging in with the
        // device id.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((EditText) sheet.findViewById(R.id.txtPassword)).setText("23101990");
        sheet.findViewById(R.id.bsdbtnLogin).performClick();

        Activity main = Device.next(ANSWER_MILLIS);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertEquals(fixed, App.GetSignedAppUser(main).MobileNo);
    }
}
