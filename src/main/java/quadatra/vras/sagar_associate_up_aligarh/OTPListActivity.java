/*
 * Fetches the list of OTP records from the server and shows it in a ListView that can be searched
 * by mobile number. The downloaded records are kept in a master list, OTPs, while the adapter's
 * own OTPs list holds only the rows on screen; FilterRecords rebuilds that visible list from the
 * master list. LoadData runs once from onCreate, after the adapter exists, and its callback fills
 * the master list only on an HTTP 200 reply. The search box in the options menu calls
 * FilterRecords on every text change.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import quadatra.vras.sagar_associate_up_aligarh.models.OTP;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.OTPListAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.util.ArrayList;
import java.util.List;

public class OTPListActivity extends AppCompatActivity {
    private MaterialToolbar materialToolbar;
    private ListView lvList;
    private ProgressBar progress_circular;
    private OTPListAdapter OTPAdapter;
    /**
     * Master copy of the last successful download; filtering never changes it, so an empty query
     * can always restore every row.
     */
    private List<OTP> OTPs = new ArrayList<>();

    /**
     * Rebuilds the adapter's list from the master list: an empty query copies every record,
     * otherwise only records whose MobileNo contains the query, ignoring case. For example, the
     * query "98" keeps a record with MobileNo "9876543210" and drops "7012345678".
     */
    private void FilterRecords(String text) {
        OTPAdapter.OTPs.clear();
        OTPAdapter.notifyDataSetChanged();
        if (text.length() == 0) {
            OTPAdapter.OTPs.addAll(OTPs);
        } else {
            // Both sides are lower-cased so the match does not depend on letter case.
            String lowerText = text.toLowerCase();
            for (OTP OTP : OTPs) {
                if (OTP.MobileNo.toLowerCase().contains(lowerText)) {
                    OTPAdapter.OTPs.add(OTP);
                }
            }
        }
        OTPAdapter.notifyDataSetChanged();
    }

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otplist);

        materialToolbar = this.findViewById(R.id.materialToolbar);
        lvList = this.findViewById(R.id.lvList);
        progress_circular = this.findViewById(R.id.progress_circular);
        setSupportActionBar(materialToolbar);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        // LoadData clears OTPAdapter.OTPs, so the adapter must be created and attached here before
        // LoadData is called below.
        OTPAdapter = new OTPListAdapter(this.getApplicationContext());
        lvList.setAdapter(OTPAdapter);

        LoadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_seizer_list_activity, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        // Returning false from both callbacks leaves the SearchView's default handling in place;
        // only text changes filter the list, and submit does nothing extra.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter the list when text is changed
                FilterRecords(query);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void LoadData() {
        // The visible rows are emptied while the request runs, but the master list keeps its old
        // contents until a 200 reply replaces them.
        OTPAdapter.OTPs.clear();
        OTPAdapter.notifyDataSetChanged();

        String Url = getString(R.string.api_base_url) + "api/AppUsers/GetOTPs";
        progress_circular.setVisibility(View.VISIBLE);
        // Gson turns the reply body into a List<OTP> through the TypeToken, and withResponse
        // exposes the HTTP status code checked in the callback; the request carries the signed-in
        // user's bearer token.
        Ion.with(this)
                .load(Url)
                .addHeader("Authorization", App.GetSignedAppUser(this.getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<OTP>>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<List<OTP>>>() {
                    @Override
                    public void onCompleted(Exception exception, Response<List<OTP>> response) {
                        // The spinner is hidden on every completion, whether the request succeeds
                        // or fails.
                        progress_circular.setVisibility(View.GONE);

                        // Any exception, including a network or parsing failure, shows the same
                        // not-connected message and leaves the list empty.
                        if (exception != null) {
                            Toast.makeText(OTPListActivity.this.getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }

                        int HTTPStatusCode = response.getHeaders().code();
                        // 401 and 403 show the same unauthorized message; 200 adds no message; any
                        // code not listed shows the unknown-error text.
                        switch (HTTPStatusCode) {
                            case 401:
                                Toast.makeText(OTPListActivity.this.getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 403:
                                Toast.makeText(OTPListActivity.this.getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 400:
                                Toast.makeText(OTPListActivity.this.getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(OTPListActivity.this.getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            case 200:
                                break;
                            default:
                                Toast.makeText(OTPListActivity.this.getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        // Every non-200 reply stops here after its toast, so the master list keeps
                        // whatever it held before.
                        if (HTTPStatusCode != 200) {
                            return;
                        }

                        List<OTP> OTPs = response.getResult();
                        // The reply replaces the master list, then FilterRecords("") shows every
                        // record; text already typed in the search box is not reapplied until it
                        // changes.
                        OTPListActivity.this.OTPs.clear();
                        OTPListActivity.this.OTPs.addAll(OTPs);
                        OTPListActivity.this.FilterRecords("");
                    }
                });

    }

}
