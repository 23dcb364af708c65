/*
 * Checks with the server that a ten-digit mobile number is registered and, if it is, hands the
 * returned user details to the OTP screen that moves the account to this device. onCreate binds
 * the views and hides both message cards. btnNext_onClick validates through IsValidated, then
 * sends a GET carrying the number and the value App.GetDeviceId gives for it. Its async callback
 * turns the HTTP status into a toast, a message card or, on 200, navigation. The toolbar arrow and
 * the system back both open LoginActivity and finish this screen.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.RegisteredUserWithOTP;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

public class ChangeDeviceCheckMobileIsRegisterdActivity extends AppCompatActivity {
    private MaterialToolbar materialToolbar;
    private TextInputLayout txtIMobile;
    private EditText txtMobile;
    private MaterialButton btnNext;
    private MaterialCardView mcv_msg, mcv_msgD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_device_check_mobile_is_registerd);

        materialToolbar = findViewById(R.id.materialToolbar);
        txtIMobile = findViewById(R.id.txtIMobile);
        txtMobile = findViewById(R.id.txtMobile);
        btnNext = findViewById(R.id.btnNext);
        mcv_msg = findViewById(R.id.mcv_msg);
        mcv_msgD = findViewById(R.id.mcv_msgD);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        // Both cards start hidden; only the response handler makes one visible.
        mcv_msg.setVisibility(View.GONE);
        mcv_msgD.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // Starts the login screen and finishes instead of calling the default back behaviour, so
        // leaving always lands on LoginActivity whatever opened this screen.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * String.matches tests the whole string, so this passes only exactly ten digits: "98765432101"
     * or "98765 43210" fail, while " 9876543210 " passes after trimming. setError(null) on success
     * clears an error left by an earlier failed try.
     */
    public boolean IsValidated() {
        String tmpMobile = txtMobile.getText().toString().trim();
        if (!tmpMobile.matches("^[0-9]{10}")) {
            txtIMobile.setError("Enter valid mobile no");
            return false;
        }
        txtIMobile.setError(null);
        return true;
    }

    public void btnNext_onClick(View view) {

        // Invalid input sends nothing; the field error is the only feedback.
        if (!IsValidated())
            return;

        // The trimmed text, as validated: ten digits, so it goes into the query string as is.
        String mobile_no = txtMobile.getText().toString().trim();

        String uri = getString(R.string.api_base_url) + "api/AppUsers/GetRegisteredUserWithOTP";
        uri += "?MobileNo=" + mobile_no;
        uri += "&MDeviceId=" + App.GetDeviceId(this, mobile_no);

        // Runs asynchronously and returns at once. The TypeToken has Gson parse the body into a
        // RegisteredUserWithOTP, and withResponse keeps the headers so the status code can be read
        // below.
        Ion.with(ChangeDeviceCheckMobileIsRegisterdActivity.this)
                .load(uri)
                .as(new TypeToken<RegisteredUserWithOTP>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<RegisteredUserWithOTP>>() {
                    @Override
                    public void onCompleted(Exception e, Response<RegisteredUserWithOTP> result) {

                        // When e is set, result is not read; whatever the cause of e, the user
                        // sees the no-internet toast.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // 200 falls through to the navigation below, 400 and 422 each pick a card,
                        // 401 and 403 share the unauthorized toast, and any other code shows the
                        // unknown-error toast.
                        switch (result.getHeaders().code()) {
                            case 200: /*Ok*/
                                break;
                            case 400:/*bad request*/
                                // A 400 shows the card held in mcv_msg, and a 422 shows the other
                                // card, mcv_msgD; each status has its own message in the layout,
                                // and each hides the other's card left by an earlier attempt.
                                mcv_msg.setVisibility(View.VISIBLE);
                                mcv_msgD.setVisibility(View.GONE);
                                break;
                            case 403:/*Forbidden*/
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 401:/*unauthorized*/
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 422: /*unprocessable entity*/
                                mcv_msgD.setVisibility(View.VISIBLE);
                                mcv_msg.setVisibility(View.GONE);
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }

                        // Every status but 200 stops here, leaving the user on this screen to
                        // correct the number.
                        if (result.getHeaders().code() != 200)
                            return;

                        RegisteredUserWithOTP otpData = result.getResult();

                        mcv_msg.setVisibility(View.GONE);
                        mcv_msgD.setVisibility(View.GONE);

                        // The mobile number forwarded is the one in the server's reply, not the
                        // typed text. The extra keys must match the getStringExtra calls in
                        // ChangeDeviceIdOTPVerificationActivity, so renaming one here breaks it
                        // there.
                        Intent intent = new Intent(ChangeDeviceCheckMobileIsRegisterdActivity.this, ChangeDeviceIdOTPVerificationActivity.class);
                        intent.putExtra("MobileNo", otpData.MobileNo);
                        intent.putExtra("FirstName", otpData.FirstName);
                        intent.putExtra("LastName", otpData.LastName);
                        intent.putExtra("OTPId", otpData.OTPId);
                        intent.putExtra("ExpiredOn", otpData.ExpiredOn);
                        startActivity(intent);
                        finish();

                    }
                });

    }


    //Custom Methods
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same steps as onBackPressed, so the arrow and the system back end the screen the
            // same way.
            Intent intent = new Intent(ChangeDeviceCheckMobileIsRegisterdActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    };
}
