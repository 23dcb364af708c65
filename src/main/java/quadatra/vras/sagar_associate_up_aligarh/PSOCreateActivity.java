/*
 * Builds a repossession report for one vehicle and downloads it into the public Downloads folder.
 * The loan and vehicle details arrive as intent extras and are shown as labels. Two GET requests
 * fill the finance spinner and the letter-type spinner. Spinner listeners keep the current choices
 * in selectedFileType, selectedFinanceId and selectedLetterId. The create button reads those
 * fields, the extras and two text boxes into a JSON body, POSTs it, and streams the reply into a
 * file. When the download finishes, ShowPSO offers a Snackbar action that opens the file through
 * App.OpenWithViewer. One ProgressDialog, built in onCreate, is reused for every download.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import quadatra.vras.sagar_associate_up_aligarh.models.LetterRepo;
import quadatra.vras.sagar_associate_up_aligarh.models.RepoKit;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PSOCreateActivity extends AppCompatActivity {
    private MaterialToolbar materialToolbar;
    private TextView lblLoanNo;
    private TextView lblCustomerName;
    private TextView lblVehicleNo;
    private TextView lblModel;
    private TextView lblBranch;
    private TextView lblChassis;
    private EditText txtVehicleLocation;
    private EditText txtPSOName;
    private Spinner financeSpinner;
    private Spinner fileformatSpinner;
    private Spinner letterTypeSpinner;
    private Button btnPSOCreate;
    /**
     * The order must match the format spinner's positions, because its listener indexes this array
     * by position; the chosen string is also sent as ReportFormat.
     */
    String[] fileTypes = {"Word", "PDF"};

    private String Status;
    private String NPVARecordId;
    private String LoanNo;
    private String CustomerName;
    private String VehicleNo;
    private String Model;
    private String Branch;
    private String ChassisNo;
    private String EngineNo;
    /**
     * Filled by loadFinance and used as the finance spinner's backing list; it is only appended
     * to, once per onCreate.
     */
    private List<RepoKit> financeList = new ArrayList<>();
    /**
     * Filled by loadLetterType in the same way, for the letter-type spinner.
     */
    private List<LetterRepo> LetterTypeList = new ArrayList<>();
    ProgressDialog progressDialog;
    /**
     * Null until the matching spinner reports a selection; the create button sends whatever these
     * hold when it is tapped.
     */
    String selectedFileType;
    String selectedFinanceId;
    String selectedLetterId;

    /**
     * Reports a finished download with an indefinite Snackbar that stays until it is dismissed or
     * OPEN is tapped. The extension is taken from the last dot in the file name, so
     * "REPO_KIT_X_Y.pdf" gives ".pdf", and it is only logged.
     */
    public void ShowPSO(View view, File file) {
        Log.d("msg_data", file.getAbsolutePath());
        String fileExt = file.getName().substring(file.getName().lastIndexOf("."));
        Log.d("msg_data", "fileExt: " + fileExt);
        // The message assumes the file sits in Download/, which holds for files written by the
        // create button's handler.
        Snackbar.make(view, String.format("File downloaded: Download/%s", file.getName()), Snackbar.LENGTH_INDEFINITE).setAction("OPEN", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.OpenWithViewer(PSOCreateActivity.this, file);
            }
        }).show();
    }

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private AdapterView.OnItemSelectedListener fileformatSpinner_OnItemSelectedChanged = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 gives "Word" and position 1 gives "PDF".
            selectedFileType = fileTypes[position];
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener financeSpinner_OnItemSelectedChanged = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Get the selected item as a RepoKit object
            RepoKit selectedItem = (RepoKit) parent.getItemAtPosition(position);
            // Retrieve the ID from the selected item
            selectedFinanceId = selectedItem.getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener letterTypeSpinner_OnItemSelectedChanged = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The cast holds because loadLetterType builds this spinner's adapter from LetterRepo
            // items.
            LetterRepo selectedItem = (LetterRepo) parent.getItemAtPosition(position);
            selectedLetterId = selectedItem.getId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private View.OnClickListener btnPSOCreate_OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.d("msg_d", "Downloading");

            // Only the "Word" entry of fileTypes yields ".docx"; every other value, including null
            // before any selection, yields ".pdf".
            String Extension = selectedFileType == "Word" ? ".docx" : ".pdf";
            // The name is REPO_KIT_, then the vehicle number without hyphens, an underscore, a
            // timestamp and the extension. The timestamp is day, month abbreviation, four-digit
            // year, 12-hour hhmmss and the AM/PM marker, upper-cased. For example, vehicle
            // "AB-12-CD" with a PDF gives REPO_KIT_AB12CD_<timestamp>.pdf. The seconds field keeps
            // names apart between taps in different seconds.
            String FileDownloadDestPath = String.format("%s/%s", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), new StringBuilder().append("REPO_KIT").append("_").append(VehicleNo.replace("-", "")).append("_").append(new SimpleDateFormat("ddMMMyyyy_hhmmss_a").format(new Date()).toUpperCase()).append(Extension).toString());

            String Url = getString(R.string.api_base_url) + "api/Reports/CreateRepoKitReport";

            // The property names are sent exactly as written here. CustomerAddress is always an
            // empty string, and the three selection fields are added as they stand, even if null.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("VehicleNo", VehicleNo);
            jsonObject.addProperty("ChasisNo", ChassisNo);
            jsonObject.addProperty("EngineNo", EngineNo);
            jsonObject.addProperty("Model", Model);
            jsonObject.addProperty("CustomerName", CustomerName);
            jsonObject.addProperty("CustomerAddress", "");
            jsonObject.addProperty("AgreementNo", LoanNo);
            jsonObject.addProperty("ReportFormat", selectedFileType);
            jsonObject.addProperty("RepoKitId", selectedFinanceId);
            // Both text boxes are trimmed, so blank input is sent as an empty string.
            jsonObject.addProperty("PSOName", txtPSOName.getText().toString().trim());
            jsonObject.addProperty("Location", txtVehicleLocation.getText().toString().trim());
            jsonObject.addProperty("LetterId", selectedLetterId);


            // The same dialog is also handed to Ion below so it can track the download.
            progressDialog.show();

            File destFile = new File(FileDownloadDestPath);

            // write(destFile) streams the POST reply body into destFile, and the callback receives
            // that File; the request carries the signed-in user's bearer token.
            Ion.with(PSOCreateActivity.this).load("POST", Url)
                    .addHeader("Authorization", App.GetSignedAppUser(PSOCreateActivity.this.getApplicationContext()).GetBearerToken()).progressDialog(progressDialog)
                    .setJsonObjectBody(jsonObject)
                    .write(destFile)
                    .setCallback(new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, File file) {
                            // The dialog is hidden on both success and failure, so it can be shown
                            // again on the next tap.
                            progressDialog.hide();

                            // On failure the raw exception message is shown and no Snackbar
                            // appears.
                            if (e != null) {
                                Toast.makeText(PSOCreateActivity.this.getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                return;
                            }

                            // The Snackbar is anchored to the view_snack_bar view of this layout.
                            ShowPSO(findViewById(R.id.view_snack_bar), file);

                        }
                    });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psocreate);

        Intent intent = getIntent();
        // Every extra except Status and RecordId is trimmed, so those extras must be present when
        // the activity is started.
        Status = intent.getStringExtra("Status");
        NPVARecordId = intent.getStringExtra("RecordId");
        LoanNo = intent.getStringExtra("LoanNo").trim();
        CustomerName = intent.getStringExtra("CustomerName").trim();
        VehicleNo = intent.getStringExtra("VehicleNo").trim();
        Model = intent.getStringExtra("Model").trim();
        Branch = intent.getStringExtra("Branch").trim();
        ChassisNo = intent.getStringExtra("ChassisNo").trim();
        EngineNo = intent.getStringExtra("EngineNo").trim();

        materialToolbar = this.findViewById(R.id.materialToolbar);
        lblLoanNo = this.findViewById(R.id.lblLoanNo);
        lblCustomerName = this.findViewById(R.id.lblCustomerName);
        lblVehicleNo = this.findViewById(R.id.lblVehicleNo);
        lblModel = this.findViewById(R.id.lblModel);
        lblBranch = this.findViewById(R.id.lblBranch);
        lblChassis = this.findViewById(R.id.lblChassis);
        txtVehicleLocation = this.findViewById(R.id.txtVehicleLocation);
        txtPSOName = this.findViewById(R.id.txtPSOName);
        financeSpinner = this.findViewById(R.id.financeSpinner);
        fileformatSpinner = this.findViewById(R.id.fileformatSpinner);
        btnPSOCreate = this.findViewById(R.id.btnPSOCreate);
        letterTypeSpinner = this.findViewById(R.id.letterTypeSpinner);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        // The toolbar title shows the Status extra as it was passed in.
        materialToolbar.setTitle(Status);

        lblLoanNo.setText("- " + LoanNo);
        lblCustomerName.setText("- " + CustomerName);
        lblBranch.setText("- " + Branch);
        lblVehicleNo.setText("- " + VehicleNo);
        lblModel.setText("- " + Model);
        lblChassis.setText("- " + ChassisNo);

        // The listener is attached before the adapter and the setSelection(0) call, so the initial
        // "Word" selection reaches selectedFileType.
        fileformatSpinner.setOnItemSelectedListener(fileformatSpinner_OnItemSelectedChanged);
        ArrayAdapter<String> fileformatSpinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, fileTypes);
        fileformatSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fileformatSpinner.setAdapter(fileformatSpinnerAdapter);
        fileformatSpinner.setSelection(0);

        // These listeners are in place before the asynchronous loaders attach their adapters, so
        // the first item of each list is recorded as soon as it is selected.
        financeSpinner.setOnItemSelectedListener(financeSpinner_OnItemSelectedChanged);
        letterTypeSpinner.setOnItemSelectedListener(letterTypeSpinner_OnItemSelectedChanged);
        btnPSOCreate.setOnClickListener(btnPSOCreate_OnClick);


        progressDialog = new ProgressDialog(PSOCreateActivity.this);
        // The dialog cannot be cancelled, which keeps the user on the form until the download
        // callback hides it.
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please wait");

        // Both lookups start together and finish in any order; each fills only its own list and
        // spinner.
        loadFinance();
        loadLetterType();  // Load the letter types when the activity starts

    }

    /**
     * Fetches the finance entries as a JSON array string and turns each element's RepoKitId and
     * FinanceName into a RepoKit. A missing key or invalid JSON raises JSONException, which is
     * only printed; the spinner then gets no adapter, though items parsed before the error stay in
     * financeList.
     */
    private void loadFinance() {
        String url = getString(R.string.api_base_url) + "api/Reports/GetRepoKit";

        Ion.with(this)
                .load("GET", url)
                .asString()
                .setCallback((e, result) -> {
                    if (e == null) {
                        try {
                            JSONArray jsonArray = new JSONArray(result);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String id = jsonObject.getString("RepoKitId");
                                String financeName = jsonObject.getString("FinanceName");
                                financeList.add(new RepoKit(id, financeName));
                            }

                            // Create an adapter for the Spinner
                            ArrayAdapter<RepoKit> adapter = new ArrayAdapter<>(
                                    this, android.R.layout.simple_spinner_item, financeList);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            financeSpinner.setAdapter(adapter);

                            // Notify the adapter about data changes
                            adapter.notifyDataSetChanged();
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    } else {
                        // Handle the exception
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Does the same as loadFinance for letter types, reading LetterId and LetterType from each
     * element into LetterTypeList. On a request or parse failure the error is only printed and the
     * letter spinner gets no adapter.
     */
    private void loadLetterType() {
        String url = getString(R.string.api_base_url) + "api/Reports/GetRepoLetterType";

        Ion.with(this)
                .load("GET", url)
                .asString()
                .setCallback((e, result) -> {
                    if (e == null) {
                        try {
                            JSONArray jsonArray = new JSONArray(result);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String letterId = jsonObject.getString("LetterId");
                                String letterType = jsonObject.getString("LetterType");
                                // Items are appended, so the list holds exactly one copy of each
                                // letter type only because this method runs once per onCreate.
                                LetterTypeList.add(new LetterRepo(letterId, letterType));
                            }

                            // Create an adapter for the Spinner
                            ArrayAdapter<LetterRepo> letterTypeAdapter = new ArrayAdapter<>(
                                    this, android.R.layout.simple_spinner_item, LetterTypeList);
                            letterTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            letterTypeSpinner.setAdapter(letterTypeAdapter);

                            // Notify the adapter about data changes
                            letterTypeAdapter.notifyDataSetChanged();
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    } else {
                        // Handle the exception
                        e.printStackTrace();
                    }
                });
    }
}
