/*
 * Tests the background check for new data. In the first test the signed-in user reports a location
 * fix and goes offline. The user opens a record, so the view is queued in the local database, and
 * the admin then deactivates the account. Once the network is restored, running the service sends
 * the fix, uploads the queued view and applies the server's answer. The second test lets another
 * phone claim the account through the OTP flow, and the check logs this phone out.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import java.util.Map;
import org.junit.Test;
import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;
import quadatra.vras.sagar_associate_up_aligarh.services.CheckForNewDataService;
import stubs.Device;
import stubs.FusedLocation;
import stubs.Store;

/** New-data check: CheckForNewDataService, started by MainActivity, and MainActivity's receiver. */
public class NewDataCheckTest extends SearchTestBase {

    @Test
    public void theCheckSendsTheFixUploadsQueuedViewsAndAppliesTheAnswer() throws Exception {
        MainActivity main = userOnMain();
        FusedLocation.report(27.88, 78.08);
        // The live network info is kept here because phoneOffline sets it to null, and it is
        // restored before the service runs.
        ConnectivityManager cm = (ConnectivityManager) Device.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        phoneOffline();
        search(main, "1234");
        tap(main, VRN_A);
        // With no network the view cannot reach the server, so it waits in the local view table.
        assertTrue(Device.waitFor(() -> DbHelper.getInstance(main).GetVehicleDetailsViews().size() == 1, ANSWER_MILLIS));
        Store.AppUser user = server.store.userByMobile(USER_MOBILE);
        api("POST", "api/AppUsers/UpdateIsActive", admin, Map.of("IsActive", false, "AppUserId", user.AppUserId));

        shadowOf(cm).setActiveNetworkInfo(network);
        // Runs the start request for the service that MainActivity recorded, as the system would.
        startService(CheckForNewDataService.class);
        assertTrue(Device.waitFor(() -> text(main, R.id.lblAlert).startsWith("You account is inactive."), ANSWER_MILLIS));
        // The server copy of the user carries the latitude reported before the check, 27.88.
        assertEquals(27.88, user.Latitude, 1e-9);
        assertEquals(VRN_A, server.store.views.get(0).VehicleNo);
        // The uploaded view is removed from the local queue, and the inactive flag is saved in the
        // stored login details.
        assertTrue(DbHelper.getInstance(main).GetVehicleDetailsViews().isEmpty());
        assertFalse(DbHelper.getInstance(main).GetLoggedDetails().IsActive);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnSync).getVisibility());   // never synced: new data
    }

    @Test
    public void whenTheAccountMovedToAnotherPhoneThisOneIsLoggedOut() throws Exception {
        MainActivity main = userOnMain();
        String other = "99aa88bb77cc66dd";   // the other phone's screens: GetRegisteredUserWithOTP, then UpdateDeviceId
        api("GET", "api/AppUsers/GetRegisteredUserWithOTP?MobileNo=" + USER_MOBILE + "&MDeviceId=" + other, null, null);
        // The newest OTP in the store is the one issued for the other phone's request.
        String otp = server.store.otps.get(server.store.otps.size() - 1).OTPNo;
        api("POST", "api/AppUsers/UpdateDeviceId", null, Map.of("MobileNo", USER_MOBILE, "FirstName", "Ravi", "LastName", "Kumar",
                "Password", other, "OTPNo", otp, "MDeviceId", other));

        // The device id now stored for this number belongs to the other phone, so this phone's
        // check ends in logout. Login details are cleared and StartupActivity opens.
        startService(CheckForNewDataService.class);
        assertTrue(String.valueOf(main), Device.next(ANSWER_MILLIS) instanceof StartupActivity);
        assertTrue(main.isFinishing());
        assertEquals(null, DbHelper.getInstance(main).GetLoggedDetails());
    }
}
