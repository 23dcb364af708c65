/*
 * Shows the signed-in user's temporary vehicle records and lets the user add one, clear them all,
 * or move them all to a chosen branch, each through the server API with a bearer token. The
 * adapter's TempRecords list is the shared state. LoadData empties and refills it,
 * onActivityResult appends a newly added record, and a successful clear or move empties it. Adding
 * a record and picking a branch run as separate screens started for a result, told apart by two
 * request codes. Each of the three network calls shows the progress bar, hides it when the reply
 * comes, maps a non-200 status to a toast, and touches the list only on 200.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import quadatra.vras.sagar_associate_up_aligarh.models.Branch;
import quadatra.vras.sagar_associate_up_aligarh.models.TempRecord;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.TempRecordsListAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.net.HttpURLConnection;
import java.util.List;

public class TempRecordsListActivity extends AppCompatActivity {

    /**
     * Request code for TempRecordsActivity, started by btnaddnew_Onclick. An OK result under this
     * code appends one record.
     */
    private static int ACTIVITY_RESULT_TEMP_RECORD_ADDED = 1;
    /**
     * Request code for BranchesListActivity, started from the upload menu item. An OK result under
     * this code opens the move confirmation.
     */
    private static int ACTIVITY_RESULT_BRANCH_DIALOG = 2;
    private ListView lvList;
    /**
     * Its public TempRecords list is read and changed directly here. Each change must be followed
     * by notifyDataSetChanged so the ListView redraws.
     */
    private TempRecordsListAdapter TempRecordsAdapter;
    private MaterialToolbar materialToolbar;
    private ProgressBar progress_circular;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_records_list);

        materialToolbar = findViewById(R.id.materialToolbar);
        lvList = findViewById(R.id.lvList);
        progress_circular = findViewById(R.id.progress_circular);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        materialToolbar.setOnMenuItemClickListener(materialToolbar_OnMenuItemClickListener);

        // The adapter must exist before LoadData runs, since LoadData clears and fills its list.
        TempRecordsAdapter = new TempRecordsListAdapter(getApplicationContext());
        lvList.setAdapter(TempRecordsAdapter);

        LoadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ACTIVITY_RESULT_TEMP_RECORD_ADDED) {
            if (resultCode == RESULT_OK) {
                // Rebuilds the record from the extras TempRecordsActivity wrote and appends it to
                // the end of the list without reloading from the server.
                TempRecord tempRecord = new TempRecord();
                tempRecord.TempRecordId = data.getStringExtra("TempRecordId");
                tempRecord.VehicleNo = data.getStringExtra("VehicleNo");
                tempRecord.ChasisNo = data.getStringExtra("ChasisNo");
                tempRecord.Model = data.getStringExtra("Model");
                tempRecord.BranchNameImptd = data.getStringExtra("BranchNameImptd");
                tempRecord.CustomerName = data.getStringExtra("CustomerName");
                TempRecordsAdapter.TempRecords.add(tempRecord);
                TempRecordsAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == ACTIVITY_RESULT_BRANCH_DIALOG) {
            if (resultCode == RESULT_OK) {
                final Branch selBranch = new Branch();
                // If the extra is absent, BranchId falls back to 0.
                selBranch.BranchId = data.getIntExtra("BranchId",0);
                selBranch.BranchName = data.getStringExtra("BranchName");
                // Asks for confirmation before moving. setCancelable(false) means the dialog
                // closes only through its buttons. Cancel just dismisses it.
                new AlertDialog.Builder(this)
                        .setTitle("Add records")
                        .setMessage(String.format("Are you sure to add records to branch: %s", selBranch.BranchName)).setCancelable(false)
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton("Add", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Only the Add button starts the move, using the branch captured
                                // in the final selBranch.
                                MoveTempRecords(selBranch.BranchId);
                            }
                        }).create().show();
            }
        }
    }

    /**
     * Clears the list before requesting, so a reload cannot duplicate entries. On a 200 the
     * server's list is appended; on any failure the list stays empty.
     */
    private void LoadData() {
        TempRecordsAdapter.TempRecords.clear();
        TempRecordsAdapter.notifyDataSetChanged();
        final String api_url = getString(R.string.api_base_url) + "api/TempRecords/GetTempRecords";
        progress_circular.setVisibility(View.VISIBLE);
        Ion.with(this)
                .load(api_url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<TempRecord>>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<List<TempRecord>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<TempRecord>> result) {
                        // The spinner is hidden before any check, so every completion path, error
                        // or not, stops it.
                        progress_circular.setVisibility(View.GONE);
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        int statusCode = result.getHeaders().code();
                        // Same status-to-toast mapping as the other calls: 401 and 403 share a
                        // message, and 422 is a literal.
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
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                // Unprocessable entity
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        if (statusCode != HttpURLConnection.HTTP_OK)
                            return;
                        // Appends the returned records in the order the server sent them.
                        TempRecordsAdapter.TempRecords.addAll(result.getResult());
                        TempRecordsAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * POSTs an empty JSON object to ClearTempRecords. Only the status code matters; the reply body
     * is not read. On a 200 the local list is emptied without fetching again.
     */
    private void ClearTempRecords() {
        final String api_url = getString(R.string.api_base_url) + "api/TempRecords/ClearTempRecords";
        progress_circular.setVisibility(View.VISIBLE);
        JsonObject body = new JsonObject();
        Ion.with(this)
                .load("POST", api_url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .setJsonObjectBody(body)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {
                        progress_circular.setVisibility(View.GONE);
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        int statusCode = result.getHeaders().code();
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
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                // Unprocessable entity
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        if (statusCode != HttpURLConnection.HTTP_OK)
                            return;

                        TempRecordsAdapter.TempRecords.clear();
                        TempRecordsAdapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "All records has been cleared.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void MoveTempRecords(int BranchId) {
        // The branch goes in the query string, e.g. BranchId 7 gives
        // ".../MoveTempRecords?BranchId=7", and the JSON body stays empty.
        final String api_url = getString(R.string.api_base_url) + "api/TempRecords/MoveTempRecords?BranchId=" + BranchId;
        progress_circular.setVisibility(View.VISIBLE);
        JsonObject body = new JsonObject();
        Ion.with(this)
                .load("POST", api_url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .setJsonObjectBody(body)
                .asJsonObject()
                .withResponse()
                .setCallback(new FutureCallback<Response<JsonObject>>() {
                    @Override
                    public void onCompleted(Exception e, Response<JsonObject> result) {
                        progress_circular.setVisibility(View.GONE);
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        int statusCode = result.getHeaders().code();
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
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                // Unprocessable entity
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        if (statusCode != HttpURLConnection.HTTP_OK)
                            return;

                        // After a 200 the records now belong to the branch, so the local list is
                        // emptied to match.
                        TempRecordsAdapter.TempRecords.clear();
                        TempRecordsAdapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "All records has been merged/uploaded to bank.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * Handles the two toolbar menu items, Clear and upload/merge. It returns false whichever item
     * is tapped.
     */
    private Toolbar.OnMenuItemClickListener materialToolbar_OnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.menu_clear_temprecord) {
                new AlertDialog.Builder(TempRecordsListActivity.this)
                        .setTitle("Clear All Records")
                        .setMessage("Are you sure to clear all records?").setCancelable(false)
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton("Clear", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Checks only the local list, at the moment Clear is tapped. With
                                // nothing listed, no request is sent.
                                if (TempRecordsAdapter.TempRecords.size() <= 0) {
                                    Toast.makeText(getApplicationContext(), "There no record in list to add.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                ClearTempRecords();
                            }
                        }).create().show();
            } else if (menuItem.getItemId() == R.id.menu_upload_merge) {
                // Passes IsDialog as true to the branch list. The branch it returns is handled in
                // onActivityResult under ACTIVITY_RESULT_BRANCH_DIALOG.
                Intent intent = new Intent(TempRecordsListActivity.this, BranchesListActivity.class);
                intent.putExtra("IsDialog", true);
                startActivityForResult(intent, ACTIVITY_RESULT_BRANCH_DIALOG);
            }
            return false;
        }
    };

    /**
     * Takes a View argument, the shape of a click handler. It opens the add form, whose OK result
     * appends the new record.
     */
    public void btnaddnew_Onclick(View view) {
        startActivityForResult(new Intent(this, TempRecordsActivity.class), ACTIVITY_RESULT_TEMP_RECORD_ADDED);
    }
}
