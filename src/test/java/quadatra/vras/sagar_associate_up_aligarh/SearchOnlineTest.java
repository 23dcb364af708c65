/*
 * Tests online search from MainActivity. A subscribed user searching "1234" lists only plate A.
 * Tapping it fills the user details view and logs the view with the reported fix on the server.
 * After the toggle, the term matches the end of the chassis. A user without a subscription, or a
 * deactivated one, gets a snackbar and no list. An admin tapping a result gets a dialog listing
 * its finances and the admin details view.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import stubs.Device;
import stubs.FusedLocation;

/** Search online: the list from GetRecordsByTerm, the details from GetRecordDetailsByTerm, the view logged. */
public class SearchOnlineTest extends SearchTestBase {

    @Test
    public void userFindsARecordByItsPlateAndOpensIt() throws Exception {
        MainActivity main = userOnMain();
        // Reporting the fix before the tap lets the logged view carry its latitude.
        FusedLocation.report(27.88, 78.08);
        assertEquals(List.of(VRN_A), search(main, "1234"));   // not B, whose chassis ends in 1234
        tap(main, VRN_A);
        assertTrue(Device.waitFor(() -> text(main, R.id.lblChassisNo_U).equals(VIN_A), ANSWER_MILLIS));
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_details_user).getVisibility());
        assertEquals("RAM KUMAR", text(main, R.id.lblCustomerName_U));
        // The view is logged on the server asynchronously, so the test waits for it to arrive.
        assertTrue(Device.waitFor(() -> server.store.views.size() == 1, ANSWER_MILLIS));
        assertEquals(VRN_A, server.store.views.get(0).VehicleNo);
        assertEquals(27.88, server.store.views.get(0).Latitude, 1e-9);
    }

    @Test
    public void afterTheToggleTheTermIsTheEndOfTheChassis() throws Exception {
        MainActivity main = userOnMain();
        main.findViewById(R.id.btnSearchToggle).performClick();
        // VIN_B ends in "61234" and VIN_A ends in "23456", so only B's chassis is listed.
        assertEquals(List.of(VIN_B), search(main, "61234"));
    }

    @Test
    public void withoutSubscriptionOrWhenInactiveNothingIsSearched() throws Exception {
        // The user is registered but not subscribed, so the home alert names the missing
        // subscription.
        adminAddsRecords();
        int user = registerUser(USER_MOBILE, DEVICE_ID, "Ravi");
        MainActivity main = signIn(USER_MOBILE, DEVICE_ID);
        assertTrue(text(main, R.id.lblAlert).startsWith("You have no any active subscriptions."));
        ((TextView) main.findViewById(R.id.txt_search_term)).setText("1234");
        // settle lets the text change run the search check, which shows the snackbar instead of
        // the list.
        settle();
        assertEquals("No active subscription.", text(main, com.google.android.material.R.id.snackbar_text));
        assertEquals(View.GONE, main.findViewById(R.id.recycle_view_1).getVisibility());

        // The user is subscribed before being deactivated, so only the inactive flag can block the
        // second search.
        subscribe(admin, user);
        api("POST", "api/AppUsers/UpdateIsActive", admin, Map.of("IsActive", false, "AppUserId", user));
        MainActivity again = (MainActivity) launch();   // signed in: StartupActivity logs in again silently
        ((TextView) again.findViewById(R.id.txt_search_term)).setText("1234");
        settle();
        assertEquals("Your account is currently deactivated.", text(again, com.google.android.material.R.id.snackbar_text));
        assertEquals(View.GONE, again.findViewById(R.id.recycle_view_1).getVisibility());
    }

    @Test
    public void anAdminGetsTheFinancesAndTheFullDetails() throws Exception {
        MainActivity main = adminOnMain();
        search(main, "1234");
        tap(main, VRN_A);
        // The dialog opened by the admin's tap lists the record's finances; only HDFC BANK exists.
        ListView finances = ShadowDialog.getLatestDialog().findViewById(R.id.bsdlvRecordBranchesList);
        assertTrue(Device.waitFor(() -> finances.getCount() == 1, ANSWER_MILLIS));
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_details_admin).getVisibility());
        assertTrue(Device.waitFor(() -> text(main, R.id.lblFinance).equals("HDFC BANK"), ANSWER_MILLIS));
        assertEquals("ALIGARH", text(main, R.id.lblBranch));
        // lblBranch shows the branch the record was moved to, and lblBranch_Imptd shows the
        // imported name "ALIGARH BR".
        assertEquals("ALIGARH BR", text(main, R.id.lblBranch_Imptd));
        // The first contact details come from the branch that adminAddsRecords created.
        assertEquals("Mr Verma 9811122233", text(main, R.id.lblFirstContactDetails));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigation_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view_details_user).getVisibility());
        settle();
        // Builds row 0 straight from the adapter, so its title can be read whether or not the list
        // has laid it out.
        View row = finances.getAdapter().getView(0, null, finances);
        assertEquals("HDFC BANK", ((TextView) row.findViewById(R.id.lbl_title)).getText().toString());
    }
}
