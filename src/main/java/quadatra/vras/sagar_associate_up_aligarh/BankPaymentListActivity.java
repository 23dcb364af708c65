/*
 * Lists payment methods fetched from the server. onCreate wires the toolbar, list and adapter and
 * then calls LoadData. LoadData empties the adapter's list, shows the spinner and sends an
 * authorized GET through Ion. The callback hides the spinner and shows a toast for any failure;
 * only on HTTP 200 does it append the returned items to the adapter's public list and redraw it.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.BankPaymentList;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.BankPaymenyListAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.util.ArrayList;
import java.util.List;

public class BankPaymentListActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;
    private ListView lvList;
    private BankPaymenyListAdapter PaymentListAdapter;
    private ProgressBar progress_circular;
    private List<BankPaymentList> BankPaymentLists= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_payment_list);

        materialToolbar= findViewById(R.id.materialToolbar);
        lvList= findViewById(R.id.lvList);
        progress_circular= findViewById(R.id.progress_circular);

        setSupportActionBar(materialToolbar);
        // Set after setSupportActionBar, which installs its own navigation listener on the toolbar
        // and would replace one set earlier.
        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);

        PaymentListAdapter = new BankPaymenyListAdapter(getApplicationContext());
        lvList.setAdapter(PaymentListAdapter);

        LoadData();
    }

    // On Back Click Event...
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void LoadData() {

        // Emptying the list first keeps a repeated load from showing each item twice.
        PaymentListAdapter.BankPaymentLists.clear();
        PaymentListAdapter.notifyDataSetChanged();

        // Call Api here
        String url = getString(R.string.api_base_url) + "api/PaymentMethods/GetPaymentMethods";
        progress_circular.setVisibility(View.VISIBLE);

        // Ion delivers the callback on the main thread, so it can update views directly. The
        // bearer token comes from the user cached by App, which must already be stored when this
        // screen opens.
        Ion.with(this)
                .load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<BankPaymentList>>(){})
                .withResponse()
                .setCallback(new FutureCallback<Response<List<BankPaymentList>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<BankPaymentList>> result) {

                        // The spinner is hidden before any branch, so it stops on every outcome.
                        progress_circular.setVisibility(View.GONE);

                        // On a transport error no response is usable, so the callback stops before
                        // reading a status code.
                        if(e!=null){
                            if(e!=null){
                                //internet error
                                Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected , Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                        int httpCode= result.getHeaders().code();

                        switch(httpCode){
                            // 403 has no break and falls into case 200, so its toast appears once
                            // and the status check below still returns.
                            case 403:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized , Toast.LENGTH_LONG).show();

                            case 200:
                                break;

                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity , Toast.LENGTH_LONG).show();
                                break;
                            case 400:
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request , Toast.LENGTH_LONG).show();
                                break;

                            case 401:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized , Toast.LENGTH_LONG).show();
                                break;

                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown , Toast.LENGTH_LONG).show();
                                break;
                        }

                        if(httpCode!=200)
                            return;

                        // Appends to the list emptied at the start of LoadData; the body is taken
                        // to be non-null on 200.
                        PaymentListAdapter.BankPaymentLists.addAll(result.getResult());
                        PaymentListAdapter.notifyDataSetChanged();
                    }
                });
    }
}
