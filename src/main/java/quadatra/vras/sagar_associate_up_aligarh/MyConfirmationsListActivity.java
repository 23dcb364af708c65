/*
 * Lists the signed-in user's confirmations in a grid and opens a detail screen for the tapped one.
 * onCreate wires the back button and the item click, attaches an empty adapter and calls Load.
 * Load fetches the list from the server with the user's bearer token and replaces the adapter's
 * list on a 200 reply. A tap reads the item at that position from the adapter and copies its
 * fields into extras for ConfirmedVehicleManagerActivity.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.ConfirmationListItem;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.ConfirmationListItemAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.util.List;

public class MyConfirmationsListActivity extends AppCompatActivity
{

    private MaterialToolbar materialToolbar;
    private GridView gridview;
    private ProgressBar progress_circular;
    private ConfirmationListItemAdapter ConfirmationsAdapter;

    /**
     * The toolbar's navigation (back) icon closes this screen.
     */
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MyConfirmationsListActivity.this.finish();
        }
    };

    /**
     * Opens the tapped confirmation. The item is read from the adapter at the tapped position, so
     * it reflects the list the last successful Load put there.
     */
    private AdapterView.OnItemClickListener gridview_OnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            ConfirmationListItem model = (ConfirmationListItem) adapterView.getItemAtPosition(i);
            // A null item opens nothing.
            if(model == null)
                return;

            // Each field is passed as a separate extra; the key strings are how the started screen
            // finds each value, so they must match on both sides.
            Intent intent = new Intent(MyConfirmationsListActivity.this, ConfirmedVehicleManagerActivity.class);

            intent.putExtra("ConfirmationId", model.ConfirmationId);
            intent.putExtra("VehicleNo", model.VehicleNo);
            intent.putExtra("ChasisNo", model.ChasisNo);
            intent.putExtra("Model", model.Model);
            intent.putExtra("ConfirmationStatusId", model.ConfirmationStatusId);
            intent.putExtra("ConfirmationStatusName", model.ConfirmationStatusName);
            intent.putExtra("CreatedOn", model.CreatedOn);
            intent.putExtra("ModifiedOn", model.ModifiedOn);

            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_confirmations_list);

        materialToolbar = findViewById(R.id.materialToolbar);
        gridview = findViewById(R.id.gridview);
        progress_circular = findViewById(R.id.progress_circular);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        // The click listener is set before the adapter is attached; taps only do something once
        // Load has filled the list.
        gridview.setOnItemClickListener(gridview_OnItemClickListener);
        ConfirmationsAdapter = new ConfirmationListItemAdapter(getApplicationContext());
        gridview.setAdapter(ConfirmationsAdapter);

        Load();
    }

    /**
     * Fetches the user's confirmations with the bearer token in the Authorization header and
     * parses the JSON body into a list of ConfirmationListItem.
     */
    private void Load()
    {
        String url = getString(R.string.api_base_url) +"api/Confirmations/GetMyConfirmations";

        Ion.with(this)
                .load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<ConfirmationListItem>>() {})
                .withResponse()
                .setCallback(new FutureCallback<Response<List<ConfirmationListItem>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<ConfirmationListItem>> result) {
                                // Any exception from the request shows the not-connected message,
                                // whatever its cause, and leaves the grid unchanged.
                                if (e != null) {
                                    Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                                    return;
                                }

                                // 401 and 403 share the unauthorized message, 200 shows nothing,
                                // and any code without a case of its own shows the unknown-error
                                // message.
                                int statusCode = result.getHeaders().code();
                                switch (statusCode) {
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
                                    case 200:
                                        break;    
                                    default:
                                        Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                }

                                // A non-200 reply stops here, so the grid keeps its previous rows.
                                if(statusCode != 200)
                                    return;

                                // Clear then addAll replaces the rows, so a repeated Load does not
                                // stack duplicates.
                                ConfirmationsAdapter.Confirmations.clear();
                                ConfirmationsAdapter.Confirmations.addAll(result.getResult());
                                ConfirmationsAdapter.notifyDataSetChanged();
                            }
                });
    }
}
