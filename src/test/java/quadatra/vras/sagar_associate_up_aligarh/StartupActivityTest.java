/*
 * Launches StartupActivity in different states and checks which screen it hands over to. A first
 * launch stores the server's firm and opens login, and denied permissions still reach login. A
 * stored sign-in is renewed with a new token only while the Android ID matches. A down server
 * gives a No internet access snackbar whose action restarts startup, and a database left at
 * version 1 is upgraded without losing the signed-in user. Device drives the activities,
 * permissions and Android ID, while server.store supplies the expected firm and tokens.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;
import quadatra.vras.sagar_associate_up_aligarh.models.SignedAppUser;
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
        Activity next = Device.next(ANSWER_MILLIS);
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
    }

    @Test
    public void aSignedUserIsLoggedInAgainSilentlyOnlyFromItsDevice() {
        // The token from this sign-in is kept to prove that the later launch signed in again
        // rather than reusing it.
        String firstToken = App.GetSignedAppUser(signIn(ADMIN_MOBILE, ADMIN_DEVICE)).Token;

        Activity main = launch();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // A new token that equals the one the server now holds for user 1 shows the launch signed
        // in again without showing the login screen.
        assertNotEquals(firstToken, App.GetSignedAppUser(main).Token);
        assertEquals(server.store.userById(1).Token, App.GetSignedAppUser(main).Token);

        Device.setAndroidId(DEVICE_ID);   // the account is no longer this phone's
        Activity next = launch();
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        // On a device mismatch the refusal comes as a toast, and startup falls back to
        // LoginActivity.
        assertEquals("The mobile no and this device does not matched.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withTheServerDownTheSnackbarOffersARestart() throws Exception {
        server.stop();
        Activity startup = Device.start(new Intent(Device.app(), StartupActivity.class));
        // Permissions are granted, so the only failure left is the unreachable server.
        Device.grantRequested(startup);
        assertTrue(Device.waitFor(() -> startup.findViewById(R.id.snackbar_text) != null, ANSWER_MILLIS));
        assertTrue(((TextView) startup.findViewById(R.id.snackbar_text)).getText().toString().startsWith("No internet access"));

        // A fresh server on the port from api_base_url, which the restarted startup can reach;
        // pressing the action then starts StartupActivity again, and it goes on to login.
        server = StubServer.start(Uri.parse(startup.getString(R.string.api_base_url)).getPort());
        startup.findViewById(R.id.snackbar_action).performClick();
        assertTrue(Device.next(ANSWER_MILLIS) instanceof StartupActivity);
        assertTrue(Device.next(ANSWER_MILLIS) instanceof LoginActivity);
    }

    @Test
    public void aUserSignedInOnDatabaseVersion1StaysSignedInAfterTheUpgrade() {
        // version 1: today's tables, but SignedAppUser without StrictGPS and SearchSelectedFinances, Firm without FeedbackPortalFirmId
        SQLiteDatabase v1 = Device.app().openOrCreateDatabase("quadatra_vras.db", 0, null);
        // onCreate builds the current tables in the raw file. SignedAppUser and Firm are then
        // replaced by their version-1 shapes, and the other tables stay current.
        DbHelper.getInstance(Device.app()).onCreate(v1);
        v1.execSQL("DROP TABLE SignedAppUser");
        v1.execSQL("CREATE TABLE SignedAppUser (AppUserId INTEGER, MobileNo TEXT, IsActive INTEGER, IsAdmin INTEGER, FirstName TEXT, MiddleName TEXT,"
                + " LastName TEXT, State TEXT, District TEXT, Tehsil TEXT, Village TEXT, Pincode INTEGER, Address TEXT, ProfileImage TEXT, Token TEXT, AllowViewFinance INTEGER)");
        v1.execSQL("INSERT INTO SignedAppUser VALUES (1, ?, 1, 1, 'Sagar', '', 'Kumar', 'UP', 'Aligarh', 'Koil', 'Koil', 202001, 'Aligarh', '', 'v1token', 1)",
                new Object[] {ADMIN_MOBILE});
        v1.execSQL("DROP TABLE Firm");
        v1.execSQL("CREATE TABLE Firm (FirmName TEXT, Address TEXT, ContactNos TEXT)");
        v1.execSQL("INSERT INTO Firm VALUES (?, '', '')", new Object[] {server.store.firm.FirmName});
        // User version 1 is what marks the file as old, and closing it releases the file before
        // DbHelper opens the same database.
        v1.setVersion(1);
        v1.close();
        SignedAppUser kept = DbHelper.getInstance(Device.app()).GetLoggedDetails();   // opening it upgrades it
        // Name and token survive the added SignedAppUser columns.
        assertEquals("Sagar Kumar v1token", kept.FirstName + " " + kept.LastName + " " + kept.Token);

        // The stored user must belong to this device for the silent re-login, as the mismatch case
        // above shows.
        Device.setAndroidId(ADMIN_DEVICE);
        Activity main = launch();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertEquals(server.store.userById(1).Token, App.GetSignedAppUser(main).Token);   // logged in again silently
    }
}
