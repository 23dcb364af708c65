/*
 * Checks that the seeded admin sees the Manage card and reaches the admin panel only with the
 * firm's stored AdminControlPin. A newly registered user without admin rights has no card at all.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import org.junit.Test;
import stubs.Device;

/** The Manage card (admins only) and the admin control PIN in front of the admin panel. */
public class AdminEntryTest extends AdminTestBase {

    @Test
    public void adminReachesThePanelWithTheRightPinOnly() {
        MainActivity main = signIn(ADMIN_MOBILE, ADMIN_DEVICE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnManageSeizer).getVisibility());

        // A wrong PIN only shows a toast, and no activity is started.
        enterPin(main, "0000");
        assertTrue(toastShown("Invalid admin pin."));
        assertNull(shadowOf(Device.app()).getNextStartedActivity());

        enterPin(main, server.store.firm.AdminControlPin);
        assertTrue(Device.next(ANSWER_MILLIS) instanceof AdminPanelActivity);
    }

    @Test
    public void aSeizerWithoutAdminRightsHasNoManageCard() throws Exception {
        registerUser("9000000002", "dev-sunil", "Sunil");
        MainActivity main = signIn("9000000002", "dev-sunil");
        // GONE rather than INVISIBLE, so the card takes no space.
        assertEquals(View.GONE, main.findViewById(R.id.btnManageSeizer).getVisibility());
    }
}
