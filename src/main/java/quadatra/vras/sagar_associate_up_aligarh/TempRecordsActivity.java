/*
 * Collects one temporary vehicle record from a form, checks the vehicle number's format, and POSTs
 * the fields as JSON to the server's CreateTempRecord endpoint with the signed-in user's bearer
 * token. btnSubmit_OnClick always runs IsValidated first and sends nothing if it fails. When the
 * server replies 200, the saved fields go back to the launching screen as RESULT_OK extras and the
 * screen closes. Any other outcome shows a toast and leaves the form open for another try.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.TempRecord;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.net.HttpURLConnection;
import java.util.regex.Pattern;

public class TempRecordsActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;
    public TextInputLayout txtIVehicleNumber;
    public EditText txtVehicleNumber, txtBankName,  txtCustomerName, txtVehicleModel, txtChasisNo;
    public MaterialButton btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_records);

        materialToolbar = findViewById(R.id.materialToolbar);
        txtIVehicleNumber = findViewById(R.id.txtIVehicleNumber);
        txtVehicleNumber = findViewById(R.id.txtVehicleNumber);
        txtBankName = findViewById(R.id.txtBankName);
        txtCustomerName = findViewById(R.id.txtCustomerName);
        txtVehicleModel = findViewById(R.id.txtVehicleModel);
        txtChasisNo = findViewById(R.id.txtChasisNo);
        btnSubmit = findViewById(R.id.btnSubmit);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
    }

    /**
     * Returns true only when the trimmed vehicle number fully matches one of three patterns. On a
     * mismatch it puts the error on the TextInputLayout, not the EditText, and returns false. A
     * passing value clears any earlier error.
     */
    public boolean IsValidated() {
        // Vehicle No Validation
        final Pattern expStdNo = Pattern.compile("[A-Z]{2}-\\d+-[A-Z]*-\\d{4}|[A-Z]{2}-\\d+-\\d{4}|\\d{2}-[A-Z]{2}-\\d{4}-[A-Z]{2}");
        // matches() needs the whole string to fit, and letters must be uppercase. "MH-01-XX-0001"
        // fits the first alternative, "MH-01-0001" the second and "12-BH-1234-AB" the third.
        // "mh-01-xx-0001" and "MH01XX0001" fail. Because [A-Z]* may be empty, "MH-01--0001" also
        // passes.
        String vehno = txtVehicleNumber.getText().toString().trim();
        if (!expStdNo.matcher(vehno).matches()) {
            txtIVehicleNumber.setError("Vehicle no in proper format (eg. MH-01-XX-0001");
            return false;
        } else {
            txtIVehicleNumber.setError(null);
        }
        return true;
    }

    public void btnSubmit_OnClick(View view) {
        if (!IsValidated())
            return;
        final String api_url = getString(R.string.api_base_url) + "api/TempRecords/CreateTempRecord";
        JsonObject json = new JsonObject();
        // Sent trimmed, as validation checked it.
        json.addProperty("VehicleNo", txtVehicleNumber.getText().toString().trim());
        json.addProperty("ChasisNo", txtChasisNo.getText().toString());
        json.addProperty("Model", txtVehicleModel.getText().toString());
        json.addProperty("BranchNameImptd", txtBankName.getText().toString());
        json.addProperty("CustomerName", txtCustomerName.getText().toString());
        // The body is parsed into a TempRecord through the TypeToken, and withResponse keeps the
        // headers so the status code can be read. onCompleted runs later, once the reply or a
        // failure arrives.
        Ion.with(getApplicationContext())
                .load("POST", api_url)
                .addHeader("Authorization",App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .setJsonObjectBody(json)
                .as(new TypeToken<TempRecord>() { })
                .withResponse()
                .setCallback(new FutureCallback<Response<TempRecord>>() {
                    @Override
                    public void onCompleted(Exception e, Response<TempRecord> result) {
                        // Any exception is reported as a lost connection. The method returns
                        // before touching result, since there is then no usable response.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        int statusCode = result.getHeaders().code();
                        // The switch only picks a toast. 200 passes silently, and 401 and 403
                        // share one message. 422 is written as a literal because HttpURLConnection
                        // defines no constant for it.
                        switch (statusCode) {
                            case HttpURLConnection.HTTP_OK:
                                break;
                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_FORBIDDEN:
                                // Forbidden
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_BAD_REQUEST:
                                // Bad request
                                Toast.makeText(getApplicationContext(), "The mobile no and this device does not matched.", Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                // Unprocessable entity
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        // A second check is needed because the switch breaks rather than returns.
                        if (statusCode != HttpURLConnection.HTTP_OK)
                            return;
                        TempRecord modelResult = result.getResult();
                        Toast.makeText(getApplicationContext(), "Record Save Sucessfully", Toast.LENGTH_LONG).show();
                        // VehicleNo is taken from the field, trimmed as it was sent, while the
                        // other extras come from the server's returned record.
                        // TempRecordsListActivity reads back these exact keys, so the names must
                        // match on both sides.
                        Intent intent = new Intent();
                        intent.putExtra("TempRecordId", modelResult.TempRecordId);
                        intent.putExtra("VehicleNo", txtVehicleNumber.getText().toString().trim());
                        intent.putExtra("ChasisNo", modelResult.ChasisNo);
                        intent.putExtra("Model", modelResult.Model);
                        intent.putExtra("BranchNameImptd", modelResult.BranchNameImptd);
                        intent.putExtra("CustomerName", modelResult.CustomerName);
                        // With RESULT_OK the caller appends the record locally. finish() then
                        // returns to that caller.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * Leaving through the toolbar sets no result, so the caller gets the default canceled code and
     * adds nothing.
     */
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
}
