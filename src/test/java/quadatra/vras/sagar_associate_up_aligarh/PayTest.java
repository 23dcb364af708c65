/*
 * Tests the two payment screens. The Pay button on home lists the firm's QR codes, and the first
 * title is the UPI one. BankPaymentListActivity, launched by an explicit intent, lists two bank
 * accounts, and the first carries the expected IFSC code.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.BankPaymenyListAdapter;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.QRCodeListAdapter;
import stubs.Device;

public class PayTest extends AccountJobsTestBase {

    @Test
    public void payListsTheFirmsQrCodes() {
        MainActivity main = signIn(ADMIN_MOBILE, ADMIN_DEVICE);
        main.findViewById(R.id.btnPay).performClick();
        Activity qrCodes = Device.next(5000);
        // Expects a single QR code row; its adapter exposes the loaded list as QRCodes.
        RecyclerView list = rows(qrCodes, R.id.lvList, 1);
        QRCodeListAdapter adapter = (QRCodeListAdapter) list.getAdapter();
        assertEquals("UPI: sagarassociate@sbi", adapter.QRCodes.get(0).Title);
    }

    /** Nothing in the app starts this screen; opened, it lists the firm's bank accounts. */
    @Test
    public void bankPaymentListListsThePaymentMethods() {
        signIn(ADMIN_MOBILE, ADMIN_DEVICE);
        Activity banks = Device.start(new Intent(Device.app(), BankPaymentListActivity.class));
        ListView list = rows(banks, R.id.lvList, 2);
        // BankPaymentLists holds the loaded accounts in list order, so index 0 is the first row.
        assertEquals("SBIN0000620", ((BankPaymenyListAdapter) list.getAdapter()).BankPaymentLists.get(0).IFSCCode);
    }
}
