/*
 * Lists the feedback records of the app's configured portal firm and lets the user delete one
 * after confirming. onCreate binds the adapter and its item click listener, then loads only when
 * the firm has a non-zero FeedbackPortalFirmId; with zero it shows a toast and the list stays
 * empty. A tap on a row opens a confirmation dialog whose Yes button calls DeleteFeedBack. A
 * successful delete clears the list and calls LoadData again, so the rows shown come from a fresh
 * server reply. Both requests carry the signed-in user's bearer token.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import quadatra.vras.sagar_associate_up_aligarh.models.Feedback;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.SeizerFeedbacklistAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.net.HttpURLConnection;
import java.util.List;

public class FeedbacksByUsListActivity extends AppCompatActivity {
    //region Fields
    private MaterialToolbar materialToolbar;
    //region Generated Fields
    private ProgressBar progress_circular;
    private RecyclerView lvList;
    //endregion
    private SeizerFeedbacklistAdapter SeizerFeedbackAdapter;
    //endregion
    //region Constructor
    public FeedbacksByUsListActivity() {
    }
    //endregion
    //region Events

    //region Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbacks_by_us_list);
        //region Find Views
        this.materialToolbar = findViewById(R.id.materialToolbar);
        progress_circular = findViewById(R.id.progress_circular);
        lvList = findViewById(R.id.lvList);
        //endregion
        //region Set Click Event
        this.materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        //endregion
        //region Set Adapters & Events
        SeizerFeedbackAdapter = new SeizerFeedbacklistAdapter(getApplicationContext());
        // Tapped rows are handed to lvList_OnItemClickListener, which looks up the record by
        // position in the adapter's Feedbacks list.
        SeizerFeedbackAdapter.onItemClickListener = lvList_OnItemClickListener;
        lvList.setAdapter(SeizerFeedbackAdapter);
        //endregion
        //region Load Data
        if (App.GetFirm(this).FeedbackPortalFirmId == 0) {
            Toast.makeText(getApplicationContext(), "Your app is not configured to view your feedbacks from portal. Please contact software support team", Toast.LENGTH_LONG).show();
            return;
        }
        LoadData();
        //endregion
    }
    //endregion

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private SeizerFeedbacklistAdapter.OnItemClickListener lvList_OnItemClickListener = new SeizerFeedbacklistAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(int position) {
            // The record is looked up now and kept final, so the id passed to DeleteFeedBack is
            // the one tapped, even if the list changes while the dialog is open.
            final Feedback record = SeizerFeedbackAdapter.Feedbacks.get(position);

            // setCancelable(false) stops the back key or an outside touch from closing the dialog,
            // so it ends only through Cancel or Yes.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FeedbacksByUsListActivity.this)
                    .setTitle("Delete Record")
                    .setMessage("Are you sure to delete record?").setCancelable(false).
                            setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only this button sends a delete request; the list changes after the
                            // server answers, not here.
                            DeleteFeedBack(record.FeedbackId);
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    };
    //endregion
    //region Private Methods
    private void LoadData() {
        //region Clear Existing
        SeizerFeedbackAdapter.Feedbacks.clear();
        // Emptying the list before the request means a failed or refused reply leaves no stale
        // rows on screen.
        SeizerFeedbackAdapter.notifyDataSetChanged();
        //endregion
        //region Send Request
        String url = getString(R.string.api_base_url) + "api/PortalFeedback/GetFeedbacksByFirm?FirmId=" + App.GetFirm(this).FeedbackPortalFirmId;
        progress_circular.setVisibility(View.VISIBLE);
        // The firm's FeedbackPortalFirmId is read again for the URL, and the JSON reply is parsed
        // into a list of Feedback through the TypeToken.
        Ion.with(this).load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<Feedback>>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<List<Feedback>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<Feedback>> result) {
                        // The spinner is hidden before any check, so every return path leaves it
                        // off.
                        progress_circular.setVisibility(View.GONE);
                        // Any exception from the request is reported as no internet connection.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        int code = result.getHeaders().code();
                        // Only 200 is silent. 401 and 403 share the unauthorized message, and
                        // every other code gets a toast of its own or the unknown-error one.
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
                        // The switch only reports; this check keeps a non-200 reply from filling
                        // the list.
                        if (code != HttpURLConnection.HTTP_OK)
                            return;
                        //region Proccess Result
                        SeizerFeedbackAdapter.Feedbacks.clear();
                        // The list was cleared just before, so it ends up holding exactly the rows
                        // of this reply.
                        SeizerFeedbackAdapter.Feedbacks.addAll(result.getResult());
                        SeizerFeedbackAdapter.notifyDataSetChanged();
                        //endregion
                    }
                });
        //endregion
    }

    /**
     * Sends the delete as a GET with the id in the query string and reads the body as text, which
     * is not used; only the status code decides what follows. Unlike LoadData, it shows no
     * spinner.
     */
    private void DeleteFeedBack(int feedbackId) {
        String url = getString(R.string.api_base_url) + "api/PortalFeedback/DeleteFeedback?FeedbackId=" + feedbackId;
        Ion.with(this)
                .load("GET", url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .asString()
                .withResponse()
                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> result) {
                        // An exception leaves the list as it was and shows the no-connection
                        // toast.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        int code = result.getHeaders().code();
                        switch (code) {
                            case HttpURLConnection.HTTP_OK:
                                break;
                            case HttpURLConnection.HTTP_UNAUTHORIZED:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case HttpURLConnection.HTTP_FORBIDDEN:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            // For this request a 400 is shown as a mismatch between the mobile
                            // number and the device, not as the generic bad-request message.
                            case HttpURLConnection.HTTP_BAD_REQUEST:
                                Toast.makeText(getApplicationContext(), "The mobile no and this device does not matched.", Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        if (code != HttpURLConnection.HTTP_OK)
                            return;
                        //region Proccess Result
                        SeizerFeedbackAdapter.Feedbacks.clear();
                        // The rows are cleared before reloading, so the deleted record is not
                        // shown while LoadData's request runs.
                        SeizerFeedbackAdapter.notifyDataSetChanged();
                        // LoadData is asynchronous, so the toast below appears before the
                        // refreshed rows arrive.
                        LoadData();
                        Toast.makeText(getApplicationContext(), "Selected has been deleted.", Toast.LENGTH_SHORT).show();
                        //endregion
                    }
                });
    }
    //endregion
}
