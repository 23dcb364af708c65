/*
 * Shows the feedback records the server returns for one mobile or Aadhaar number. onCreate reads
 * that number from the AdharCardNo extra, binds an adapter to the list and then calls LoadData.
 * LoadData needs the adapter to be set already, because it clears the adapter's Feedbacks list
 * first. It sends an authorised GET and shows the spinner until the reply comes. On HTTP 200 it
 * fills the adapter; any other outcome shows a toast and leaves the list empty.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import quadatra.vras.sagar_associate_up_aligarh.models.Feedback;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.FirmFeedbackListAdpater;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.net.HttpURLConnection;
import java.util.List;

public class FeedbackListActivity extends AppCompatActivity {
    //region Fields
    private MaterialToolbar materialToolbar;
    //region Generated Fields
    private ProgressBar progress_circular;
    private RecyclerView lvList;
    //endregion
    private String AdharCardNo;
    /**
     * Holds the rows on screen. LoadData reads and replaces its Feedbacks list directly, then
     * calls notifyDataSetChanged so the RecyclerView redraws.
     */
    private FirmFeedbackListAdpater FirmFeedbackAdapter;
    //endregion
    //region Constructor
    public FeedbackListActivity() {
    }
    //endregion
    //region Events
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    //region Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        //region Find Views
        this.materialToolbar = findViewById(R.id.materialToolbar);
        progress_circular = findViewById(R.id.progress_circular);
        lvList = findViewById(R.id.lvList);
        //endregion
        //region Set Click Event
        this.materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        //endregion
        AdharCardNo = this.getIntent().getStringExtra("AdharCardNo");
        //region Set Adapters & Events
        FirmFeedbackAdapter = new FirmFeedbackListAdpater(getApplicationContext());
        lvList.setAdapter(FirmFeedbackAdapter);
        //endregion
        //region Load Data
        LoadData();
        //endregion
    }
    //endregion

    //endregion
    //region Private Methods
    private void LoadData() {
        //region Clear Existing
        FirmFeedbackAdapter.Feedbacks.clear();
        // Emptying the list before the request means a failed or refused reply shows no rows
        // rather than stale ones.
        FirmFeedbackAdapter.notifyDataSetChanged();
        //endregion
        //region Send Request
        String url = getString(R.string.api_base_url) + "api/PortalFeedback/GetSeizerFeedbackByMobileOrAdhar?MobileOrAadharNo=" + AdharCardNo;
        progress_circular.setVisibility(View.VISIBLE);
        // The signed-in user's bearer token goes in the Authorization header, and the JSON body is
        // parsed into a list of Feedback through the TypeToken.
        Ion.with(this).load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<Feedback>>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<List<Feedback>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<Feedback>> result) {
                        // The spinner is hidden first, so every return path below leaves it off.
                        progress_circular.setVisibility(View.GONE);
                        // Any exception from the request, whatever its cause, is reported as no
                        // internet connection, and nothing is shown in the list.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        int code = result.getHeaders().code();
                        // Each non-200 code gets one toast: 401 and 403 share the unauthorized
                        // message, 400 and 422 have their own, and all other codes get the
                        // unknown-error message. A 200 breaks out silently.
                        switch (code) {
                            case HttpURLConnection.HTTP_OK:
                                break;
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
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        // The switch only reports; this check is what stops a non-200 reply from
                        // filling the list.
                        if (code != HttpURLConnection.HTTP_OK)
                            return;
                        //region Proccess Result
                        FirmFeedbackAdapter.Feedbacks.clear();
                        FirmFeedbackAdapter.Feedbacks.addAll(result.getResult());
                        FirmFeedbackAdapter.notifyDataSetChanged();
                        //endregion
                    }
                });
        //endregion
    }
    //endregion
}
