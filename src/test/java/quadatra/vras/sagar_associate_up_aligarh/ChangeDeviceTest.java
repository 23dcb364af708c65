/*
 * Covers moving an account to a new phone: the number is checked on the device-changed screen, an
 * OTP the stub server issued is entered, and on success the stored password becomes this phone's
 * id. Failures show message cards instead.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import org.junit.Test;
import stubs.Device;

/** The admin's account (seeded on ADMIN_DEVICE) moves to this phone (DEVICE_ID). */
public class ChangeDeviceTest extends AuthTestBase {

    private Activity checkNumber(String mobile) {
        // Opens the device-changed screen from the first screen after startup and submits the
        // number; callers read the outcome from the next activity or from cards on this screen.
        Activity check = open(launch(), R.id.btnDeviceChanged);
        type(check, R.id.txtMobile, mobile);
        click(check, R.id.btnNext);
        return check;
    }

    private static boolean shows(Activity a, int cardId) {
        View card = a.findViewById(cardId);
        return Device.waitFor(() -> card.getVisibility() == View.VISIBLE, ANSWER_MILLIS);
    }

    @Test
    public void theAccountMovesToThisPhoneAndLogsInHere() {
        checkNumber(ADMIN_MOBILE);
        Activity otp = Device.next(ANSWER_MILLIS);
        assertTrue(String.valueOf(otp), otp instanceof ChangeDeviceIdOTPVerificationActivity);
        type(otp, R.id.txtOTPNo, lastOtp(ADMIN_MOBILE));
        click(otp, R.id.btnNext);

        // A correct OTP restarts the app, which then lands on the login screen for a normal login.
        assertTrue(Device.next(ANSWER_MILLIS) instanceof StartupActivity);
        Activity main = logIn(Device.next(ANSWER_MILLIS), ADMIN_MOBILE);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertEquals(DEVICE_ID, server.store.userById(1).Password);
    }

    @Test
    public void aNumberWithASpaceTheKeyboardAddedStillFindsTheAccount() {
        checkNumber(" " + ADMIN_MOBILE);
        Activity otp = Device.next(ANSWER_MILLIS);
        assertTrue(String.valueOf(otp), otp instanceof ChangeDeviceIdOTPVerificationActivity);
    }

    @Test
    public void anUnknownNumberOrOneAlreadyHereShowsItsCard() {
        Activity check = checkNumber("9000000001");
        assertTrue(shows(check, R.id.mcv_msg));

        // Posing as the admin's own phone makes his number one already registered here, which
        // shows the second card.
        Device.setAndroidId(ADMIN_DEVICE);
        type(check, R.id.txtMobile, ADMIN_MOBILE);
        click(check, R.id.btnNext);
        assertTrue(shows(check, R.id.mcv_msgD));
    }

    @Test
    public void aWrongOtpShowsTheCardAndKeepsTheOldDevice() {
        checkNumber(ADMIN_MOBILE);
        Activity otp = Device.next(ANSWER_MILLIS);
        // Picks an OTP that differs from the issued one whatever its value.
        type(otp, R.id.txtOTPNo, lastOtp(ADMIN_MOBILE).equals("00000") ? "11111" : "00000");
        click(otp, R.id.btnNext);

        assertTrue(shows(otp, R.id.mcv_msg));
        assertEquals(ADMIN_DEVICE, server.store.userById(1).Password);
    }
}
