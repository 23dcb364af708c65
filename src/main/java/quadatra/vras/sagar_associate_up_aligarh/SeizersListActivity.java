/*
 * Shows the user list returned by the GetAppUsers endpoint, narrows it as the search box changes,
 * and opens SeizerManagerActivity for a tapped row. Two lists are kept: AppUsers holds the full
 * download, and the adapter's own AppUsers list holds only the rows shown. FilterRecords copies
 * from the first into the second. onCreate must create and attach the adapter before LoadData
 * runs, since LoadData clears the adapter list at once. The request runs asynchronously through
 * Ion, and its callback refills AppUsers, then calls FilterRecords with an empty term to show
 * every record.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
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

public class SeizersListActivity extends AppCompatActivity {
    private MaterialToolbar materialToolbar;
    private ProgressBar progress_circular;
    private ListView lvList;

    /**
     * Full result of the last successful load. Filtering never changes it, so clearing the search
     * can restore every record.
     */
    private List<AppUserListItem> AppUsers = new ArrayList<>();
    /**
     * Holds the displayed subset; its public AppUsers list is cleared and refilled directly by
     * FilterRecords and LoadData.
     */
    private SeizerListAdapter SeizersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seizers_list);

        materialToolbar = findViewById(R.id.materialToolbar);
        progress_circular = findViewById(R.id.progress_circular);
        lvList = findViewById(R.id.lvList);

        setSupportActionBar(materialToolbar);
        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);

        lvList.setOnItemClickListener(lvList_OnItemClick);

        // Must exist before LoadData below, which clears its list straight away.
        SeizersAdapter = new SeizerListAdapter(getApplicationContext());
        lvList.setAdapter(SeizersAdapter);

        // Runs on every onCreate, so a recreated activity downloads the list again.
        LoadData();
    }

    /**
     * Rebuilds the adapter's list from AppUsers. An empty term restores every record, which is how
     * LoadData shows a fresh result. Matching is a case-insensitive substring test, so "sha"
     * matches both "Sharma" and "Prakash". A null FirstName, LastName or MobileNo does not match.
     */
    private void FilterRecords(String newText) {
        SeizersAdapter.AppUsers.clear();
        SeizersAdapter.notifyDataSetChanged();

        if (newText.length() == 0) {
            SeizersAdapter.AppUsers.addAll(AppUsers);
            SeizersAdapter.notifyDataSetChanged();
            return;
        }

        Log.d("msg", "term: " + newText);

        // Lowercased once, so each field needs only its own toLowerCase before contains.
        String term = newText.toLowerCase();

        // Records keep their download order. A record matching in several fields is added once,
        // because the three tests are joined by short-circuit ors.
        for (AppUserListItem AppUser : AppUsers) {
            if ((AppUser.FirstName != null && AppUser.FirstName.toLowerCase().contains(term))
            ||  (AppUser.LastName != null && AppUser.LastName.toLowerCase().contains(term))
            ||  (AppUser.MobileNo != null && AppUser.MobileNo.toLowerCase().contains(term)))
                SeizersAdapter.AppUsers.add(AppUser);
        }

        SeizersAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the visible list, then requests the full user list with the signed user's bearer
     * token and hands a 200 result to FilterRecords. Any other reply shows a toast and leaves
     * AppUsers as it was, but the screen stays empty because of the clear at the start.
     */
    private void LoadData() {
        SeizersAdapter.AppUsers.clear();
        SeizersAdapter.notifyDataSetChanged();

        // The base URL resource is concatenated directly, so it has to end with a slash for the
        // path to join.
        String api = getString(R.string.api_base_url) + "api/AppUsers/GetAppUsers";

        progress_circular.setVisibility(View.VISIBLE);

        Ion.with(this)
            .load(api)
            .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
            .as(new TypeToken<List<AppUserListItem>>(){})
            .withResponse()
            .setCallback(new FutureCallback<Response<List<AppUserListItem>>>() {
                @Override
                public void onCompleted(Exception e, Response<List<AppUserListItem>> result) {
                    // Hidden before any branch, so every outcome, failures included, ends the
                    // spinner.
                    progress_circular.setVisibility(View.GONE);
                    // A failed request arrives as e with no usable response, so the headers are
                    // not read.
                    if (e != null) {
                        Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                        return;
                    }

                    int httpCode = result.getHeaders().code();

                    // Maps status codes to toasts, with 403 reusing the unauthorized message. 200
                    // shows nothing.
                    switch (httpCode) {
                        case 200: break;
                        case 401: // Unauthorized
                            Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                            break;
                        case 400: // Bad Request
                            Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                            break;
                        case 403: // Forbidden
                            Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                            break;
                        case 422: // Unprocessable Content
                            Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                            break;
                        default:
                            Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                    }

                    // Example: a 401 has already toasted and returns here, keeping the previous
                    // AppUsers.
                    if (httpCode != 200) return;

                    // Replaced rather than appended, so a reload cannot duplicate users.
                    AppUsers.clear();
                    AppUsers.addAll(result.getResult());

                    // The empty term copies every record into the adapter, whatever text the
                    // SearchView currently holds.
                    FilterRecords("");
                }
            });
    }

    /**
     * Reads the row through the adapter, so the position refers to the filtered list. Each field
     * then goes into its own extra under the field's name.
     */
    private AdapterView.OnItemClickListener lvList_OnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            AppUserListItem AppUser = (AppUserListItem) parent.getItemAtPosition(position);
            if (AppUser == null) return;

            Intent activity = new Intent(SeizersListActivity.this, SeizerManagerActivity.class);
            activity.putExtra("AppUserId", AppUser.AppUserId);
            activity.putExtra("FirstName", AppUser.FirstName);
            activity.putExtra("MiddleName", AppUser.MiddleName);
            activity.putExtra("LastName", AppUser.LastName);
            activity.putExtra("MobileNo", AppUser.MobileNo);
            activity.putExtra("Address", AppUser.Address);
            activity.putExtra("IsAdmin", AppUser.IsAdmin);
            activity.putExtra("IsActive", AppUser.IsActive);
            activity.putExtra("CanProfileChange", AppUser.CanProfileChange);
            activity.putExtra("ProfileImage", AppUser.ProfileImage);

            startActivity(activity);
        }
    };

    /**
     * Closes this screen without setting a result.
     */
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) { finish(); }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_seizer_list_activity, menu);

        // The cast requires menu_search to be declared with a SearchView action view.
        SearchView menu_filter = (SearchView) menu.findItem(R.id.menu_search).getActionView();

        menu_filter.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchQuery) { return false; }

            @Override
            public boolean onQueryTextChange(String searchQuery) { FilterRecords(searchQuery); return false; }
        });

        return super.onCreateOptionsMenu(menu);
    }
}
