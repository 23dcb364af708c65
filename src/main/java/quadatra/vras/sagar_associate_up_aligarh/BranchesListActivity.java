/*
 * Lists the branches of one finance, or of all finances when FinanceId is 0, with search, an
 * optional pick mode and a way to create a branch. onCreate reads the IsDialog, FinanceId and
 * FinanceName extras, sets the toolbar subtitle, creates the adapter and calls LoadData. LoadData
 * fetches GetBranches/{FinanceId} into Branches and shows them through FilterBranches. When
 * started with IsDialog true, tapping a row returns its BranchId and BranchName to the caller.
 * btnaddnew_Onclick opens BranchEditorActivity, and onActivityResult appends the created branch to
 * the displayed list.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import quadatra.vras.sagar_associate_up_aligarh.models.Branch;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.BranchListAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class BranchesListActivity extends AppCompatActivity 
 
 {
	//region Variable
	private int FinanceId;
	/**
	 * When true the screen acts as a picker and returns the tapped branch; it is set from the
	 * IsDialog extra and is false if that extra is absent.
	 */
	private boolean IsDialog = false;
	private String FinanceName;

	//endregion

	//region ViewId 
	private ListView lvList;
	private MaterialToolbar materialToolbar;
	private ProgressBar progress_circular;

	//endregion

	private void FilterBranches(String term) {
		// Rebuilds the adapter's list from Branches on each call; Branches itself is never
		// filtered.
		BranchListAdapter.Branches.clear();
		BranchListAdapter.notifyDataSetChanged();
		if (term.length() == 0) {
			BranchListAdapter.Branches.addAll(Branches);
			BranchListAdapter.notifyDataSetChanged();
			return;
		}
		Log.d("msg", "term: " + term);
		// Case-insensitive substring match on BranchName only. For example, term "Ali" keeps
		// "Aligarh Main", because "aligarh main" contains "ali".
		term = term.toLowerCase();
		for (Branch d : Branches) {
			if (d.BranchName.toLowerCase().contains(term)) {
				BranchListAdapter.Branches.add(d);
			}
		}
		BranchListAdapter.notifyDataSetChanged();
	}
 
	private AdapterView.OnItemClickListener lvList_OnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Branch item = (Branch) parent.getItemAtPosition(position);
			// Returns early when the tapped row has no Branch item.
			if (item == null)
				return;

			// Outside picker mode a tap does nothing.
			if(IsDialog) { 
				Intent resultIntent = new Intent();
				resultIntent.putExtra("BranchId", item.BranchId);
				resultIntent.putExtra("BranchName", item.BranchName);
				setResult(RESULT_OK, resultIntent);
				finish();
			}
		}
	}; 

	private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	/**
	 * Request code that ties the editor's result back to the check in onActivityResult.
	 */
	private static int ACTIVITY_RESULT_BRANCH_EDITOR = 1;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_branches_list);

		//region Intent
		Intent intent = getIntent();
		IsDialog=intent.getBooleanExtra("IsDialog",false);
		FinanceId = intent.getIntExtra("FinanceId", 0);
		FinanceName = intent.getStringExtra("FinanceName");
		//endregion

		//region Init ViewIds
		materialToolbar = findViewById(R.id.materialToolbar);
		lvList = findViewById(R.id.lvList);
		progress_circular = findViewById(R.id.progress_circular);

		//endregion

		//region Attach Events
		setSupportActionBar(materialToolbar);
		materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
		//endregion

		if (FinanceId == 0) {
			materialToolbar.setSubtitle(String.format("Finance: All"));
		}
		else {
			materialToolbar.setSubtitle(String.format("Finance: %s", FinanceName));
		}

		lvList.setOnItemClickListener(lvList_OnItemClickListener);

		// Must exist before LoadData runs, because LoadData starts by clearing the adapter's list.
		BranchListAdapter = new BranchListAdapter(getApplicationContext());
		lvList.setAdapter(BranchListAdapter);

		LoadData();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_branches_list_activity, menu);

		SearchView menuSearch = (SearchView) menu.findItem(R.id.menu_search).getActionView();
		menuSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				FilterBranches(newText);
				return false;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}
		});

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ACTIVITY_RESULT_BRANCH_EDITOR) {
			if (resultCode == RESULT_OK) {
				// Rebuilds the Branch from the keys BranchEditorActivity puts in its result
				// intent; missing int extras default to 0.
				Branch branch = new Branch();
				branch.BranchId = data.getIntExtra("BranchId", 0);
				branch.FinanceId = data.getIntExtra("FinanceId", 0);
				branch.BranchName = data.getStringExtra("BranchName");
				branch.FirstContactDetails = data.getStringExtra("FirstContactDetails");
				branch.SecondContactDetails = data.getStringExtra("SecondContactDetails");
				branch.ThirdContactDetails = data.getStringExtra("ThirdContactDetails");
				branch.CreatedOn = data.getStringExtra("CreatedOn");
				branch.ModifiedOn = data.getStringExtra("ModifiedOn");
				branch.TotalRecords = data.getIntExtra("TotalRecords", 0);
				// Added to the displayed list only, not to Branches. A later search therefore
				// rebuilds the view from Branches without it until LoadData fetches the list
				// again.
				BranchListAdapter.Branches.add(branch);
				BranchListAdapter.notifyDataSetChanged();
			}
		}
	}

	//region Data
	private List<Branch> Branches = new ArrayList<>();
	private BranchListAdapter BranchListAdapter; 

	private void LoadData() {

		BranchListAdapter.Branches.clear();
		BranchListAdapter.notifyDataSetChanged();

		// FinanceId becomes the last path segment; for example, 12 gives .../GetBranches/12.
		String url = getString(R.string.api_base_url) + "api/Branches/GetBranches/" + FinanceId;

		progress_circular.setVisibility(View.VISIBLE);
		Ion.with(BranchesListActivity.this)
				.load(url)
				.addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
				.as(new TypeToken<List<Branch>>() {
				})
				.withResponse()
				.setCallback(new FutureCallback<Response<List<Branch>>>() {
					@Override
					public void onCompleted(final Exception e, final Response<List<Branch>> result) {
						// Hidden first so the spinner clears on every outcome.
						progress_circular.setVisibility(View.GONE);
						if (e != null && e != null) {
							Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
							return;
						}
						int httpStatusCode = result.getHeaders().code();
						// As in BlackListActivity, 403 and 401 share a message, and 422 is a
						// literal because HttpURLConnection has no constant for it.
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
						// Non-200 replies leave the list empty after their toast.
						if (httpStatusCode != HttpURLConnection.HTTP_OK)
							return;

						Branches.clear();
						Branches.addAll(result.getResult());
						// An empty term shows every loaded branch, ignoring any text already in
						// the search box.
						FilterBranches("");
					}
				});


	}
	//endregion
 
	//region Custom Methods
	public void btnaddnew_Onclick(View sender) {
		// Passes the current finance so the editor creates the branch under it; the result comes
		// back under ACTIVITY_RESULT_BRANCH_EDITOR.
		Intent intent = new Intent(BranchesListActivity.this, BranchEditorActivity.class);
		intent.putExtra("FinanceId", FinanceId);
		intent.putExtra("FinanceName", FinanceName);
		startActivityForResult(intent, ACTIVITY_RESULT_BRANCH_EDITOR);
	}

	//endregion
}
