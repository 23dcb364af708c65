/*
 * Collects feedback about a person whose name and mobile number arrive as intent extras, checks
 * it, and posts it as JSON to the feedback API. onCreate fills the read-only labels.
 * btnSubmit_OnClick runs IsValidated, then builds the body from the labels, the text fields and
 * the firm's feedback portal id. It sends that body with the signed user's bearer token and closes
 * the screen on HTTP 200. Any other outcome shows a toast and leaves the screen open so the user
 * can send again.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.AppUserListItem;
import quadatra.vras.sagar_associate_up_aligarh.models.Feedback;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

public class CreateFeedbackActivity extends AppCompatActivity {
    private MaterialToolbar materialToolbar;
    private TextView lblFullName, lblMobileNo;
    public EditText txtAdharCardNo, txtFeedback, txtTitle;
    public TextInputLayout txtIAdharCardNo,txtIFeedback,txtITitle;

    Button btnSubmit;

    /**
     * Only the name parts and MobileNo are filled from the intent; no other field of this item is
     * set.
     */
    private AppUserListItem SelectedSeizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_feedback);

        materialToolbar = findViewById(R.id.materialToolbar);
        lblFullName = findViewById(R.id.lblFullName);
        lblMobileNo = findViewById(R.id.lblMobileNo);

        txtAdharCardNo = findViewById(R.id.txtAdharCardNo);
        txtIAdharCardNo = findViewById(R.id.txtIAdharCardNo);
        lblMobileNo = findViewById(R.id.lblMobileNo);

        txtIFeedback = findViewById(R.id.txtIFeedback);
        txtFeedback = findViewById(R.id.txtFeedback);
        txtTitle =  findViewById(R.id.txtTitle);

        btnSubmit = findViewById(R.id.btnSubmit);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);

        SelectedSeizer = new AppUserListItem();

        // Get the seizer details from the intent extras
        Intent intent = getIntent();
        SelectedSeizer.FirstName    = intent.getStringExtra("FirstName");
        SelectedSeizer.MiddleName   = intent.getStringExtra("MiddleName");
        SelectedSeizer.LastName     = intent.getStringExtra("LastName");
        SelectedSeizer.MobileNo     = intent.getStringExtra("MobileNo");

        // The three name parts are joined with single spaces; string concatenation turns an absent
        // (null) extra into the text "null".
        lblFullName.setText(SelectedSeizer.FirstName +" "+SelectedSeizer.MiddleName+" "+SelectedSeizer.LastName);
        lblMobileNo.setText(SelectedSeizer.MobileNo);
    }

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * Only the AdharCard field is checked. Empty text sets an error on its layout and returns
     * false, while any non-empty text clears that error and passes. Feedback and title may be sent
     * empty.
     */
    public boolean IsValidated(){

        if(txtAdharCardNo.getText().toString().length() == 0){
            txtIAdharCardNo.setError("Enter AdharCard Number");
            return false;
        }
        else txtIAdharCardNo.setError(null);


        return true;
    }

    public void btnSubmit_OnClick(View view){
        // Returns before any request is built when validation fails, so the shown error stays
        // visible.
        if(!IsValidated()) return;

        // Initialize the request url
        String url = getString(R.string.api_base_url) + "api/PortalFeedback/CreateFeedback";

        JsonObject jsFeedback = new JsonObject();
        // FirmId comes from App.GetFirm. FullName and MobileNo are read back from the labels, so
        // the body carries exactly what the screen shows.
        jsFeedback.addProperty("FirmId", App.GetFirm(this).FeedbackPortalFirmId);
        jsFeedback.addProperty("FullName", lblFullName.getText().toString());
        jsFeedback.addProperty("AdharCardNo", txtAdharCardNo.getText().toString());
        jsFeedback.addProperty("MobileNo", lblMobileNo.getText().toString());
        jsFeedback.addProperty("Description", txtFeedback.getText().toString());
        jsFeedback.addProperty("Title", txtTitle.getText().toString());

        // Sends a POST with the JSON body and parses the reply as a Feedback object.
        Ion.with(getApplicationContext())
                .load("POST", url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .setJsonObjectBody(jsFeedback)
                .as(new TypeToken<Feedback>(){}).withResponse()
                .setCallback(new FutureCallback<Response<Feedback>>() {
                    @Override
                    public void onCompleted(Exception e, Response<Feedback> result) {
                        // Any exception from the request or parsing shows the no-internet toast
                        // and keeps the screen open.
                        if(e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }

                        int responseCode = result.getHeaders().code();

                        switch (responseCode) {
                            case 200: // OK
                                break;
                            case 403: // Forbidden
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 422: // HTTP_UNPROCESSABLE_ENTITY
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            // A 400 here shows its own literal message instead of the shared
                            // bad-request string used by other screens.
                            case 400: // Bad request
                                Toast.makeText(getApplicationContext(), "The mobile no and this device does not matched.", Toast.LENGTH_LONG).show();
                                break;
                            case 401: // Unauthorized
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                        }

                        // For any status other than 200 the activity stays open with the entered
                        // text intact.
                        if (responseCode != 200)
                            return;

                        Feedback feedback = result.getResult();
                        // On 200 a success toast is shown and finish() returns to the previous
                        // screen.
                        Toast.makeText(getApplicationContext(),"Record Save Sucessfully", Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                });

    }
}
