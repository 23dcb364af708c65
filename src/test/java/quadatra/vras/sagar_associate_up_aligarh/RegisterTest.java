/*
 * Tests registration. The path runs from Login to the mobile availability check, then to
 * RegisterActivity with State, District and Tehsil drop-downs, then to OTP entry. A correct OTP
 * stores the user on the server and leads through StartupActivity to Login. Other tests cover
 * narrowing each drop-down by typed text, a wrong OTP that stores nobody, an already registered
 * number that stops at the check screen, and a malformed pincode or missing tehsil that is refused
 * before any OTP is sent.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import stubs.Device;
import stubs.Store;

public class RegisterTest extends AuthTestBase {
    /**
     * A number no user has at the start, so the availability check lets it through.
     */
    static final String MOBILE = "9123456780";

    /** Login → CheckMobileIsAvailable → Register, up to the form with its State list loaded. */
    private RegisterActivity openForm(String mobile) {
        // launch() shows Login, and its register button opens the availability check screen.
        Activity check = open(launch(), R.id.btnRegister);
        type(check, R.id.txtMobile, mobile);
        return (RegisterActivity) open(check, R.id.btnNext);
    }

    /** Picks Uttar Pradesh, Aligarh, Khair on the drop-downs. */
    private static void pickKhair(RegisterActivity reg) {
        pick(reg.ddlState, "Uttar Pradesh");
        pick(reg.ddlDistrict, "Aligarh");
        pick(reg.ddlTehsil, "Khair");
    }

    /**
     * The pincode is a parameter so a test can pass a malformed one; the other fields are always
     * valid.
     */
    private static void fill(RegisterActivity reg, String pincode) {
        type(reg, R.id.txtFirstName, "Ravi");
        type(reg, R.id.txtLastName, "Kumar");
        type(reg, R.id.txtVillage, "Khair");
        type(reg, R.id.txtPincode, pincode);
        type(reg, R.id.txtAddress, "Main Bazar");
    }

    @Test
    public void registersWithThePickedTehsilThenOpensLogin() {
        RegisterActivity reg = openForm(MOBILE);
        pickKhair(reg);
        fill(reg, "202138");
        click(reg, R.id.btnRegister);

        Activity otp = Device.next(ANSWER_MILLIS);
        assertTrue(String.valueOf(otp), otp instanceof RegistrationOTPActivity);
        // lastOtp gives the newest OTP the server stored for this number, which is the one the
        // register call requested.
        type(otp, R.id.txtOTPNo, lastOtp(MOBILE));
        click(otp, R.id.btnNext);

        assertTrue(Device.next(ANSWER_MILLIS) instanceof StartupActivity);
        assertTrue(Device.next(ANSWER_MILLIS) instanceof LoginActivity);
        Store.AppUser u = server.store.userByMobile(MOBILE);
        assertNotNull(u);
        // The server stores this phone's device id as the user's Password.
        assertEquals(DEVICE_ID, u.Password);
        assertEquals("Ravi Kumar", u.fullName());
        // TehsilId 2 is the id the server's data gives Khair, so it proves the picked tehsil was
        // sent, not just its name.
        assertEquals(2, u.TehsilId);
        assertEquals("Khair", u.Tehsil);
        assertEquals(202138, u.Pincode);
    }

    @Test
    public void typingPartOfANameNarrowsEachDropDown() {
        RegisterActivity reg = openForm(MOBILE);
        Device.waitFor(() -> reg.ddlState.getAdapter() != null, ANSWER_MILLIS);
        type(reg, R.id.ddlState, "desh");  // within "Uttar Pradesh"
        // Of the loaded states only one contains "desh", so the filtered adapter shrinks to a
        // single entry.
        assertTrue(Device.waitFor(() -> reg.ddlState.getAdapter().getCount() == 1, ANSWER_MILLIS));
        pick(reg.ddlState, "Uttar Pradesh");
        Device.waitFor(() -> reg.ddlDistrict.getAdapter() != null, ANSWER_MILLIS);
        type(reg, R.id.ddlDistrict, "garh");
        assertTrue(Device.waitFor(() -> reg.ddlDistrict.getAdapter().getCount() == 1, ANSWER_MILLIS));
        pick(reg.ddlDistrict, "Aligarh");
        Device.waitFor(() -> reg.ddlTehsil.getAdapter() != null, ANSWER_MILLIS);
        type(reg, R.id.ddlTehsil, "hair");
        assertTrue(Device.waitFor(() -> reg.ddlTehsil.getAdapter().getCount() == 1, ANSWER_MILLIS));
        pick(reg.ddlTehsil, "Khair");
    }

    @Test
    public void wrongOtpShowsTheCardAndRegistersNobody() {
        RegisterActivity reg = openForm(MOBILE);
        pickKhair(reg);
        fill(reg, "202138");
        Activity otp = open(reg, R.id.btnRegister);
        String right = lastOtp(MOBILE);
        // Any code other than the right one will do: "00000", or "11111" when "00000" happens to
        // be the right code.
        type(otp, R.id.txtOTPNo, right.equals("00000") ? "11111" : "00000");
        click(otp, R.id.btnNext);

        View card = otp.findViewById(R.id.mcv_msg);
        assertTrue(Device.waitFor(() -> card.getVisibility() == View.VISIBLE, ANSWER_MILLIS));
        // A failed OTP check must leave the number unregistered.
        assertNull(server.store.userByMobile(MOBILE));
    }

    @Test
    public void aRegisteredNumberShowsTheCard() {
        Activity check = open(launch(), R.id.btnRegister);
        // The seeded admin's number is already registered, so the check refuses it.
        type(check, R.id.txtMobile, ADMIN_MOBILE);
        click(check, R.id.btnNext);

        View card = check.findViewById(R.id.mcv_msg);
        assertTrue(Device.waitFor(() -> card.getVisibility() == View.VISIBLE, ANSWER_MILLIS));
        // No next screen opens within a second.
        assertNull(Device.next(1000));
    }

    @Test
    public void aMalformedFieldOrNoTehsilIsRefusedBeforeAnyOtp() {
        RegisterActivity reg = openForm(MOBILE);
        // Five digits: the pincode is rejected first, before the tehsil is checked.
        fill(reg, "20213");
        click(reg, R.id.btnRegister);
        assertNotNull(((TextInputLayout) reg.findViewById(R.id.txtIPincode)).getError());

        type(reg, R.id.txtPincode, "202138");
        click(reg, R.id.btnRegister);
        // Once the pincode is valid, the empty tehsil is the next field refused.
        assertNotNull(((TextInputLayout) reg.findViewById(R.id.ddlITehsil)).getError());
        assertNull(Device.next(2000));
        // Neither refusal reaches the server, so no OTP is stored for the number.
        assertNull(lastOtp(MOBILE));
    }
}
