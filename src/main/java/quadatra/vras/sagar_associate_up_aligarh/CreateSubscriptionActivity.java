/*
 * Lets a user create a subscription for one app user whose details arrive as Intent extras.
 * onCreate copies those extras into an AppUserListItem, shows the name and mobile number, and
 * pre-fills the From and To fields with today and today plus 30 days. Saving parses the amount and
 * uses Ion to POST a JSON body to the CreateSubscription endpoint. The callback maps the HTTP
 * status to a toast, and only a 200 sets RESULT_OK and closes the activity.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.AppUserListItem;
import quadatra.vras.sagar_associate_up_aligarh.models.Subscription;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CreateSubscriptionActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;
    private TextView lblFullName;
    private TextView lblMobileNo;
    private TextInputLayout txtIFrom;
    private EditText txtFrom;
    private TextInputLayout txtITo;
    private EditText txtTo;
    private TextInputLayout txtIAmount;
    private EditText txtAmount;

    private CheckBox cbIsDebitAmount;

    /**
     * Rebuilt from the launching Intent in onCreate. Its AppUserId is the only field sent to the
     * server; the name parts and mobile number are only displayed.
     */
    private AppUserListItem SelectedSeizer;
    Button btnSave;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_subscription);

        SelectedSeizer = new AppUserListItem();
        Intent intent = getIntent();
        // Missing int and boolean extras fall back to 0 and false, while missing string extras
        // come back as null.
        SelectedSeizer.AppUserId = intent.getIntExtra("AppUserId", 0);
        SelectedSeizer.FirstName = intent.getStringExtra("FirstName");
        SelectedSeizer.MiddleName = intent.getStringExtra("MiddleName");
        SelectedSeizer.LastName = intent.getStringExtra("LastName");
        SelectedSeizer.MobileNo = intent.getStringExtra("MobileNo");
        SelectedSeizer.Address = intent.getStringExtra("Address");
        SelectedSeizer.IsActive = intent.getBooleanExtra("IsActive", false);
        SelectedSeizer.IsAdmin = intent.getBooleanExtra("IsAdmin", false);
        SelectedSeizer.CanProfileChange = intent.getBooleanExtra("CanProfileChange", false);


        materialToolbar = findViewById(R.id.materialToolbar);
        lblFullName = findViewById(R.id.lblFullName);
        lblMobileNo = findViewById(R.id.lblMobileNo);
        txtIFrom = findViewById(R.id.txtIFrom);
        txtFrom = findViewById(R.id.txtFrom);
        txtITo = findViewById(R.id.txtITo);
        txtTo = findViewById(R.id.txtTo);
        txtIAmount = findViewById(R.id.txtIAmount);
        txtAmount = findViewById(R.id.txtAmount);
        btnSave = findViewById(R.id.btnSave);
        cbIsDebitAmount = findViewById(R.id.cbIsDebitAmount);

        btnSave = findViewById(R.id.btnSave);

        lblFullName.setText(SelectedSeizer.FirstName + " " + SelectedSeizer.MiddleName + " " + SelectedSeizer.LastName);

        lblMobileNo.setText(SelectedSeizer.MobileNo);

        // The toolbar's navigation icon only finishes the activity, so no result is set on that
        // path.
        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);

        // Set From & To Date
        Calendar startCalendar = Calendar.getInstance();

        int year = startCalendar.get(Calendar.YEAR);
        int month = startCalendar.get(Calendar.MONTH);
        int day = startCalendar.get(Calendar.DAY_OF_MONTH);

        // c starts at the current time of day, and set(year, month, day) replaces only the date
        // fields; the yyyy-MM-dd pattern below drops the time anyway.
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);

        // MM is the month here, since mm would be minutes. The formatted From string is later sent
        // to the server unchanged as FromDate.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String from = sdf.format(c.getTime());
        // Calendar.add rolls over month and year ends, so the 15th of a 31-day month becomes the
        // 14th of the next month. The span is a fixed 30 days, not one calendar month.
        c.add(Calendar.DAY_OF_MONTH, 30);
        String to = sdf.format(c.getTime());

        txtFrom.setText(from);
        txtTo.setText(to);
    }

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * A public void method taking a View is the shape Android requires for a handler named in a
     * layout's onClick attribute. It only delegates.
     */
    public void btnSave_OnClick(View view) {
        CreateSubscription();
    }

    private void CreateSubscription() {

        // api_base_url is joined by plain concatenation, so it must end with a slash for the path
        // to land correctly.
        String apiFullUrl = getString(R.string.api_base_url) + "api/Subscriptions/CreateSubscription";

        // The From text is sent exactly as it appears in the field. The To field is not read when
        // saving.
        String fromDate = txtFrom.getText().toString();

        // An empty or non-numeric amount is refused on the field before any request is sent.
        double amount;
        try {
            amount = Double.parseDouble(txtAmount.getText().toString());
        } catch (NumberFormatException ex) {
            txtIAmount.setError("Enter amount");
            return;
        }
        // Double.parseDouble accepts forms such as "150" or "1.5e2", and both give 150.0. After a
        // good parse the error is cleared so that a message from an earlier attempt does not
        // linger.
        txtIAmount.setError(null);

        boolean isDebit = cbIsDebitAmount.isChecked();


        // The body carries four properties: AppUserId, FromDate, Price and DebitFromAccount, the
        // last read straight from the checkbox.
        JsonObject json = new JsonObject();
        json.addProperty("AppUserId", SelectedSeizer.AppUserId);
        json.addProperty("FromDate", fromDate);
        json.addProperty("Price", amount);
        json.addProperty("DebitFromAccount", cbIsDebitAmount.isChecked());

        // The button is disabled while the request is in flight, so repeated taps do not send
        // duplicate POSTs; the callback restores it.
        btnSave.setText("PLEASE WAIT");
        btnSave.setEnabled(false);


        Ion.with(this)
                .load("POST", apiFullUrl)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .setJsonObjectBody(json)
                .as(new TypeToken<Subscription>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<Subscription>>() {
                    @Override
                    public void onCompleted(Exception e, Response<Subscription> result) {
                        // The button is restored first so it is usable again on every outcome,
                        // including the failures that return early below.
                        btnSave.setText("SAVE");
                        btnSave.setEnabled(true);
                        // A non-null exception means there is no usable response, for example
                        // after a failed connection. result is not touched in that case.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Status 200 falls through without a message, 401 and 403 share the
                        // unauthorized text, 422 and 400 each have their own text, and any other
                        // code shows the unknown-error string.
                        switch (result.getHeaders().code()) {
                            case 200:
                                break;
                            case 403:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), "There is an active subscription found. you can not add subscription.", Toast.LENGTH_LONG).show();
                                break;
                            case 400:
                                Toast.makeText(getApplicationContext(), "The mobile no and this device does not matched.", Toast.LENGTH_LONG).show();
                                break;
                            case 401:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        // Every non-200 code has already shown its toast, so only 200 reaches the
                        // success path. The parsed Subscription body is not used.
                        if (result.getHeaders().code() != 200) {
                            return;
                        }

                        Toast.makeText(getApplicationContext(), "Subscription added successfully", Toast.LENGTH_LONG).show();

                        // RESULT_OK tells a caller that started this screen for a result that a
                        // subscription was created.
                        setResult(RESULT_OK);
                        finish();

                    }
                });
    }

}
