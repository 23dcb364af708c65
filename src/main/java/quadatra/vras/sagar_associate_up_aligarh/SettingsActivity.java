/*
 * Lets the user toggle five display and search preferences, each shown as a switch. Each switch
 * starts from the in-memory settings object returned by App.GetAppSettings. Each change is written
 * both to the database through DbHelper and to that same object, so code reading
 * App.GetAppSettings sees it at once. Leaving by the toolbar arrow or the back key returns
 * RESULT_OK to the caller in both cases.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class SettingsActivity extends AppCompatActivity {
    private MaterialToolbar materialToolbar;

    private SwitchMaterial swtSearchOffline;
    private SwitchMaterial swtTwoLineVehicleList;
    private SwitchMaterial swtHyphenatedList;
    private SwitchMaterial swtKeepFilterTermOnSearch;
    private SwitchMaterial swtScrollToTopOnSearch;

    /**
     * Assigned at the end of onCreate; every switch listener writes through it.
     */
    private DbHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        materialToolbar = findViewById(R.id.materialToolbar);
        swtSearchOffline = findViewById(R.id.swtSearchOffline);
        swtTwoLineVehicleList = findViewById(R.id.swtTwoLineVehicleList);
        swtHyphenatedList = findViewById(R.id.swtHyphenatedList);
        swtKeepFilterTermOnSearch = findViewById(R.id.swtKeepFilterTermOnSearch);
        swtScrollToTopOnSearch = findViewById(R.id.swtScrollToTopOnSearch);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);

        // Each checked state is set before its listener is attached, so restoring the stored value
        // does not trigger a write back to the database.
        swtSearchOffline.setChecked(App.GetAppSettings(getApplicationContext()).OfflineSearch);
        swtSearchOffline.setOnCheckedChangeListener(swtSearchOffline_OnCheckedChangeListener);
        // The two-line switch maps to the TwoColumnsList setting.
        swtTwoLineVehicleList.setChecked(App.GetAppSettings(getApplicationContext()).TwoColumnsList);
        swtTwoLineVehicleList.setOnCheckedChangeListener(swtTwoLineVehicleList_OnCheckedChangeListener);
        // swtHyphenatedList maps to the HyphenatedVRN setting.
        swtHyphenatedList.setChecked(App.GetAppSettings(getApplicationContext()).HyphenatedVRN);
        swtHyphenatedList.setOnCheckedChangeListener(swtHyphenatedList_OnCheckedChangeListener);
        swtKeepFilterTermOnSearch.setChecked(App.GetAppSettings(getApplicationContext()).KeepFilterTermOnSearch);
        swtKeepFilterTermOnSearch.setOnCheckedChangeListener(swtKeepFilterTermOnSearch_OnCheckedChangeListener);
        swtScrollToTopOnSearch.setChecked(App.GetAppSettings(getApplicationContext()).ScrollToTopOnSearch);
        swtScrollToTopOnSearch.setOnCheckedChangeListener(swtScrollToTopOnSearch_OnCheckedChangeListener);

        // Listeners fire only on user toggles after onCreate returns, by which time db has been
        // set here.
        db = DbHelper.getInstance(this);
    }

    /**
     * Reports RESULT_OK whether or not anything changed, so a caller cannot learn from the result
     * alone which switches moved.
     */
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) { setResult(RESULT_OK); finish(); }
    };

    /**
     * Each listener writes the database first, then the shared settings object, so the stored and
     * in-memory values match once it returns.
     */
    private CompoundButton.OnCheckedChangeListener swtSearchOffline_OnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            db.SetSettings_OfflineSearch(isChecked);
            App.GetAppSettings(getApplicationContext()).OfflineSearch = isChecked;
        }
    };

    private CompoundButton.OnCheckedChangeListener swtTwoLineVehicleList_OnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            db.SetSettings_TwoColumnsList(isChecked);
            App.GetAppSettings(getApplicationContext()).TwoColumnsList = isChecked;
        }
    };

    private CompoundButton.OnCheckedChangeListener swtHyphenatedList_OnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            db.SetSettings_HyphenatedVRN(isChecked);
            App.GetAppSettings(getApplicationContext()).HyphenatedVRN = isChecked;
        }
    };

    private CompoundButton.OnCheckedChangeListener swtKeepFilterTermOnSearch_OnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            db.SetSettings_KeepFilterTermOnSearch(isChecked);
            App.GetAppSettings(getApplicationContext()).KeepFilterTermOnSearch = isChecked;
        }
    };

    private CompoundButton.OnCheckedChangeListener swtScrollToTopOnSearch_OnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            db.SetSettings_ScrollToTopOnSearch(isChecked);
            App.GetAppSettings(getApplicationContext()).ScrollToTopOnSearch = isChecked;
        }
    };

    /**
     * Replaces the default back handling so RESULT_OK is set before finish; otherwise the caller
     * would receive RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }
}
