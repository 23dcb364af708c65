/*
 * Collects a finance name, posts it as JSON to the server's create-finance endpoint with the
 * signed-in user's bearer token, and on an HTTP 200 hands the created record back to the caller as
 * Intent extras with RESULT_OK. btnSubmit_OnClick runs IsValidated first and sends nothing if it
 * fails. The network callback maps each status code to a toast, and only the 200 path sets a
 * result and finishes. Toolbar back closes the screen without calling setResult, so the caller
 * gets RESULT_CANCELED.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.Finance;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

public class FinanceEditorActivity extends AppCompatActivity {

    //region "View Attributes"
    private MaterialToolbar materialToolbar;
    public TextInputLayout txtIFinanceName;
    public EditText txtFinanceName;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_editor);
        materialToolbar = findViewById(R.id.materialToolbar);
        txtIFinanceName = findViewById(R.id.txtIFinanceName);
        txtFinanceName = findViewById(R.id.txtFinanceName);
        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
    }

    //region "Events"
    private View.OnClickListener materialToolbar_OnBackClick = (view) -> {
        finish();
    };
    //endregion

    //region "Methods"
    public boolean IsValidated() {
        // Only an empty field fails; a name made of spaces has a length above zero and passes.
        if(txtFinanceName.getText().toString().length()<=0){
            txtIFinanceName.setError("Enter Finance Name");
            return false;
        }
        else{
            // Clearing the error removes the message left by an earlier failed attempt once the
            // user has typed something.
            txtIFinanceName.setError(null);
            return true;
        }
    }
    //endregion

    //region "Clicks"
    public void btnSubmit_OnClick(View view) {
        // Returning here sends no request, and the error set by IsValidated stays under the field.
        if (!IsValidated()) {
            return;
        }

        String api_base_url = getString(R.string.api_base_url);
        // The base string is joined with no separator, so the resource value has to end with a
        // slash for the path to come out right.
        String apiURL = api_base_url + "api/Finances/CreateFinance";

        JsonObject jsonRequest = new JsonObject();
        // The body is a one-property object, {"FinanceName": typed text}, sent exactly as typed
        // without trimming.
        jsonRequest.addProperty("FinanceName", txtFinanceName.getText().toString());

        // withResponse keeps the HTTP headers alongside the Gson-parsed Finance so the callback
        // can read the status code.
        Ion.with(getApplicationContext())
                .load("POST", apiURL)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .setJsonObjectBody(jsonRequest)
                .as(new TypeToken<Finance>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<Finance>>() {
                    @Override
                    public void onCompleted(Exception ex, Response<Finance> response) {
                        int statusCode;
                        // Any non-null exception, whether from transport or from parsing, is
                        // reported as no internet connection, and the screen stays open for
                        // another try.
                        if (ex != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            statusCode = response.getHeaders().code();
                            // 401 and 403 share one message; any code not listed, including other
                            // 2xx codes, falls to the unknown-error toast.
                            switch (statusCode) {
                                case 200:
                                    break;
                                case 400:
                                    Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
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
                            }
                        }
                        // Each non-200 status has already shown its toast and leaves the screen
                        // open with no result set.
                        if (statusCode != 200) {
                            return;
                        }
                        Toast.makeText(getApplicationContext(), "Record Save Sucessfully", Toast.LENGTH_LONG).show();
                        Finance _Finance = response.getResult();
                        Intent data = new Intent();
                        // FinanceListActivity.onActivityResult reads these five keys back by the
                        // same names, so a renamed key there silently becomes 0 or null.
                        data.putExtra("FinanceId", _Finance.FinanceId);
                        data.putExtra("FinanceName", _Finance.FinanceName);
                        data.putExtra("CreatedOn", _Finance.CreatedOn);
                        data.putExtra("ModifiedOn", _Finance.ModifiedOn);
                        data.putExtra("NoOfBranches", _Finance.NoOfBranches);
                        // RESULT_OK together with these extras is what makes the list screen
                        // append the new row.
                        setResult(RESULT_OK, data);
                        FinanceEditorActivity.this.finish();
                    }
                });
    }
    //endregion
}
