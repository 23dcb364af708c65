/*
 * Shows a list of QR code photo entries fetched from the server's payment methods endpoint.
 * onCreate wires the toolbar and attaches a RecyclerView adapter, then LoadData sends an
 * authenticated request through Ion and parses the JSON body into a list of QRCodeList with Gson.
 * On a 200 response the adapter's public QRCodes list is replaced and the adapter notified; any
 * other code shows a toast and leaves the list as it was. The circular progress bar is visible
 * while the request is in flight.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import quadatra.vras.sagar_associate_up_aligarh.models.QRCodeList;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.QRCodeListAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.util.List;

public class QRCodeListActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;
    private RecyclerView lvList;
    /**
     * Its QRCodes list is changed directly from LoadData, so the adapter must be notified after
     * each change.
     */
    private QRCodeListAdapter QRListAdapter;
    private ProgressBar progress_circular;

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_list);

        materialToolbar = findViewById(R.id.materialToolbar);
        lvList = findViewById(R.id.lvList);
        progress_circular = findViewById(R.id.progress_circular);
        // Makes the toolbar the action bar before the navigation click listener is set on it.
        setSupportActionBar(materialToolbar);
        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        //Create Adapter
        QRListAdapter = new QRCodeListAdapter(getApplicationContext());
        lvList.setAdapter(QRListAdapter);
        // Called after the adapter is created and attached, because the response callback writes
        // into it.
        LoadData();

    }

    /**
     * Sends the user's bearer token, shows the spinner, and on completion either reports an error
     * or swaps in the new list.
     */
    private void LoadData()
    {
        String url = getString(R.string.api_base_url) + "api/PaymentMethods/GetQRCodePhotosList";
        progress_circular.setVisibility(View.VISIBLE);
        Ion.with(this)
                .load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<QRCodeList>>(){})
                .withResponse()
                .setCallback(new FutureCallback<Response<List<QRCodeList>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<QRCodeList>> result) {
                        // Hidden before any branch so the spinner clears on both failure and
                        // success.
                        progress_circular.setVisibility(View.GONE);

                        // A non-null exception means no usable response, so the method returns
                        // before reading the status code.
                        if (e != null) {
                            if (e != null) {
                                Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        // 401 and 403 show the same message; 200 passes through silently.
                        int code = result.getHeaders().code();
                        switch (code) {
                            case 200:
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
                            case 400:
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        // Non-200 responses keep whatever list was shown before.
                        if (code != 200) return;
                        // Clearing before addAll replaces the contents rather than appending to
                        // them, and notifyDataSetChanged redraws every row.
                        QRListAdapter.QRCodes.clear();
                        QRListAdapter.QRCodes.addAll(result.getResult());
                        QRListAdapter.notifyDataSetChanged();
                    }
                });
    }
}
