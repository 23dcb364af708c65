package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubs.Device;
import stubs.StubServer;

public class StartupActivityTest extends AuthTestBase {

    @Test
    public void firstLaunchStoresTheFirmAndOpensLogin() {
        Activity next = launch();
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        assertEquals(server.store.firm.FirmName, App.GetFirm(next).FirmName);
    }

    @Test
    public void permissionsDeniedForGoodStillLeadToLogin() {
        Activity startup = Device.start(new Intent(Device.app(), StartupActivity.class));
        Device.denyRequested(startup);
        Activity next = Device.next(20000);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }

    @Test
    public void aSignedUserIsLoggedInAgainSilentlyOnlyFromItsDevice() {
        String firstToken = App.GetSignedAppUser(signIn(ADMIN_MOBILE, ADMIN_DEVICE)).Token;

        Activity main = launch();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertNotEquals(firstToken, App.GetSignedAppUser(main).Token);
        assertEquals(server.store.userById(1).Token, App.GetSignedAppUser(main).Token);

        Device.setAndroidId(DEVICE_ID);   // the account is no longer this phone's
        Activity next = launch();
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        assertEquals("The mobile no and this device does not matched.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheServerDownTheSnackbarOffersARestart() throws Exception {
        server.stop();
        Activity startup = Device.start(new Intent(Device.app(), StartupActivity.class));
        Device.grantRequested(startup);
        assertTrue(Device.waitFor(() -> startup.findViewById(R.id.snackbar_text) != null, 20000));
        assertTrue(((TextView) startup.findViewById(R.id.snackbar_text)).getText().toString().startsWith("No internet access"));

        server = StubServer.start(Uri.parse(startup.getString(R.string.api_base_url)).getPort());
        startup.findViewById(R.id.snackbar_action).performClick();
        assertTrue(Device.next(20000) instanceof StartupActivity);
        assertTrue(Device.next(20000) instanceof LoginActivity);
    }
}
