package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import org.robolectric.util.ReflectionHelpers;
import stubs.Device;
import stubs.Store;

/** Typing, clicking and picking on the app's own views, and the OTP the server issued. */
abstract class AuthTestBase extends AppTestBase {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Logs the number in from LoginActivity with the Login button; returns the screen the app opens, or null. */
    static Activity logIn(Activity login, String mobile) {
        type(login, R.id.txtMobile, mobile);
        click(login, R.id.btnLogin);
        return Device.next(20000);
    }

    /** Waits for the drop-down's list to load and picks the item shown as name, as a tap on it would. */
    static void pick(AutoCompleteTextView v, String name) {
        Device.waitFor(() -> v.getAdapter() != null && v.getAdapter().getCount() > 0, 20000);
        for (int i = 0; v.getAdapter() != null && i < v.getAdapter().getCount(); i++)
            if (name.equals(String.valueOf(v.getAdapter().getItem(i)))) {
                v.showDropDown();
                ListPopupWindow popup = ReflectionHelpers.getField(v, "mPopup");
                Device.waitFor(() -> popup.getListView().getChildCount() > 0, 20000);   // laid out
                popup.performItemClick(i);
                return;
            }
        fail(name + " is not in the list");
    }

    /** The latest OTP the server issued for that number (as an admin sees it in GetOTPs). */
    String lastOtp(String mobile) {
        synchronized (server.store) {
            String otp = null;
            for (Store.Otp o : server.store.otps) if (mobile.equals(o.MobileNo)) otp = o.OTPNo;
            return otp;
        }
    }
}
