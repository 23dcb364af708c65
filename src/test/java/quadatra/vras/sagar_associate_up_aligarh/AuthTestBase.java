package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.fail;

import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import org.robolectric.util.ReflectionHelpers;
import stubs.Device;
import stubs.Store;

/** Picking on the app's drop-downs, and the OTP the server issued. */
abstract class AuthTestBase extends AppTestBase {

    /** Waits for the drop-down's list to load and picks the item shown as name, as a tap on it would. */
    static void pick(AutoCompleteTextView v, String name) {
        // The adapter fills from a server answer. If it is still empty after the wait, the loop is
        // skipped and the test fails below.
        Device.waitFor(() -> v.getAdapter() != null && v.getAdapter().getCount() > 0, ANSWER_MILLIS);
        for (int i = 0; v.getAdapter() != null && i < v.getAdapter().getCount(); i++)
            if (name.equals(String.valueOf(v.getAdapter().getItem(i)))) {
                v.showDropDown();
                // The popup is private to AutoCompleteTextView. Clicking through it runs the
                // view's own item-click path, which fills in the text as a tap does.
                ListPopupWindow popup = ReflectionHelpers.getField(v, "mPopup");
                // performItemClick works only once the popup's rows are laid out.
                Device.waitFor(() -> popup.getListView().getChildCount() > 0, ANSWER_MILLIS);   // laid out
                popup.performItemClick(i);
                return;
            }
        fail(name + " is not in the list");
    }

    /** The latest OTP the server issued for that number (as an admin sees it in GetOTPs). */
    String lastOtp(String mobile) {
        // Locks the store, which the server's thread also updates.
        synchronized (server.store) {
            String otp = null;
            // The last match wins, so the newest OTP for the number is returned. Returns null when
            // none was issued.
            for (Store.Otp o : server.store.otps) if (mobile.equals(o.MobileNo)) otp = o.OTPNo;
            return otp;
        }
    }
}
