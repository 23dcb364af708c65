/*
 * Covers three admin panel screens: the issued OTPs and the blacklist with their searches, the
 * bill, and the feedback portal. In the bill test the server holds back the firm's answer until
 * the subscription count has shown. This proves the count loads on its own before the total, which
 * is subscriptions times the firm's rate. The portal test refuses a short number, lists the
 * feedbacks found for a full one, and deletes the firm's only feedback after confirmation.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import stubs.Device;
import stubs.Reply;

/** Admin panel, jobs 5-7: OTP list and blacklist, the month's bill, the feedback portal. */
public class AdminListsTest extends AdminTestBase {

    @Test
    public void adminSearchesTheIssuedOtpsAndTheBlacklist() throws Exception {
        Activity panel = adminPanel();
        // Each GetOTP call issues one OTP, so the list shows two rows.
        api("GET", "api/AppUsers/GetOTP?MobileNo=9000000001", null, null);
        api("GET", "api/AppUsers/GetOTP?MobileNo=9000000002", null, null);
        Activity otps = open(panel, R.id.btnOTPList);
        rows(otps, R.id.lvList, 2);
        // The fragment "0000001" matches only the first number.
        search(otps, "0000001");
        rows(otps, R.id.lvList, 1);

        Activity blackList = open(panel, R.id.btnBlackList);
        rows(blackList, R.id.lvList, 2);
        // One blacklist entry matches a name search, and one matches a number fragment.
        search(blackList, "suresh");
        rows(blackList, R.id.lvList, 1);
        search(blackList, "98370");
        rows(blackList, R.id.lvList, 1);
    }

    @Test
    public void theBillIsThisMonthsSubscriptionsTimesTheRateAndPayOpensTheBankPage() throws Exception {
        // registerUser returns Ravi's user id, which is subscribed together with id 1, so this
        // month has two subscriptions.
        int ravi = registerUser("9000000001", "dev-ravi", "Ravi");
        Activity panel = adminPanel();
        for (int id : new int[] {1, ravi}) subscribe(signedToken(), id);
        // the firm's answer comes second: this server holds it back until the subscriptions are listed
        JsonElement firm = api("GET", "api/Firm/GetFirm", null, null);
        AtomicBoolean listed = new AtomicBoolean();
        // The handler polls up to 1000 times at 20 ms each, about 20 s, until the test flags that
        // the count has shown. It then returns the firm fetched earlier.
        server.get("api/Firm/GetFirm", r -> {
            for (int i = 0; i < 1000 && !listed.get(); i++) server.store.wait(20);
            return Reply.json(firm);
        });
        Activity bill = open(panel, R.id.btnBillCalculate);
        // The count must appear while the firm is still held back, before listed is set.
        assertTrue(Device.waitFor(() -> text(bill, R.id.lblSubscriptions).equals("2"), ANSWER_MILLIS));
        listed.set(true);
        TextView total = bill.findViewById(R.id.lblTamount);
        // Two subscriptions give 1000.0, so the firm's rate here is 1000.0 / 2 = 500.
        assertTrue(Device.waitFor(() -> total.getText().toString().equals("1000.0"), ANSWER_MILLIS));
        assertEquals("Subscriptions", text(bill, R.id.lblBillingType));

        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.10/common/bank_details.html"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "Browser";
        // A browser must resolve the bank page intent, or the Pay button would have no activity to
        // start.
        shadowOf(bill.getPackageManager()).addResolveInfoForIntent(browse, browser);
        bill.findViewById(R.id.btnPay).performClick();
        Intent pay = shadowOf(bill).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals(browse.getData(), pay.getData());
    }

    @Test
    public void adminSearchesThePortalAndDeletesOneOfTheFirmsFeedbacks() {
        Activity dashboard = open(adminPanel(), R.id.btnFeedback);
        ((EditText) dashboard.findViewById(R.id.txtMobileAdhar)).setText("98370");
        dashboard.findViewById(R.id.btnSearch).performClick();
        assertTrue(((EditText) dashboard.findViewById(R.id.txtMobileAdhar)).getError() != null);
        assertNull(shadowOf(Device.app()).getNextStartedActivity());

        ((EditText) dashboard.findViewById(R.id.txtMobileAdhar)).setText("9837012345");
        Activity found = open(dashboard, R.id.btnSearch);
        // Two feedbacks match the full number.
        rows(found, R.id.lvList, 2);

        Activity ours = open(dashboard, R.id.btnSync);
        RecyclerView list = ours.findViewById(R.id.lvList);
        // The RecyclerView lays out its rows only after the answer arrives, so the test waits for
        // the first holder.
        assertTrue(Device.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null, ANSWER_MILLIS));
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Deleting needs the prompt's confirmation, and the list then empties.
        confirm();
        assertTrue(toastShown("Selected has been deleted."));
        assertTrue(Device.waitFor(() -> list.getAdapter().getItemCount() == 0, ANSWER_MILLIS));
    }
}
