/*
 * Shows the signed-in user's account transactions in a grid. onCreate attaches an empty adapter
 * and then calls Load. Load requests the list from the server with the user's bearer token. On a
 * 200 reply it replaces the adapter's list; on other replies it shows a message and keeps the old
 * list.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.AccountTransactionListItem;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.AccountTransactionListAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.util.List;

public class MyAccountTransactionsActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;
    private GridView gridview;
    private ProgressBar progress_circular;
    private AccountTransactionListAdapter TransactionsAdapter;

    /**
     * The toolbar's navigation (back) icon closes this screen.
     */
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MyAccountTransactionsActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_transactions);

        materialToolbar = findViewById(R.id.materialToolbar);
        gridview = findViewById(R.id.gridview);
        progress_circular = findViewById(R.id.progress_circular);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);

        // The adapter is set on the grid before Load runs, so the callback only needs to change
        // the adapter's list and notify it.
        TransactionsAdapter = new AccountTransactionListAdapter(getApplicationContext());
        gridview.setAdapter(TransactionsAdapter);

        Load();
    }

    /**
     * Fetches the transactions with the bearer token in the Authorization header and parses the
     * JSON body into a list of AccountTransactionListItem.
     */
    private void Load() {
        String url = getString(R.string.api_base_url) +"api/AccountTransactions/GetMyTransactions";

        Ion.with(this)
                .load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<AccountTransactionListItem>>() {})
                .withResponse()
                .setCallback(new FutureCallback<Response<List<AccountTransactionListItem>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<AccountTransactionListItem>> result) {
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

                                // Only a 200 reply goes on to update the grid; every other code
                                // has already shown its message.
                                if(statusCode != 200)
                                    return;

                                // Clearing and then adding replaces the list, so calling Load
                                // again does not duplicate rows.
                                TransactionsAdapter.Trasactions.clear();
                                TransactionsAdapter.Trasactions.addAll(result.getResult());
                                TransactionsAdapter.notifyDataSetChanged();
                            }
                });
    }
}
