/*
 * Exercises the admin's user management: find a user in the users list by search, open the manager
 * screen, and from there add subscriptions, toggle active and admin rights, post portal feedback
 * and delete the user. Each step is checked against the stub server's store and, for the
 * subscription, against what the app's next silent login brings back.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import org.junit.Test;
import stubs.Device;
import stubs.Store;

/** Admin panel, job 2: users, their rights and subscriptions, and portal feedback about them. */
public class AdminUsersTest extends AdminTestBase {

    /** SeizersList → SeizerManager for the user found by a search. */
    private Activity manage(Activity panel, String term) {
        // The users list must first show every user in the store, so the search then narrows a
        // fully loaded list down to a single row.
        Activity users = open(panel, R.id.btnUsers);
        rows(users, R.id.lvList, server.store.users.size());
        search(users, term);
        tapRow(rows(users, R.id.lvList, 1), 0);
        Activity manager = Device.next(ANSWER_MILLIS);
        assertTrue(String.valueOf(manager), manager instanceof SeizerManagerActivity);
        return manager;
    }

    @Test
    public void adminGivesHimselfASubscriptionThatHisNextLoginCarries() {
        // The term matches the seeded admin, AppUserId 1, so he manages his own account here.
        Activity manager = manage(adminPanel(), "Sagar");
        menu(manager, R.id.menu_add_subscription);
        Activity create = Device.next(ANSWER_MILLIS);
        // Opened from the admin side, the create screen is told so with an IsAdmin extra.
        assertTrue(create.getIntent().getBooleanExtra("IsAdmin", false));
        create.findViewById(R.id.btnSave).performClick();   // no amount: refused
        assertNotNull(((TextInputLayout) create.findViewById(R.id.txtIAmount)).getError());
        type(create, R.id.txtAmount, "300");
        ((CheckBox) create.findViewById(R.id.cbIsDebitAmount)).setChecked(true);
        // With the debit box ticked, saving stores the 300 and takes it from the user's balance,
        // which ends at -300.
        create.findViewById(R.id.btnSave).performClick();
        assertTrue(toastShown("Subscription added successfully"));
        Store.Subscription s = server.store.subscriptions.get(0);
        assertEquals(1, s.AppUserId);
        assertEquals(300.0, s.Price, 0);
        assertEquals(-300.0, server.store.userById(1).AccountBalance, 0);

        // Relaunching with the user still signed in goes straight to MainActivity, and the new
        // sign-in must carry the subscription, a non-zero day count and no alert.
        Activity main = launch();   // the next start logs in again silently
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertEquals(s.SubscriptionId, App.GetSignedAppUser(main).ActiveSubscription.SubscriptionId);
        assertNotEquals("0", text(main, R.id.lblRemainingDays));
        assertEquals("", text(main, R.id.lblAlert));
    }

    @Test
    public void aSecondSubscriptionWhileOneIsActiveIsRefused() throws Exception {
        Activity panel = adminPanel();
        // The first subscription is made through the API with the admin's own token, so the
        // manager screen lists one before the second attempt.
        subscribe(signedToken(), 1);
        Activity manager = manage(panel, "Sagar");
        rows(manager, R.id.lvList, 1);
        menu(manager, R.id.menu_add_subscription);
        Activity create = Device.next(ANSWER_MILLIS);
        type(create, R.id.txtAmount, "300");
        create.findViewById(R.id.btnSave).performClick();
        assertTrue(toastShown("There is an active subscription found. you can not add subscription."));
        // A refusal keeps the create screen open and leaves the store with just the first
        // subscription.
        assertFalse(create.isFinishing());
        assertEquals(1, server.store.subscriptions.size());
    }

    @Test
    public void adminChangesAUsersRightsAddsFeedbackAndDeletesThem() throws Exception {
        registerUser("9000000001", "dev-ravi", "Ravi");
        // Searching with lower-case ravi still leaves one row, the registered Ravi.
        Activity manager = manage(adminPanel(), "ravi");
        Store.AppUser ravi = server.store.userByMobile("9000000001");

        CheckBox active = manager.findViewById(R.id.cbIsActive), admin = manager.findViewById(R.id.cbAdminRights);
        // The first toggle turns the new user inactive; store and check box must agree once the
        // toast confirms the server's answer.
        menu(manager, R.id.menu_active_inactive);
        assertTrue(toastShown("User active status changed successfully"));
        assertFalse(ravi.IsActive || active.isChecked());
        menu(manager, R.id.menu_active_inactive);   // a second tap toggles back
        // The toast would already match from the first tap, so the second toggle is awaited
        // through the check box instead.
        assertTrue(Device.waitFor(active::isChecked, ANSWER_MILLIS));
        assertTrue(ravi.IsActive);
        menu(manager, R.id.menu_admin_rights);
        assertTrue(toastShown("User admin status changed successfully"));
        assertTrue(ravi.IsAdmin && admin.isChecked());
        menu(manager, R.id.menu_admin_rights);
        assertTrue(Device.waitFor(() -> !admin.isChecked(), ANSWER_MILLIS));
        assertFalse(ravi.IsAdmin);

        menu(manager, R.id.menu_add_feedback);
        Activity feedback = Device.next(ANSWER_MILLIS);
        feedback.findViewById(R.id.btnSubmit).performClick();   // no Aadhaar number: refused
        assertNotNull(((TextInputLayout) feedback.findViewById(R.id.txtIAdharCardNo)).getError());
        type(feedback, R.id.txtAdharCardNo, "456789012345");
        type(feedback, R.id.txtTitle, "Absconded");
        type(feedback, R.id.txtFeedback, "Left with a repossessed vehicle's keys.");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Device.waitFor(feedback::isFinishing, ANSWER_MILLIS));
        // The posted feedback is looked up by the Aadhaar number typed in and must carry Ravi's
        // mobile and FirmId 7.
        JsonObject posted = api("GET", "api/PortalFeedback/GetSeizerFeedbackByMobileOrAdhar?MobileOrAadharNo=456789012345", signedToken(), null)
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("9000000001", posted.get("MobileNo").getAsString());
        assertEquals("7", posted.get("FirmId").getAsString());

        menu(manager, R.id.menu_delete_app_user);
        confirm();
        // Deleting closes the manager screen and removes the user from the store.
        assertTrue(Device.waitFor(manager::isFinishing, ANSWER_MILLIS));
        assertNull(server.store.userByMobile("9000000001"));
    }
}
