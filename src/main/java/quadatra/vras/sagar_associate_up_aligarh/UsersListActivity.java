/*
 * Shows app users fetched from the API and lets the user choose one. The full server list is kept
 * in AppUsers, while the adapter's own AppUsers list holds only the rows currently shown.
 * FilterRecords rebuilds that shown list from the full list on each change to the search text. A
 * successful LoadData refills the full list and calls FilterRecords with an empty term to show
 * everyone. Tapping a row returns that user's id and names to the caller and finishes.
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

import quadatra.vras.sagar_associate_up_aligarh.models.AppUserListItem;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.SeizerListAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.util.ArrayList;
import java.util.List;

public class UsersListActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;
    private ListView lvList;
    private ProgressBar progress_circular;
    /**
     * Master copy of the last successful load; filtering never changes it, and only rebuilds the
     * adapter's list from it.
     */
    private List<AppUserListItem> AppUsers = new ArrayList<>();
    private SeizerListAdapter SeizersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_list);

        materialToolbar = findViewById(R.id.materialToolbar);
        progress_circular = findViewById(R.id.progress_circular);
        lvList = findViewById(R.id.lvList);

        setSupportActionBar(materialToolbar);
        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);

        SeizersAdapter = new SeizerListAdapter(getApplicationContext());
        lvList.setAdapter(SeizersAdapter);
        lvList.setOnItemClickListener(lvList_OnItemClick);

        LoadData();

    }

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private AdapterView.OnItemClickListener lvList_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

            AppUserListItem item = (AppUserListItem) adapterView.getItemAtPosition(pos);

            // Guards against a null row before reading its fields.
            if (item == null) return;

            Intent iResult = new Intent();
            iResult.putExtra("AppUserId", item.AppUserId);
            iResult.putExtra("FirstName", item.FirstName);
            iResult.putExtra("LastName", item.LastName);
            setResult(RESULT_OK, iResult);
            finish();
        }
    };

    /**
     * Inflates the menu and wires the search action view. Filtering runs on every text change;
     * submitting does nothing extra and returns false.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu optionsMenu) {

        getMenuInflater().inflate(R.menu.menu_seizer_list_activity, optionsMenu);
        MenuItem item_search = optionsMenu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) item_search.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String term) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String term) {
                FilterRecords(term);
                return false;
            }

        });

        return super.onCreateOptionsMenu(optionsMenu);
    }

    /**
     * Empties the adapter's list, then either copies every user back for an empty term or adds
     * those that match. A match is a case-insensitive substring of first name, last name or mobile
     * number. For example, the term "Ra" becomes "ra", which matches the first name "Karan", and
     * "98" matches the mobile number "9876543210".
     */
    private void FilterRecords(String term) {

        SeizersAdapter.AppUsers.clear();
        SeizersAdapter.notifyDataSetChanged();

        // empty filter
        if (term.length() == 0) {
            SeizersAdapter.AppUsers.addAll(AppUsers);
            SeizersAdapter.notifyDataSetChanged();
            return;
        }

        Log.d("msg", "term: " + term);
        // The term is lowercased once here, while each field is lowercased on every comparison.
        term = term.toLowerCase();
        for (AppUserListItem appUser : AppUsers) {
            if (appUser.FirstName.toLowerCase().contains(term) ||
                    appUser.LastName.toLowerCase().contains(term) ||
                    appUser.MobileNo.toLowerCase().contains(term)) {
                SeizersAdapter.AppUsers.add(appUser);
            }
        }

        SeizersAdapter.notifyDataSetChanged();

    }

    /**
     * Clears the shown rows before the request, so stale entries are not visible while loading.
     * The spinner stays on until the callback runs.
     */
    private void LoadData() {

        SeizersAdapter.AppUsers.clear();
        SeizersAdapter.notifyDataSetChanged();

        String url = getString(R.string.api_base_url) + "api/AppUsers/GetAppUsers";
        progress_circular.setVisibility(View.VISIBLE);
        Ion.with(this)
                .load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<AppUserListItem>>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<List<AppUserListItem>>>() {
                    @Override
                    public void onCompleted(Exception exception, Response<List<AppUserListItem>> result) {

                        // Hidden before any branch, so every outcome ends the loading state.
                        progress_circular.setVisibility(View.GONE);

                        if (exception != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }

                        int responseCode = result.getHeaders().code();

                        switch (responseCode) {
                            case 200:
                                break;
                            case 403:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 401:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 400:
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }

                        // On any non-200 reply the screen stays empty, because the adapter was
                        // cleared before the request.
                        if (responseCode != 200) return;

                        AppUsers.clear();
                        AppUsers.addAll(result.getResult());

                        // Shows the full list; a search term typed while loading is not reapplied.
                        FilterRecords("");

                    }

                });

    }

}
