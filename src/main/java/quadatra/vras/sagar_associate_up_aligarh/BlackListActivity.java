/*
 * Downloads the blacklist from the API and shows it in a ListView with live search. onCreate binds
 * the views, creates the adapter and calls LoadData. LoadData fetches the records with the
 * signed-in user's bearer token, stores them in BlackLists and calls FilterRecords with an empty
 * term to show them all. The search box in the options menu calls FilterRecords on each text
 * change, which rebuilds the adapter's list from BlackLists. BlackLists therefore stays the full
 * copy, and the adapter holds only the filtered view.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import quadatra.vras.sagar_associate_up_aligarh.models.BlackList;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.BlackListAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends AppCompatActivity 
 
 {

	/**
	 * Inside this class the name resolves to this field rather than the type, so
	 * BlackListAdapter.BlackLists is this adapter instance's displayed list.
	 */
	private BlackListAdapter BlackListAdapter;     
	/**
	 * Full result of the last successful load; filtering reads from it and never changes it.
	 */
	private List<BlackList> BlackLists = new ArrayList<>();

	//region ViewId

	private ListView lvList;
	private MaterialToolbar materialToolbar;
	private ProgressBar progress_circular;

	//endregion

	private void FilterRecords(String term) {
		BlackListAdapter.BlackLists.clear();
		BlackListAdapter.notifyDataSetChanged();
		// An empty term restores every loaded record, which is how LoadData shows a fresh list.
		if (term.length() == 0) {
			BlackListAdapter.BlackLists.addAll(BlackLists);
			BlackListAdapter.notifyDataSetChanged();
			return;
		}
		// Matching is a case-insensitive substring test on mobile number or full name. For
		// example, term "98" keeps MobileNo "9876543210", and "RAM" becomes "ram" and keeps
		// FullName "Ramesh".
		term = term.toLowerCase();
		for (BlackList item : BlackLists) {
			if(item.MobileNo.toLowerCase().contains(term) || item.FullName.toLowerCase().contains(term))
			 {
				BlackListAdapter.BlackLists.add(item);
                			}
		}
		BlackListAdapter.notifyDataSetChanged();
	}   

	private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	}; 

    @Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_black_list);

		//region Init Views

		materialToolbar = findViewById(R.id.materialToolbar);
		lvList = findViewById(R.id.lvList);
		progress_circular = findViewById(R.id.progress_circular);

		//endregion

		//region Attach Events

		setSupportActionBar(materialToolbar);

		materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);

		//endregion

		BlackListAdapter = new BlackListAdapter(getApplicationContext());
		lvList.setAdapter(BlackListAdapter);

		LoadData();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_seizer_list_activity, menu);

		SearchView menuSearch = (SearchView) menu.findItem(R.id.menu_search).getActionView();
		// Filters on every keystroke rather than on submit; both handlers return false so
		// SearchView keeps its default handling.
		menuSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() { 
			@Override
			public boolean onQueryTextChange(String newText) {
				FilterRecords(newText);
				return false;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}
		});
 
		return super.onCreateOptionsMenu(menu);
	}
 
	 
	//region Data
	private void LoadData() { 
		// Empties the visible list before the request so old rows are not shown while loading.
		BlackListAdapter.BlackLists.clear();
		BlackListAdapter.notifyDataSetChanged();
		String url = getString(R.string.api_base_url) + "api/BlackList/GetBlackList";

		progress_circular.setVisibility(View.VISIBLE);
		Ion.with(BlackListActivity.this)
				.load(url)
				.addHeader("Authorization",App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
				.as(new TypeToken<List<BlackList>>() {
				})
				.withResponse()
				.setCallback(new FutureCallback<Response<List<BlackList>>>() {
					@Override
					public void onCompleted(final Exception e, final Response<List<BlackList>> result) {
						// Hidden first so the spinner goes away on every outcome, including
						// failures.
						progress_circular.setVisibility(View.GONE);
						if (e != null && e != null) {
							Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
							return;
						}
						int httpStatusCode = result.getHeaders().code();
						// 403 and 401 share the unauthorized message; 422 has no HttpURLConnection
						// constant, hence the literal.
						switch (httpStatusCode) {
							case HttpURLConnection.HTTP_OK:
								break;
							case HttpURLConnection.HTTP_FORBIDDEN:
								Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
								break;
							case 422:
								Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
								break;
							case HttpURLConnection.HTTP_BAD_REQUEST:
								Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
								break;
							case HttpURLConnection.HTTP_UNAUTHORIZED:
								Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
								break;
							default:
								Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
								break;

                    }
						// Any status other than 200 stops here after its toast, leaving the list
						// empty.
						if (httpStatusCode != HttpURLConnection.HTTP_OK)
							return;

						BlackLists.clear();
						BlackLists.addAll(result.getResult());
						// Shows all downloaded records regardless of any text already typed in the
						// search box.
						FilterRecords("");
					}
				});

	}
	//endregion

}
