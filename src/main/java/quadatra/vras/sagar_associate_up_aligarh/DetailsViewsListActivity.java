/*
 * Shows vehicle detail views fetched for one app user and a from/to date range, and lets the user
 * download the same range as a PDF report. onCreate wires the toolbar, list and adapter and fills
 * both date fields with App.GetCurrentDate_Server_Format(), but it loads nothing. LoadData runs in
 * two cases: after a date is picked and both fields pass IsValidated, or after a user is chosen in
 * UsersListActivity. AppUserId, txtFrom and txtTo are shared state read by both the list request
 * and the PDF URL, so whatever they hold at click time is what gets sent. Tapping a row hands that
 * row's fields to DetailsViewManagerActivity as extras.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import quadatra.vras.sagar_associate_up_aligarh.models.AppUserListItem;
import quadatra.vras.sagar_associate_up_aligarh.models.VehicleDetailsView;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.DetailsViewListAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DetailsViewsListActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches to recognise the UsersListActivity result.
     */
    private static final int User_List_DIALOG_ACTIVITY = 1;

    private MaterialToolbar materialToolbar;
    private ListView lvList;
    private ProgressBar progress_circular;
    private TextInputLayout txtIFrom;
    private EditText txtFrom;
    private TextInputLayout txtITo;
    private EditText txtTo;
    private TextView lblUserName;

    /**
     * The selected user, sent as AppUserId in both requests; it stays 0 until a user is picked, so
     * a date change made before that queries with AppUserId=0.
     */
    private int AppUserId = 0;

    /**
     * LoadData changes its VehicleDetailsViews list directly and then calls notifyDataSetChanged
     * so the ListView redraws.
     */
    private DetailsViewListAdapter DetailsViewAdapter;

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private Toolbar.OnMenuItemClickListener materialToolbar_OnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // The dates are read raw, without IsValidated, so the PDF URL carries whatever text
            // the fields hold.
            String ToDate = txtTo.getText().toString();
            String FromDate = txtFrom.getText().toString();
            // Only the PDF item is handled; returning false for every item leaves the click event
            // unconsumed.
            if (menuItem.getItemId() == R.id.menu_details_view_pdf) {
                // Uses the same date range and user as the list, plus ReportFormat=pdf; for user
                // 5, DownloaderActivity gets this URL, a title and a file name of the form
                // details_view_report_5_<from>_<to>.pdf.
                String url = getString(R.string.api_base_url) +
                        String.format("api/VehicleDetailsViews/GetVehicleDetailViewsReport?&FromDate=%s&ToDate=%s&AppUserId=%s&ReportFormat=%s",
                                FromDate, ToDate, AppUserId, "pdf");
                Intent intent = new Intent(DetailsViewsListActivity.this, DownloaderActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("Title", "DetailsViewReport");
                intent.putExtra("FileName", "details_view_report_" + AppUserId + "_" + FromDate + "_" + ToDate + ".pdf");
                startActivity(intent);
            }
            return false;
        }
    };

    private AdapterView.OnItemClickListener lvList_OnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            // getItemAtPosition asks the adapter for the row, and a null row is skipped rather
            // than opened.
            VehicleDetailsView model = (VehicleDetailsView) adapterView.getItemAtPosition(position);

            if (model == null) return;

            // Each field goes in as a separate extra, and these keys must match what
            // DetailsViewManagerActivity reads.
            Intent intent = new Intent(DetailsViewsListActivity.this, DetailsViewManagerActivity.class);

            intent.putExtra("FullName", model.FullName);
            intent.putExtra("Address", model.Address);

            intent.putExtra("MobileNo", model.MobileNo);
            intent.putExtra("ChasisNo", model.ChasisNo);

            intent.putExtra("VehicleNo", model.VehicleNo);
            intent.putExtra("Model", model.Model);

            intent.putExtra("Latitude", model.Latitude);
            intent.putExtra("Longitude", model.Longitude);

            intent.putExtra("ViewedOn", model.ViewedOn);
            intent.putExtra("CreatedOn", model.CreatedOn);

            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_views_list);

        materialToolbar = findViewById(R.id.materialToolbar);
        lvList = findViewById(R.id.lvList);
        progress_circular = findViewById(R.id.progress_circular);
        txtIFrom = findViewById(R.id.txtIFrom);
        txtFrom = findViewById(R.id.txtFrom);
        txtITo = findViewById(R.id.txtITo);
        txtTo = findViewById(R.id.txtTo);
        lblUserName = findViewById(R.id.lblUserName);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        materialToolbar.setOnMenuItemClickListener(materialToolbar_OnMenuItemClickListener);

        // The adapter is given the application context rather than the activity.
        DetailsViewAdapter = new DetailsViewListAdapter(getApplicationContext());

        lvList.setOnItemClickListener(lvList_OnItemClickListener);
        lvList.setAdapter(DetailsViewAdapter);

        // Both fields start on the same day, so picking a date on one side forms a range with the
        // other; no load is started here.
        String date = App.GetCurrentDate_Server_Format();
        txtFrom.setText(date);
        txtTo.setText(date);

    }

    /**
     * Clears the list first so stale rows disappear while the request runs, then fetches the rows
     * for AppUserId and the two field values as JSON, with the spinner shown until the callback.
     * AppUserId is concatenated into the format string itself, and only the two dates go through
     * %s. Any status other than 200 ends in a toast and leaves the list empty.
     */
    private void LoadData() {
        DetailsViewAdapter.VehicleDetailsViews.clear();
        DetailsViewAdapter.notifyDataSetChanged();

        String url = getString(R.string.api_base_url) + String.format("api/VehicleDetailsViews/GetVehicleDetailViews?AppUserId=" + AppUserId + "&FromDate=%s&ToDate=%s", txtFrom.getText().toString(), txtTo.getText().toString());

        progress_circular.setVisibility(View.VISIBLE);
        Ion.with(DetailsViewsListActivity.this)
                .load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<VehicleDetailsView>>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<List<VehicleDetailsView>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<VehicleDetailsView>> result) {

                        // The spinner is hidden before any branch, so it does not stay visible
                        // after an error.
                        progress_circular.setVisibility(View.GONE);

                        // A transport failure, where e is non-null, is reported as no internet
                        // whatever its cause, and result is not read in that case.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }

                        // HTTP status taken from the response headers; 401 and 403 share one
                        // message, and any code not listed, including other 2xx codes, falls to
                        // error_unknown.
                        int ResponseCode = result.getHeaders().code();
                        switch (ResponseCode) {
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
                                break;
                        }

                        if (ResponseCode != 200) return;

                        // Rows are replaced, not appended, so a second load that ran at the same
                        // time does not add its rows to these.
                        DetailsViewAdapter.VehicleDetailsViews.clear();
                        DetailsViewAdapter.VehicleDetailsViews.addAll(result.getResult());
                        DetailsViewAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Opens a Holo-styled date picker preset to today rather than to the field's current text,
     * with a transparent window background.
     */
    public void txtFrom_OnClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, txtFrom_OnDateSet, year, month, day);
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.show();
    }
    DatePickerDialog.OnDateSetListener txtFrom_OnDateSet = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            // DatePicker and Calendar both use zero-based months, so a picked month of 0 formats
            // as 01 under MM, while the day is kept as picked.
            Calendar c = Calendar.getInstance();
            c.set(year, month, dayOfMonth);
            String dateString = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

            txtFrom.setText(dateString);

            // A load starts only when both fields hold a valid date; otherwise the error set by
            // IsValidated stays on the failing field.
            if (!IsValidated()) return;

            LoadData();
        }
    };

    public void txtTo_OnClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth, txtTo_OnDateSet, year, month, day);
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        datePickerDialog.show();
    }
    DatePickerDialog.OnDateSetListener txtTo_OnDateSet = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            // Same conversion as for the from date: a zero-based month, formatted as yyyy-MM-dd.
            Calendar c = Calendar.getInstance();
            c.set(year, month, dayOfMonth);
            String dateString = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

            txtTo.setText(dateString);

            if (!IsValidated()) return;

            LoadData();
        }
    };

    /**
     * Checks both fields against yyyy-MM-dd with month 01–12 and day 01–31, setting or clearing
     * each TextInputLayout error. Both fields are checked on every call, so one call refreshes
     * both error states, and true comes back only when count reaches 2. Whether from comes before
     * to is not compared.
     */
    public boolean IsValidated(){
        String from = txtFrom.getText().toString().trim();
        String to = txtTo.getText().toString().trim();

        int count = 0;
        String regex = "^\\d{4}\\-(0[1-9]|1[012])\\-(0[1-9]|[12][0-9]|3[01])$";

        if(!from.matches(regex)){
            txtIFrom.setError("from");
        }else{
            txtIFrom.setError(null);
            count++;
        }

        if(!to.matches(regex)){
            txtITo.setError("to");
        }else{
            txtITo.setError(null);
            count++;
        }

        return count == 2;
    }

    /**
     * Opens the user list in dialog mode, and the chosen user comes back through onActivityResult
     * under User_List_DIALOG_ACTIVITY.
     */
    public void btnUsers_OnClick(View view) {
        Intent intent = new Intent(this, UsersListActivity.class);
        intent.putExtra("IsDialog", true);
        startActivityForResult(intent, User_List_DIALOG_ACTIVITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case User_List_DIALOG_ACTIVITY:
                // A cancelled pick leaves the current user and the list unchanged.
                if (resultCode != Activity.RESULT_OK) return;

                AppUserListItem Model = new AppUserListItem();
                // If the AppUserId extra is missing, 1 is used.
                Model.AppUserId = data.getIntExtra("AppUserId", 1);
                Model.FirstName = data.getStringExtra("FirstName");
                Model.LastName = data.getStringExtra("LastName");
                lblUserName.setText(Model.FirstName + " " + Model.LastName);

                AppUserId = Model.AppUserId;

                // Reloads at once with the new user, without calling IsValidated, so the current
                // field text goes to the server as it is.
                LoadData();
                break;
        }
    }
}
