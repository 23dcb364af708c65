/*
 * Checks the texts the app hands to SMS and WhatsApp for a searched vehicle: for a plain user
 * through the confirm flow, and for an admin through the bottom bar's copy, WhatsApp and
 * text-message items. Each send is caught as the Intent that was started. SMS is ACTION_SENDTO
 * with an smsto: recipient list and an sms_body extra, and WhatsApp is a chooser wrapping a share
 * aimed at com.whatsapp. installWhatsApp has to run before a WhatsApp action, and whatsAppText
 * then unwraps the chooser.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import stubs.Device;

/** Status messages: RecordActionActivity's SMS and WhatsApp texts, and the admin bottom bar's copy and WhatsApp. */
public class StatusMessagesTest extends SearchTestBase {

    /** The recipient checkboxes and the loan-number and branch lines, which RecordActionActivity shows only to admins. */
    static final int[] ADMINS_ONLY = {R.id.cbFCP1, R.id.cbFCP2, R.id.cbLvl1, R.id.cbLvl2, R.id.cbLvl3, R.id.cbLvl4, R.id.lblLoanNo, R.id.lblBranch};

    @Test
    public void userSendsTheConfirmationBySmsAndWhatsApp() throws Exception {
        MainActivity main = userOnMain();
        search(main, "1234");
        tap(main, VRN_A);
        // Waiting until the detail view shows VIN_A makes the confirmation below apply to this
        // record.
        assertTrue(Device.waitFor(() -> text(main, R.id.lblChassisNo_U).equals(VIN_A), ANSWER_MILLIS));
        main.findViewById(R.id.btn_confirm_seizer).performClick();
        // A plain user's confirmation carries an empty RecordId. Peeking leaves the intent queued,
        // so Device.next can still open it.
        assertEquals("", shadowOf(Device.app()).peekNextStartedActivity().getStringExtra("RecordId"));
        Activity action = Device.next(5000);
        for (int id : ADMINS_ONLY) assertFalse(action.findViewById(id).isShown());
        ((EditText) action.findViewById(R.id.txtVehicleLocation)).setText("Near bus stand");

        action.findViewById(R.id.btnSubmitSMS).performClick();
        Intent sms = shadowOf(action).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9876543210;9876500000;", sms.getDataString());   // the firm's numbers
        String body = sms.getStringExtra("sms_body");
        // The SMS body is plain Label: value lines, each ending in a newline.
        assertTrue(body, body.startsWith("Customer Name: RAM KUMAR\nVehicle No: " + VRN_A + "\n"));
        assertTrue(body, body.contains("Vehicle location: Near bus stand\n") && body.contains("Status: Please confirm this vehicle.\n"));

        installWhatsApp();
        action.findViewById(R.id.btnSubmitWhatsapp).performClick();
        String text = whatsAppText(action);
        // Here each value is wrapped in asterisks, WhatsApp's bold mark, which the SMS body does
        // not use.
        assertTrue(text, text.contains("Chassis No: *" + VIN_A + "*\n") && text.contains("Status: *Please confirm this vehicle.*\n"));
    }

    @Test
    public void adminCopiesSharesAndTextsFromTheBottomBar() throws Exception {
        MainActivity main = adminOnMain();
        search(main, "1234");
        tap(main, VRN_A);
        // The finance name appears only once the admin's record details have loaded.
        assertTrue(Device.waitFor(() -> text(main, R.id.lblFinance).equals("HDFC BANK"), ANSWER_MILLIS));
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);

        ((CheckBox) main.findViewById(R.id.cbVeicleNo)).setChecked(true);
        ((CheckBox) main.findViewById(R.id.cbFinance)).setChecked(true);
        // The clip holds only the two ticked fields, vehicle number then finance, each on its own
        // line.
        bar.getMenu().performIdentifierAction(R.id.menu_copy_content, 0);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Vehicle No: " + VRN_A + "\nFinance: HDFC BANK\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        installWhatsApp();
        bar.getMenu().performIdentifierAction(R.id.menu_whatsapp, 0);
        settle();
        // The WhatsApp item opens a dialog, and the button pressed in it, Ok for repo, becomes the
        // Status line of the shared text.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_for_repo).performClick();
        String text = whatsAppText(main);
        assertTrue(text, text.contains("Branch: *ALIGARH BR*\nVehicle No: *" + VRN_A + "*\n") && text.contains("Status: *Ok for repo.*\n"));

        bar.getMenu().performIdentifierAction(R.id.menu_text_msg, 0);
        Activity action = Device.next(5000);
        // Opened by an admin from the bar, the activity shows every ADMINS_ONLY view.
        for (int id : ADMINS_ONLY) assertTrue(action.findViewById(id).isShown());
        ((CheckBox) action.findViewById(R.id.cbFCP1)).setChecked(true);   // the branch's first contact
        action.findViewById(R.id.btnSubmitSMS).performClick();
        Intent sms = shadowOf(action).getNextStartedActivity();
        // Only the ticked branch contact is a recipient, unlike the user's SMS, which went to the
        // firm's two numbers.
        assertEquals("smsto:9811122233;", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("Branch: ALIGARH BR\n"));
    }

    /** The phone has WhatsApp installed. */
    static void installWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Adding a package named com.whatsapp to Robolectric's package manager is all the app
        // needs to treat WhatsApp as present.
        shadowOf(Device.app().getPackageManager()).installPackage(whatsApp);
    }

    /** The text of the WhatsApp share the activity started (through the chooser). */
    static String whatsAppText(Activity from) {
        // This takes the next started intent off the queue, so each call reads one share. The
        // assertions fail the test unless it was a chooser wrapping a share for com.whatsapp.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }
}
