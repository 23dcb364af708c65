/*
 * Runs the registration screen for a mobile number handed in by the launching intent. It fetches
 * states from the API when it opens, and each pick cascades downward: a state fetches its
 * districts, a district fetches its tehsils, and each fetch clears the picks below it. The
 * Selected* fields, set by the dropdown listeners and reset by the loaders, are the shared state
 * that validation and the final hand-off read. When every field passes validation, it requests an
 * OTP for the number, then passes the trimmed form values, tehsil id and OTP details to
 * RegistrationOTPActivity and finishes. Back navigation in both forms goes to LoginActivity
 * instead.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.District;
import quadatra.vras.sagar_associate_up_aligarh.models.OTP;
import quadatra.vras.sagar_associate_up_aligarh.models.State;
import quadatra.vras.sagar_associate_up_aligarh.models.Tehsil;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.DistrictArrayAdapter;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.StatesArrayAdapter;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.TehsilsArrayAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;
    /**
     * Each TextInputLayout wraps the matching AutoCompleteTextView or EditText and shows that
     * field's validation error; the inner view holds the text.
     */
    public TextInputLayout ddlIState;
    public TextInputLayout ddlIDistrict;
    public TextInputLayout ddlITehsil;
    public AutoCompleteTextView ddlState;
    public AutoCompleteTextView ddlDistrict;
    public AutoCompleteTextView ddlTehsil;
    private EditText txtFirstName;
    private TextInputLayout txtIFirstName;
    private EditText txtLastName;
    private TextInputLayout txtILastName;
    private EditText txtVillage;
    private TextInputLayout txtIVillage;
    private EditText txtPincode;
    private TextInputLayout txtIPincode;
    private EditText txtAddress;
    private TextInputLayout txtIAddress;
    Button btnRegister;
    /**
     * Read once in onCreate from the "MobileNo" extra. It is used both for the OTP request and as
     * an extra for the next screen.
     */
    private String MobileNo;

    /**
     * Set only by the dropdown item listeners. LoadDistricts and LoadTehsils reset the lower
     * levels to null, so a tehsil picked under an earlier state or district can't satisfy
     * IsValidated.
     */
    private State SelectedState;
    private District SelectedDistrict;
    private Tehsil SelectedTehsil;
    /**
     * Replaced by a new instance on every successful load rather than refilled.
     */
    private StatesArrayAdapter StateAdapter;
    private DistrictArrayAdapter DistrictAdapter;
    private TehsilsArrayAdapter TehsilAdapter;
    private List<State> States = new ArrayList<State>();
    private List<District> Districts = new ArrayList<District>();
    private List<Tehsil> Tehsils = new ArrayList<Tehsil>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // This number is used as passed in: it goes unchanged into the GetOTP query string and
        // the extra passed to the OTP screen.
        MobileNo = getIntent().getStringExtra("MobileNo");

        materialToolbar = findViewById(R.id.materialToolbar);

        ddlIState = findViewById(R.id.ddlIState);
        ddlIDistrict = findViewById(R.id.ddlIDistrict);
        ddlITehsil = findViewById(R.id.ddlITehsil);

        ddlState = findViewById(R.id.ddlState);
        ddlDistrict = findViewById(R.id.ddlDistrict);
        ddlTehsil = findViewById(R.id.ddlTehsil);
        txtFirstName = findViewById(R.id.txtFirstName);
        txtIFirstName = findViewById(R.id.txtIFirstName);
        txtLastName = findViewById(R.id.txtLastName);
        txtILastName = findViewById(R.id.txtILastName);
        txtVillage = findViewById(R.id.txtVillage);
        txtIVillage = findViewById(R.id.txtIVillage);
        txtPincode = findViewById(R.id.txtPincode);
        txtIPincode = findViewById(R.id.txtIPincode);
        txtAddress = findViewById(R.id.txtAddress);
        txtIAddress = findViewById(R.id.txtIAddress);
        btnRegister = findViewById(R.id.btnRegister);

        // The toolbar's navigation icon and the system back button share the same route to
        // LoginActivity.
        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);

        ddlState.setOnItemClickListener(ddlState_OnItemClickListener);
        ddlDistrict.setOnItemClickListener(ddlDistrict_OnItemClickListener);
        ddlTehsil.setOnItemClickListener(ddlTehsils_OnItemClickListener);

        // Only the state list is fetched at start. The district and tehsil dropdowns stay without
        // an adapter until a state and then a district are picked.
        LoadStates();
    }

    //region Events

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(RegisterActivity.this,LoginActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void onBackPressed() {
        // Same route as the toolbar back icon, so both ways out end on LoginActivity with this
        // screen removed.
        Intent intent = new Intent(RegisterActivity.this,LoginActivity.class);
        startActivity(intent);
        finish();
    }

    AdapterView.OnItemClickListener ddlState_OnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast relies on the state adapter holding State objects. The null check keeps
            // LoadDistricts from reading StateId off a null state.
            SelectedState = (State) parent.getItemAtPosition(position);
            if(SelectedState == null) return;
            LoadDistricts();
        }
    };

    AdapterView.OnItemClickListener ddlDistrict_OnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The null check guards LoadTehsils, which reads SelectedDistrict.DistrictId.
            SelectedDistrict = (District) parent.getItemAtPosition(position);
            if(SelectedDistrict == null) return;
            LoadTehsils();
        }
    };

    AdapterView.OnItemClickListener ddlTehsils_OnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only records the pick; IsValidated and GetOTP read it later.
            SelectedTehsil = (Tehsil) parent.getItemAtPosition(position);
            if(SelectedTehsil == null) return;
        }
    };

    //endregion

    //region Methods

    private void LoadStates(){
        // The path is appended straight onto the api_base_url resource, so that value has to end
        // with a slash for the URL to be well formed.
        String URL = getString(R.string.api_base_url) + "api/Locations/GetStates";

        // The request runs asynchronously, and the dropdown is filled only inside the callback.
        // Until it completes, the state dropdown has no items.
        Ion.with(RegisterActivity.this)
                .load(URL)
                .as(new TypeToken<List<State>>(){})
                .withResponse()
                .setCallback(new FutureCallback<Response<List<State>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<State>> result) {
                        // Any exception Ion reports is shown with the no-internet message, and the
                        // callback stops before reading result.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // This switch only chooses a toast: 401 and 403 share the unauthorized
                        // message, and 200 shows nothing.
                        switch (result.getHeaders().code()){
                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_FORBIDDEN:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_BAD_REQUEST:
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_OK:
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        // A separate check is needed because the switch only shows a message. For
                        // example, a 422 shows the unprocessable toast, then returns here and
                        // leaves the state list unchanged.
                        if(result.getHeaders().code() != HttpURLConnection.HTTP_OK) return;


                        List<State> data = result.getResult();
                        // Setting a fresh adapter is what makes the new items appear;
                        // notifyDataSetChanged just refreshes it again.
                        StateAdapter = new StatesArrayAdapter(getApplicationContext(), data);
                        ddlState.setAdapter(StateAdapter);
                        StateAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void LoadDistricts(){
        // Clears any district and tehsil left over from the previous state, text and selection,
        // since the lists they came from are about to be replaced.
        ddlDistrict.setText("");
        ddlTehsil.setText("");
        SelectedDistrict = null;
        SelectedTehsil = null;
        // StateId is appended as is: a state with StateId 9 gives "...GetDistricts?StateId=9". The
        // clearing above runs before the request, so the fields stay empty if the request fails.
        String URL = getString(R.string.api_base_url) + "api/Locations/GetDistricts?StateId=" + SelectedState.StateId;

        Ion.with(RegisterActivity.this)
                .load(URL)
                .as(new TypeToken<List<District>>(){})
                .withResponse()
                .setCallback(new FutureCallback<Response<List<District>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<District>> result) {
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        switch (result.getHeaders().code()){
                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_FORBIDDEN:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_BAD_REQUEST:
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_OK:
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        // On any non-200 status the district dropdown keeps whatever adapter it
                        // had; only its text and SelectedDistrict were cleared above.
                        if(result.getHeaders().code() != HttpURLConnection.HTTP_OK) return;


                        List<District> data = result.getResult();
                        // Districts are built only from the response of the state that was last
                        // picked when this request was sent.
                        DistrictAdapter = new DistrictArrayAdapter(getApplicationContext(), data);
                        ddlDistrict.setAdapter(DistrictAdapter);
                        DistrictAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void LoadTehsils(){
        // Clears the tehsil text and selection for the same reason the district is cleared when
        // the state changes.
        ddlTehsil.setText("");
        SelectedTehsil = null;
        // Needs SelectedDistrict to be non-null, which the district listener ensures before
        // calling here.
        String URL = getString(R.string.api_base_url) + "api/Locations/GetTehsils?DistrictId=" + SelectedDistrict.DistrictId;

        Ion.with(RegisterActivity.this)
                .load(URL)
                .as(new TypeToken<List<Tehsil>>(){})
                .withResponse()
                .setCallback(new FutureCallback<Response<List<Tehsil>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<Tehsil>> result) {
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        switch (result.getHeaders().code()){
                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_FORBIDDEN:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_BAD_REQUEST:
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_OK:
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        // As with districts, a failed response leaves the tehsil text empty and
                        // SelectedTehsil null, so IsValidated will reject the form until a tehsil
                        // is picked.
                        if(result.getHeaders().code() != HttpURLConnection.HTTP_OK) return;


                        List<Tehsil> data = result.getResult();
                        // Once this adapter is set, picking from it sets SelectedTehsil, the only
                        // field IsValidated checks for the location.
                        TehsilAdapter = new TehsilsArrayAdapter(getApplicationContext(), data);
                        ddlTehsil.setAdapter(TehsilAdapter);
                        TehsilAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Every field is checked even after one fails, so all error messages appear at once. The form
     * is valid only when all six checks pass, counted in valid.
     */
    public boolean IsValidated(){
        int valid = 0;
        // String.matches must match the whole string, so the name must be 1 to 30 ASCII letters
        // after trimming. "Ravi" passes, while "Anne Marie" fails on the space and names with
        // accents fail too.
        String nameRegex = "^[a-zA-Z]{1,30}";
        // Exactly six digits after trimming: "123456" passes, while "12345" and "1234567" fail.
        String pincodeRegex = "^[0-9]{6}";
        if (!txtFirstName.getText().toString().trim().matches(nameRegex)) txtIFirstName.setError("Enter valid first name");
        else {
            txtIFirstName.setError(null);
            valid++;
        }
        if (!txtLastName.getText().toString().trim().matches(nameRegex)) txtILastName.setError("Enter your last name.");
        else {
            txtILastName.setError(null);
            valid++;
        }
        // Checks raw length without trimming, so a village of only spaces passes here; GetOTP
        // trims it before sending it on.
        if(txtVillage.getText().toString().length() == 0) txtIVillage.setError("Enter village");
        else {
            txtIVillage.setError(null);
            valid++;
        }
        if(!txtPincode.getText().toString().trim().matches(pincodeRegex)) txtIPincode.setError("Enter pincode");
        else {
            txtIPincode.setError(null);
            valid++;
        }
        // Same untrimmed length check as village, so whitespace-only input counts as present.
        if(txtAddress.getText().toString().length() == 0) txtIAddress.setError("Enter address");
        else {
            txtIAddress.setError(null);
            valid++;
        }
        // A tehsil is picked only after its state and district, so it stands for all three.
        if(SelectedTehsil == null) ddlITehsil.setError("Select tehsil");
        else {
            ddlITehsil.setError(null);
            valid++;
        }
        // 6 equals the number of checked fields; it must change if a field check is added or
        // removed.
        return valid == 6;
    }

    //endregion

    //region Events

    public void btnRegister_OnClick(View view) {
        // Nothing is sent unless all six checks pass; the failed fields already show their errors.
        if(!IsValidated()) return;
        // Not registered in onCreate. Its public signature taking a View is the form a layout
        // onClick attribute calls.
        GetOTP();
    }

    //endregion

    private void GetOTP(){
        // MobileNo is concatenated without encoding. If the extra was absent it is null, and Java
        // string concatenation puts the text "null" into the query.
        String URL = getString(R.string.api_base_url) + "api/AppUsers/GetOTP?MobileNo=" + MobileNo;

        // This request uses the application context, while the location requests use the activity.
        Ion.with(getApplicationContext())
                .load(URL)
                .as(new TypeToken<OTP>(){})
                .withResponse()
                .setCallback(new FutureCallback<Response<OTP>>() {
                    @Override
                    public void onCompleted(Exception e, Response<OTP> result) {
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        switch (result.getHeaders().code()){
                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_FORBIDDEN:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_BAD_REQUEST:
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_OK:
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        // On any non-200 status the user stays on this screen with the form intact
                        // and can press register again.
                        if(result.getHeaders().code() != HttpURLConnection.HTTP_OK) return;


                        // Only OTPId and ExpiredOn are read from the response and forwarded.
                        OTP data = result.getResult();

                        Intent intent = new Intent(RegisterActivity.this,RegistrationOTPActivity.class);
                        intent.putExtra("MobileNo",MobileNo);
                        // Each text value is trimmed, so the next screen gets the same name and
                        // pincode text that the regexes checked.
                        intent.putExtra("FirstName",txtFirstName.getText().toString().trim());
                        intent.putExtra("LastName",txtLastName.getText().toString().trim());
                        intent.putExtra("Village",txtVillage.getText().toString().trim());
                        intent.putExtra("Pincode",txtPincode.getText().toString().trim());
                        intent.putExtra("Address",txtAddress.getText().toString().trim());
                        // SelectedTehsil is read when the response arrives, not when the button
                        // was pressed. A state or district pick made while the request was in
                        // flight resets it to null, and then no TehsilId extra is sent.
                        if(SelectedTehsil != null) intent.putExtra("TehsilId",SelectedTehsil.TehsilId);
                        intent.putExtra("OTPId",data.OTPId);
                        intent.putExtra("ExpiredOn",data.ExpiredOn);
                        startActivity(intent);
                        // Finishing removes this screen, so backing out of the OTP screen does not
                        // return to this form.
                        finish();
                    }
                });
    }
}
