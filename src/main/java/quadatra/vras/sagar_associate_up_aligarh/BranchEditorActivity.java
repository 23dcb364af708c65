/*
 * Form for creating a branch under the finance passed in by the caller. onCreate reads the
 * FinanceId and FinanceName extras and shows the name in the head-office field. btnSubmit_OnClick
 * runs IsValidated and posts the form as JSON to the CreateBranch endpoint with the signed-in
 * user's bearer token. On a 200 reply it copies the returned Branch into result extras, sets
 * RESULT_OK and finishes. BranchesListActivity reads those extras by the same key strings, so the
 * keys must match on both sides.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.Branch;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.net.HttpURLConnection;

public class BranchEditorActivity extends AppCompatActivity 
 
 {
	//region Variable
	private int FinanceId; 
	/**
	 * Only displayed in the head-office field; the request body built on submit has no head-office
	 * property.
	 */
	private String FinanceName;
	//endregion

	//region ViewId

	public EditText txtAddress;
	public EditText txtBranchName;
	public EditText txtFinanceHeadoffice;
	public EditText txtFirstContactDetails;
	public TextInputLayout txtIBranchName;
	public EditText txtSecondContactDetails;
	public EditText txtThirdContactDetails;
	private MaterialToolbar materialToolbar;

	//endregion

	private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_branch_editor);

		//region Intent
		Intent intent = getIntent(); 
		FinanceId = intent.getIntExtra("FinanceId", 0); 
		FinanceName = intent.getStringExtra("FinanceName");
		//endregion

		//region Init Views

		this.materialToolbar = findViewById(R.id.materialToolbar);
		this.txtIBranchName = findViewById(R.id.txtIBranchName);
		this.txtBranchName = findViewById(R.id.txtBranchName);
		this.txtFinanceHeadoffice = findViewById(R.id.txtFinanceHeadoffice);
		this.txtFirstContactDetails = findViewById(R.id.txtFirstContactDetails);
		this.txtSecondContactDetails = findViewById(R.id.txtSecondContactDetails);
		this.txtThirdContactDetails = findViewById(R.id.txtThirdContactDetails);
		this.txtAddress = findViewById(R.id.txtAddress);


		//endregion

		//region Attach Events

		materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);

		//endregion

		//region Load Data Into Views

		txtFinanceHeadoffice.setText(FinanceName);
		//endregion
	}

	 
	//region Custom Methods
	public boolean IsValidated() {
		// Only the branch name is required, and the check is on raw length. A name of two spaces
		// passes, while an empty field puts the error on its TextInputLayout.
		if (!(txtBranchName.getText().toString().length() > 0)) {
			txtIBranchName.setError("Enter Branch Name");
			return false;
		}
		// Clears an error left by an earlier failed attempt once the name is filled in.
		txtIBranchName.setError(null);


		return true;
	} 

	public void btnSubmit_OnClick(View sender) { 
        // Nothing is sent while validation fails; the error shown by IsValidated is the only
        // feedback.
        if (!IsValidated()) {
            return;
        }
        String url = getString(R.string.api_base_url) + "api/Branches/CreateBranch";
        // Property names must match what the CreateBranch endpoint reads; empty contact and
        // address fields are sent as empty strings.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("BranchName", txtBranchName.getText().toString());
        jsonObject.addProperty("FinanceId", FinanceId);
        jsonObject.addProperty("FirstContactDetails", txtFirstContactDetails.getText().toString());
        jsonObject.addProperty("SecondContactDetails", txtSecondContactDetails.getText().toString());
        jsonObject.addProperty("ThirdContactDetails", txtThirdContactDetails.getText().toString());
        jsonObject.addProperty("Address", txtAddress.getText().toString());

        Ion.with(getApplicationContext())
                .load("POST", url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .setJsonObjectBody(jsonObject)
                .as(new TypeToken<Branch>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<Branch>>() {
                    @Override
                    public void onCompleted(final Exception e, final Response<Branch> response) {

                        // A transport or parsing failure arrives as e and is reported as no
                        // connection.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        int httpStatusCode = response.getHeaders().code();
                        // 403 and 401 share the unauthorized message; 422 has no HttpURLConnection
                        // constant, hence the literal.
                        switch (httpStatusCode) {
                            case HttpURLConnection.HTTP_OK:
                                break;
                            case HttpURLConnection.HTTP_FORBIDDEN:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_BAD_REQUEST:
                                Toast.makeText(getApplicationContext(), "The mobile no and this device does not matched.", Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;

                        }
                        // Only 200 continues; any other code keeps the form open so the user can
                        // submit again.
                        if (httpStatusCode != HttpURLConnection.HTTP_OK)
                            return;

                        // The result extras come from the Branch parsed from the response, not
                        // from the form, so BranchId, CreatedOn and ModifiedOn are whatever the
                        // server returned.
                        Branch branch = response.getResult();
                        Toast.makeText(getApplicationContext(), "Record Save Sucessfully", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent();
                        intent.putExtra("BranchId", branch.BranchId);
                        intent.putExtra("FinanceId", branch.FinanceId);
                        intent.putExtra("BranchName", branch.BranchName);
                        intent.putExtra("FirstContactDetails", branch.FirstContactDetails);
                        intent.putExtra("SecondContactDetails", branch.SecondContactDetails);
                        intent.putExtra("ThirdContactDetails", branch.ThirdContactDetails);
                        intent.putExtra("CreatedOn", branch.CreatedOn);
                        intent.putExtra("ModifiedOn", branch.ModifiedOn);
                        intent.putExtra("TotalRecords", branch.TotalRecords);
                        // RESULT_OK with these extras is what
                        // BranchesListActivity.onActivityResult reads to append the new branch.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

	//endregion
}
