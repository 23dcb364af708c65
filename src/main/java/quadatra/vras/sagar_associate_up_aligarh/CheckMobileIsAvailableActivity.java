/*
 * Asks the server whether a ten-digit mobile number is available and, if the answer is true, opens
 * registration with that number. btnNext_onClick validates through IsValidated, then sends a GET
 * whose body is parsed as a Boolean. The async callback turns error statuses into toasts, a false
 * answer into the message card and a true answer into a move to RegisterActivity. The toolbar
 * arrow and the system back both return to LoginActivity and finish this screen.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

public class CheckMobileIsAvailableActivity extends AppCompatActivity {
    private MaterialToolbar materialToolbar;
    private TextInputLayout txtIMobile;
    private EditText txtMobile;
    private MaterialButton btnNext;
    private MaterialCardView mcv_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_mobile_is_available);

        materialToolbar = findViewById(R.id.materialToolbar);
        txtIMobile = findViewById(R.id.txtIMobile);
        txtMobile = findViewById(R.id.txtMobile);
        btnNext = findViewById(R.id.btnNext);
        mcv_msg = findViewById(R.id.mcv_msg);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        // Starts hidden; only a false answer from the server shows it.
        mcv_msg.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // Explicitly goes to LoginActivity and finishes, whatever screen came before.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The whole trimmed string must be exactly ten digits 0-9: "9876543210" passes, "987654321"
     * fails. On failure the field shows an error and this returns false.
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

        if (!IsValidated())
            return;

        // The trimmed text, as validated, is sent and forwarded: ten digits, so it goes into the
        // query and the extra as is.
        String mobile_no = txtMobile.getText().toString().trim();

        // Only the number is sent here; unlike the device-change check, no device id is added.
        String uri = getString(R.string.api_base_url) + "api/AppUsers/GetIsMobileNoAvailable?MobileNo=" + mobile_no;

        // Asynchronous GET: the TypeToken has Gson read the body as a JSON boolean, and
        // withResponse exposes the status code tested below.
        Ion.with(CheckMobileIsAvailableActivity.this)
                .load(uri)
                .as(new TypeToken<Boolean>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<Boolean>>() {
                    @Override
                    public void onCompleted(Exception e, Response<Boolean> result) {

                        // When e is set, result is not read; every failure reported through e
                        // shows the no-internet toast.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Here 400 gets a bad-request toast rather than a card, so mcv_msg is used
                        // only for the false answer.
                        switch (result.getHeaders().code()) {
                            case 200: /*Ok*/
                                break;
                            case 400:/*bad request*/
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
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

                        // Non-200 statuses end here after their toast, with the user still on this
                        // screen.
                        if (result.getHeaders().code() != 200)
                            return;

                        // A false answer shows the card and returns, so the user can enter another
                        // number.
                        boolean isAvailable = result.getResult();
                        if (!isAvailable) {
                            mcv_msg.setVisibility(View.VISIBLE);
                            return;
                        }

                        // Reached only for true; the card shown after an earlier false answer is
                        // hidden before leaving.
                        mcv_msg.setVisibility(View.GONE);
                        Intent intent = new Intent(CheckMobileIsAvailableActivity.this, RegisterActivity.class);
                        // mobile_no is the value captured at click time, so edits made to the
                        // field while the request was running are not forwarded.
                        intent.putExtra("MobileNo", mobile_no);
                        startActivity(intent);
                        finish();
                    }
                });


    }

    //Custom Methods
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same steps as onBackPressed, so both back paths end the screen the same way.
            Intent intent = new Intent(CheckMobileIsAvailableActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    };
}
