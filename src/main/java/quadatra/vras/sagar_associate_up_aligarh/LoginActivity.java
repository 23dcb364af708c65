/*
 * Login screen that checks for a 10-digit mobile number, posts MobileNo and Password as JSON to
 * the login API, stores the returned SignedAppUser through App and then opens MainActivity. For
 * every number except "0123456789", the password is App.GetDeviceId for that mobile; only that
 * exact number opens a bottom sheet for a typed password. The register and device-change buttons
 * start other flows and close this screen. The firm labels are filled from App.GetFirm when the
 * screen is created.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;
import quadatra.vras.sagar_associate_up_aligarh.models.SignedAppUser;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

public class LoginActivity extends AppCompatActivity {
    private TextInputLayout txtIMobile;
    private EditText txtMobile;
    private TextInputLayout txtIPassword;
    private EditText txtPassword;
    private MaterialButton bsdbtnLogin;
    private BottomSheetDialog bsdPasswordDialog;
    private TextView lbl_firm_name;
    private TextView lbl_firm_contact;
    private TextView lbl_firm_address;

    /**
     * Each label comes from its own App.GetFirm call.
     */
    private void SetFirm() {
        lbl_firm_name.setText(App.GetFirm(getApplicationContext()).FirmName);
        lbl_firm_contact.setText(App.GetFirm(getApplicationContext()).ContactNos);
        lbl_firm_address.setText(App.GetFirm(getApplicationContext()).Address);


    }

    private DbHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        txtIMobile = findViewById(R.id.txtIMobile);
        txtMobile = findViewById(R.id.txtMobile);
        lbl_firm_name = findViewById(R.id.lbl_firm_name);
        lbl_firm_contact = findViewById(R.id.lbl_firm_contact);
        lbl_firm_address = findViewById(R.id.lbl_firm_address);

        // The bottom sheet is built once and reused; its fields are looked up from the sheet's own
        // content view, so this must come after its setContentView.
        bsdPasswordDialog = new BottomSheetDialog(this);
        bsdPasswordDialog.setContentView(R.layout.layout_bsd_password_dailog);
        txtIPassword = bsdPasswordDialog.findViewById(R.id.txtIPassword);
        txtPassword = bsdPasswordDialog.findViewById(R.id.txtPassword);
        bsdbtnLogin = bsdPasswordDialog.findViewById(R.id.bsdbtnLogin);
        bsdbtnLogin.setOnClickListener(bsdbtnLogin_onClick);
        db = DbHelper.getInstance(this);
        SetFirm();
    }

    public boolean IsValidated() {
        // Accepts exactly ten ASCII digits: "9876543210" passes, while "98765 43210" and
        // "+919876543210" fail.
        if (!txtMobile.getText().toString().matches("^[0-9]{10}$")) {
            txtIMobile.setError("Mobile no must be 10 digits. and can not be blank");

            return false;
        } else {
            txtIMobile.setError(null);
        }
        return true;
    }

    public View.OnClickListener bsdbtnLogin_onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String password = txtPassword.getText().toString();
            // Only an empty field is rejected; a password made of spaces is still sent.
            if (txtPassword.getText().toString().equals("")) {
                txtIPassword.setError("Enter password");

            } else {
                txtIPassword.setError(null);
                // The mobile was already checked by btnLogin_onClick before the sheet could open.
                String mobile = txtMobile.getText().toString();
                Login(mobile, password);
            }


        }


    };

    public void btnLogin_onClick(View v) {


        if (!IsValidated()) {
            return;
        }
        String mobile = txtMobile.getText().toString();
        // The only number that asks for a typed password; every other number logs in with a
        // device-derived password.
        if (!mobile.equals("0123456789")) {
            String password = App.GetDeviceId(LoginActivity.this, mobile);
            Login(mobile, password);

        } else {
            bsdPasswordDialog.show();
        }
    }

    private void Login(String mobile, String password) {
        String url;


        url = getString(R.string.api_base_url) + "api/AppUsers/Login";

        JsonObject data = new JsonObject();
        data.addProperty("MobileNo", mobile);
        data.addProperty("Password", password);

        Ion.with(this)
                .load("POST", url)
                .setJsonObjectBody(data)
                .as(new TypeToken<SignedAppUser>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<SignedAppUser>>() {
                    @Override
                    public void onCompleted(Exception e, Response<SignedAppUser> result) {
                        // Any transport failure is shown as "not connected", whatever its cause.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        int responseCode = result.getHeaders().code();
                        switch (responseCode) {
                            case 401:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 400:
                                // On this endpoint a 400 is reported as a mismatch between the
                                // mobile number and this device.
                                Toast.makeText(getApplicationContext(), "The mobile no and this device does not matched.", Toast.LENGTH_LONG).show();
                                break;
                            case 403:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                if (responseCode != 200) {
                                    Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                }
                        }


                        // Any code other than 200 stops here, after its toast has been shown.
                        if (responseCode != 200) {
                            return;
                        }
                        SignedAppUser signedAppUser = result.getResult();
                        // A 200 response whose body gives no user is treated as an unknown error.
                        if (signedAppUser == null) {
                            Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                            return;
                        }

                        // The user is stored before MainActivity starts; later calls such as
                        // App.GetSignedAppUser read it back for the bearer token.
                        App.InsertSignedAppUser(LoginActivity.this, signedAppUser);

                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);

                        startActivity(intent);
                        // Finishing removes the login screen, so pressing back from MainActivity
                        // does not return here.
                        finish();


                    }
                });


    }

    /**
     * Opens the registration flow and closes login.
     */
    public void btnRegister_OnClick(View view) {
        Intent intent = new Intent(this, CheckMobileIsAvailableActivity.class);
        startActivity(intent);
       finish();
    }

    /**
     * Opens the device-change flow and closes login.
     */
    public void btnDeviceChanged_onClick(View view) {
        Intent intent = new Intent(this, ChangeDeviceCheckMobileIsRegisterdActivity.class);
        startActivity(intent);
        finish();
    }
}
