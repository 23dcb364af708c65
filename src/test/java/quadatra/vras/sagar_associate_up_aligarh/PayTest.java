package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import org.junit.Test;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.BankPaymenyListAdapter;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.QRCodeListAdapter;
import stubs.Device;

public class PayTest extends AccountJobsTestBase {

    @Test
    public void payListsTheFirmsQrCodes() {
        MainActivity main = signIn();
        main.findViewById(R.id.btnPay).performClick();
        Activity qrCodes = Device.next(5000);
        assertEquals(1, rows(qrCodes, R.id.lvList, 1));
        QRCodeListAdapter adapter = (QRCodeListAdapter) ((androidx.recyclerview.widget.RecyclerView) qrCodes.findViewById(R.id.lvList)).getAdapter();
        assertEquals("UPI: sagarassociate@sbi", adapter.QRCodes.get(0).Title);
    }

    /** Nothing in the app starts this screen; opened, it lists the firm's bank accounts. */
    @Test
    public void bankPaymentListListsThePaymentMethods() {
        signIn();
        Activity banks = Device.start(new Intent(Device.app(), BankPaymentListActivity.class));
        ListView list = banks.findViewById(R.id.lvList);
        assertTrue(Device.waitFor(() -> list.getAdapter().getCount() == 2, 20000));
        assertEquals("SBIN0000620", ((BankPaymenyListAdapter) list.getAdapter()).BankPaymentLists.get(0).IFSCCode);
    }
}
