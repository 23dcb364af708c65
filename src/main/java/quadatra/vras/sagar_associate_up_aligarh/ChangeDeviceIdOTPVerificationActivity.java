/*
 * Sends a typed OTP to the server to move the account to this device, using the number and names
 * carried in as intent extras. onCreate reads those extras, binds the views and greets the user by
 * name in bold. btnNext_onClick checks for a five-digit code, then calls UpdateDeviceId, which
 * POSTs a JSON body. Its async callback maps the status to a toast or the message card, or on 200
 * opens StartupActivity. MobileNo, FirstName and LastName are set once in onCreate and reused when
 * the request is built, so the greeting and the request always show the same values.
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

public class ChangeDeviceIdOTPVerificationActivity extends AppCompatActivity {
    private MaterialToolbar materialToolbar;
    private TextInputLayout txtIOTPNo;
    private EditText txtOTPNo;
    private MaterialButton btnNext;
    private TextView lbl_msg;
    private MaterialCardView mcv_msg;
    private String MobileNo, FirstName, LastName;

    private DbHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_device_id_otpverification);

        // getting intent data
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, and String.format below then prints that
        // value as "null".
        MobileNo = intent.getStringExtra("MobileNo");
        FirstName = intent.getStringExtra("FirstName");
        LastName = intent.getStringExtra("LastName");

        db = DbHelper.getInstance(this);

        materialToolbar = findViewById(R.id.materialToolbar);
        txtIOTPNo = findViewById(R.id.txtIOTPNo);
        txtOTPNo = findViewById(R.id.txtOTPNo);
        btnNext = findViewById(R.id.btnNext);
        lbl_msg = findViewById(R.id.lbl_msg);
        mcv_msg = findViewById(R.id.mcv_msg);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        mcv_msg.setVisibility(View.GONE);
        // With FirstName "A", LastName "B" and number 9876543210 this yields "Hello <b>A B</b>, we
        // have sent OTP on your mobile no <b>9876543210</b>", and Html.fromHtml turns the b tags
        // into bold text for the label.
        String msg = String.format("Hello <b>%s %s</b>, we have sent OTP on your mobile no <b>%s</b>", FirstName, LastName, MobileNo);
        lbl_msg.setText(Html.fromHtml(msg));
    }


    @Override
    public void onBackPressed() {
        // Goes to LoginActivity and finishes rather than using the default back behaviour.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();

    }

    public boolean IsValidated() {
        String txt = txtOTPNo.getText().toString().trim();
        // Accepts exactly five digits after trimming: "1234" or "123456" set the field error,
        // while a valid code clears it.
        if (!txt.matches("^[0-9]{5}")) {
            txtIOTPNo.setError("Enter valid otp no");
            return false;
        }
        txtIOTPNo.setError(null);
        return true;
    }


    public void btnNext_onClick(View view) {

        if (!IsValidated())
            return;

        // Reached only after validation, so a malformed code never goes to the server.
        UpdateDeviceId();

    }

    /**
     * The server's status alone decides success; the JSON body of the response is parsed but never
     * read.
     */
    private void UpdateDeviceId() {

        String uri = getString(R.string.api_base_url) + "api/AppUsers/UpdateDeviceId";

        JsonObject data = new JsonObject();
        data.addProperty("MobileNo", MobileNo);
        data.addProperty("FirstName", FirstName);
        data.addProperty("LastName", LastName);
        data.addProperty("Password", App.GetDeviceId(this, MobileNo)); //password as deviceId
        data.addProperty("OTPNo", txtOTPNo.getText().toString().trim());
        // Password and MDeviceId come from the same call with the same arguments, so the one
        // device value is sent under both keys.
        data.addProperty("MDeviceId", App.GetDeviceId(this, MobileNo));

        Ion.with(getApplicationContext())
                .load("POST", uri)
                .setJsonObjectBody(data)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> response) {

                        // When e is set, response is not read; any failure reported through e
                        // shows the no-internet toast.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }

                        // 200 continues below; 400 shows the message card; 401 and 403 share the
                        // unauthorized toast; 422 and any other code show their own toasts.
                        switch (response.getHeaders().code()) {
                            case 200: /*ok*/
                                break;
                            case 400:/*bad request*/
                                // Once shown, the card stays visible through later attempts with
                                // other statuses, since only the 200 path hides it.
                                mcv_msg.setVisibility(View.VISIBLE);
                                break;
                            case 403:/*Forbidden*/
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 401:/*unauthorized*/
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 422: /*unprocessable entity*/
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }

                        // Any status but 200 leaves the user here to retype the code.
                        if (response.getHeaders().code() != 200)
                            return;


                        mcv_msg.setVisibility(View.GONE);
                        // Finishing right after starting StartupActivity removes this screen, so
                        // back cannot return to the OTP step once the device is updated.
                        Intent intent = new Intent(ChangeDeviceIdOTPVerificationActivity.this, StartupActivity.class);// goto startup screen
                        startActivity(intent);
                        finish();

                    }
                });

    }

    //Custom Methods
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Mirrors onBackPressed, so the arrow and the system back behave alike.
            Intent intent = new Intent(ChangeDeviceIdOTPVerificationActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    };


}
