/*
 * Shows the finances fetched from the server in a ListView, filters them from the search box,
 * opens a finance's branches on tap and appends finances created in the editor. Two lists are
 * kept: Finances holds every loaded record, and the adapter's own Finances list holds the visible
 * subset, which FilterFinances rebuilds from the first. LoadData fills the master list after an
 * HTTP 200 and then calls FilterFinances with an empty term so that every row shows. The editor is
 * started with ACTIVITY_RESULT_FINANCE_EDITOR, and onActivityResult turns its extras back into a
 * Finance that is added to both lists.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import quadatra.vras.sagar_associate_up_aligarh.models.Finance;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.FinanceListAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.util.ArrayList;
import java.util.List;

public class FinanceListActivity extends AppCompatActivity {
    //region "Attributes"
    private List<Finance> Finances;
    /**
     * The adapter's public Finances list is changed directly from this class, and each change is
     * followed by notifyDataSetChanged so the ListView redraws.
     */
    private FinanceListAdapter FinanceListAdapter;
    /**
     * Request code for the editor; onActivityResult matches the result by it.
     */
    private static final int ACTIVITY_RESULT_FINANCE_EDITOR = 1;
    //endregion

    //region "View Attributes"
    private MaterialToolbar materialToolbar;
    private ListView lvList;
    private ProgressBar progress_circular;
    //endregion

    public FinanceListActivity() {
        // Required empty public constructor
        this.Finances = new ArrayList<Finance>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_list);

        this.materialToolbar = findViewById(R.id.materialToolbar);
        this.lvList = findViewById(R.id.lvList);
        this.progress_circular = findViewById(R.id.progress_circular);

        // Making the toolbar the support action bar is what lets onCreateOptionsMenu place the
        // search item in it.
        this.setSupportActionBar(materialToolbar);
        this.materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        this.lvList.setOnItemClickListener(lvList_OnItemClick);

        // The adapter must exist before LoadData runs, because LoadData clears the adapter's list
        // straight away.
        this.FinanceListAdapter = new FinanceListAdapter(getApplicationContext());
        this.lvList.setAdapter(FinanceListAdapter);
        // LoadData is asynchronous, so the list stays empty with the spinner showing until its
        // callback runs.
        LoadData();
    }

    //region "Events"
    private View.OnClickListener materialToolbar_OnBackClick = (view) -> {
        finish();
    };

    private AdapterView.OnItemClickListener lvList_OnItemClick = (adapterview, view, position, id) -> {
        // A null entry is ignored and no branches screen opens.
        Finance _Finance = (Finance) adapterview.getItemAtPosition(position);
        if (_Finance == null) {
            return;
        }
        // BranchesListActivity receives the finance's id and name under the keys "FinanceId" and
        // "FinanceName".
        Intent intent = new Intent(FinanceListActivity.this, BranchesListActivity.class);
        intent.putExtra("FinanceId", _Finance.FinanceId);
        intent.putExtra("FinanceName", _Finance.FinanceName);
        startActivity(intent);
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_branches_list_activity, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // The SearchView comes from the menu_search item of the branches-list menu resource, which
        // this screen reuses.
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false on submit leaves the default handling in place; the filtering
                // itself happens on each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each change filters from the full list, so removing characters widens the result
                // again: typing "ab" and then deleting back to "a" brings back every name
                // containing "a".
                FilterFinances(s);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_RESULT_FINANCE_EDITOR:
                // A cancelled editor, for example one left by back navigation, skips this block,
                // so its data is never read.
                if (resultCode == RESULT_OK) {
                    Finance _Finance = new Finance();
                    // A missing int extra defaults to 0.
                    _Finance.FinanceId = data.getIntExtra("FinanceId", 0);
                    _Finance.FinanceName = data.getStringExtra("FinanceName");
                    _Finance.CreatedOn = data.getStringExtra("CreatedOn");
                    _Finance.ModifiedOn = data.getStringExtra("ModifiedOn");
                    _Finance.NoOfBranches = data.getIntExtra("NoOfBranches", 0);


                    // The new row goes into Finances too, so the next filter change keeps it.
                    this.Finances.add(_Finance);
                    // The row is appended to the end of the current view whatever search term is
                    // active; the next change to the filter rebuilds the view from Finances.
                    this.FinanceListAdapter.Finances.add(_Finance);
                    this.FinanceListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
    //endregion

    //region "Methods"
    private void FilterFinances(String term) {
        // The visible list is rebuilt from scratch on every call, and Finances stays the only
        // source of rows.
        this.FinanceListAdapter.Finances.clear();
        this.FinanceListAdapter.notifyDataSetChanged();

        // An empty term restores every loaded record in the order the server sent them.
        if (term.length() == 0) {
            this.FinanceListAdapter.Finances.addAll(this.Finances);
            this.FinanceListAdapter.notifyDataSetChanged();
            return;
        }

        Log.d("msg", "term: " + term);

        // Matching is a case-insensitive substring test: the term "fin" matches "Home Finance" as
        // well as "FINCORP".
        term = term.toLowerCase();
        for (Finance _Finance : this.Finances) {
            if (_Finance.FinanceName.toLowerCase().contains(term)) {
                this.FinanceListAdapter.Finances.add(_Finance);
            }
        }
        this.FinanceListAdapter.notifyDataSetChanged();
    }

    private void LoadData() {
        // Clearing first empties the screen while the request is in flight, and the list refills
        // only on success.
        FinanceListAdapter.Finances.clear();
        FinanceListAdapter.notifyDataSetChanged();
        String api_base_url = getString(R.string.api_base_url);
        String apiURL = api_base_url + "api/Finances/GetFinances";

        this.progress_circular.setVisibility(View.VISIBLE);
        Ion.with(this)
                .load(apiURL)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<Finance>>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<List<Finance>>>() {
                    @Override
                    public void onCompleted(Exception ex, Response<List<Finance>> response) {
                        // The spinner is hidden before any branch runs, so it goes away on errors
                        // as well as on success.
                        progress_circular.setVisibility(View.GONE);
                        int statusCode;
                        // A transport or parse failure shows the connection message and leaves
                        // Finances as it was.
                        if (ex != null && ex != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        else {
                            statusCode = response.getHeaders().code();
                            // Same status mapping as the editor: 401 and 403 share a message, and
                            // unlisted codes get the unknown-error toast.
                            switch (statusCode) {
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
                            }
                        }
                        // Only a 200 replaces the data; every other status keeps what was loaded
                        // before.
                        if (statusCode != 200) {
                            return;
                        }
                        // Clearing before addAll keeps repeated loads from duplicating rows.
                        Finances.clear();
                        Finances.addAll(response.getResult());
                        // Passing "" copies the whole list into the adapter; a term already typed
                        // in the search box is not applied again.
                        FilterFinances("");
                    }
                });
    }
    //endregion

    //region "Clicks"
    public void btnaddnew_Onclick(View view) {

        Intent intent = new Intent(this, FinanceEditorActivity.class);
        intent.putExtra("IsDialog", true);
        // The same request code is what onActivityResult matches to pick up the created finance.
        startActivityForResult(intent, ACTIVITY_RESULT_FINANCE_EDITOR);
    }
    //endregion

}
