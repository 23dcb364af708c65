/*
 * Final step of app-user registration: takes the user's details from Intent extras, greets them
 * with the mobile number the OTP went to, and checks the typed OTP. On Next, a valid five-digit
 * code is POSTed with those details to the registration API. Success opens StartupActivity, while
 * errors show a toast or the message card. Both back routes lead to LoginActivity.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;

public class RegistrationOTPActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;
    private TextInputLayout txtIOTPNo;
    private EditText txtOTPNo;
    private MaterialButton btnNext;

    private TextView lbl_msg;
    private MaterialCardView mcv_msg;

    /**
     * Copied from the launching Intent in onCreate and sent unchanged by Register; a missing extra
     * stays null.
     */
    private String MobileNo;
    private String FirstName;
    private String LastName;
    private String Village;
    private String Pincode;
    private String Address;
    private int TehsilId;

    private DbHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_otpactivity);

        Intent intent = getIntent();
        MobileNo = intent.getStringExtra("MobileNo");
        FirstName=intent.getStringExtra("FirstName");
        LastName  =intent.getStringExtra("LastName");
        Village   =intent.getStringExtra("Village");
        Pincode   =intent.getStringExtra("Pincode");
        Address   =intent.getStringExtra("Address");
        TehsilId  =intent.getIntExtra("TehsilId", 1);

        db=DbHelper.getInstance(this);
        materialToolbar=findViewById(R.id.materialToolbar);
        txtIOTPNo=findViewById(R.id.txtIOTPNo);
        txtOTPNo=findViewById(R.id.txtOTPNo);
        btnNext=findViewById(R.id.btnNext);
        lbl_msg=findViewById(R.id.lbl_msg);
        mcv_msg=findViewById(R.id.mcv_msg);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        // The card stays hidden until the server answers 400, and a successful answer hides it
        // again.
        mcv_msg.setVisibility(View.GONE);

        // A null extra is formatted as the text null; Html.fromHtml turns the b tags into bold.
        String msg=String.format("Hello <b>%s %s</b>, we have sent OTP on your mobile no <b>%s</b>",FirstName,LastName,MobileNo);
        lbl_msg.setText(Html.fromHtml(msg));
    }

    /**
     * System back and the toolbar arrow below both start LoginActivity and finish this screen,
     * rather than simply popping back.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(RegistrationOTPActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    };

    /**
     * Passes only a trimmed OTP of exactly five digits, because matches() must cover the whole
     * string. For example, " 12345 " passes, while "1234" or "123456" sets the error and returns
     * false. A pass clears any earlier error.
     */
    public boolean IsValidated() {
        //-- Validate otp no --//
        if (!txtOTPNo.getText().toString().trim().matches("^[0-9]{5}")) {
            txtIOTPNo.setError("Enter valid otp no");
            return false;
        } else txtIOTPNo.setError(null);
        return true;
    }


    /**
     * Makes no network call when validation fails, leaving the error shown on the field.
     */
    public void btnNext_onClick(View v) {
        if (!IsValidated()) return;

        Register();
    }

    private void Register() {
        // The path is appended directly, so the base URL resource must end with a slash.
        String api_url = getString(R.string.api_base_url) + "api/AppUsers/RegisterAppUser";
        JsonObject json = new JsonObject();
        json.addProperty("MobileNo", MobileNo);
        json.addProperty("FirstName", FirstName);
        json.addProperty("LastName", LastName);
        // The password is not typed by the user; it comes from App.GetDeviceId for this mobile
        // number.
        json.addProperty("Password", App.GetDeviceId(this, MobileNo));
        // The tehsil picked on the form; "1" when none was picked.
        json.addProperty("TehsilId", String.valueOf(TehsilId));
        json.addProperty("Village", Village);
        json.addProperty("Pincode", Pincode);
        json.addProperty("Address", Address);
        json.addProperty("OTPNo", txtOTPNo.getText().toString().trim());


        // Ion runs the POST asynchronously and passes the whole Response, so the HTTP status can
        // be checked as well as the body.
        Ion.with(getApplicationContext())
                .load("POST", api_url)
                .setJsonObjectBody(json)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {
                        // Any failure reported through e is shown as no connection, and the status
                        // code is never read.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }

                        final int statusCode = result.getHeaders().code();
                        // Only 200 continues. 400 reveals the message card, 401 and 403 share one
                        // toast, and 422 and other codes each show their own toast.
                        switch (statusCode) {
                            case 200:
                                break;
                            case 400:
                                mcv_msg.setVisibility(View.VISIBLE);
                                break;
                            case 401:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 403:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;

                        }

                        // Every non-200 branch has already told the user, so only success goes
                        // further.
                        if (statusCode != 200) return;
                        mcv_msg.setVisibility(View.GONE);

                        // This screen is finished, so back cannot return to the OTP form.
                        Intent intent = new Intent(RegistrationOTPActivity.this, StartupActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });

    }
}
