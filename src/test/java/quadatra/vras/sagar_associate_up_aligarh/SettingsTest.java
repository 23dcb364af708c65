/*
 * Checks that the settings switches are written to the stored AppSettings and that a later search
 * follows them. The filter term typed before the change is kept, vehicle numbers come back without
 * hyphens, and the result grid has one column with the model line shown.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import quadatra.vras.sagar_associate_up_aligarh.models.AppSettings;
import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;

/** Settings: each switch is stored, and the list shows as it says (offline search: SyncOfflineTest). */
public class SettingsTest extends SearchTestBase {

    @Test
    public void theSwitchesAreStoredAndShapeTheResultList() throws Exception {
        MainActivity main = userOnMain();
        // The first seeded branch gets a temp record with CD in its vehicle number, the one the
        // kept filter term picks out below.
        api("POST", "api/TempRecords/CreateTempRecord", admin,
                Map.of("VehicleNo", "UP-80-CD-1234", "ChasisNo", "MA1XY000000000001", "Model", "TATA ACE", "BranchNameImptd", "", "CustomerName", "MOHAN"));
        api("POST", "api/TempRecords/MoveTempRecords?BranchId=" + server.store.branches.get(0).BranchId, admin, Map.of());
        ((EditText) main.findViewById(R.id.txt_filter_term)).setText("CD");

        // The stored result shows this visit leaves KeepFilterTermOnSearch on and the other three
        // off. OfflineSearch also reads false, and its switch is not in this list.
        changeSettings(main, R.id.swtTwoLineVehicleList, R.id.swtHyphenatedList, R.id.swtKeepFilterTermOnSearch, R.id.swtScrollToTopOnSearch);
        AppSettings stored = DbHelper.getInstance(main).GetSettings();
        assertFalse(stored.TwoColumnsList || stored.HyphenatedVRN || stored.ScrollToTopOnSearch || stored.OfflineSearch);
        assertTrue(stored.KeepFilterTermOnSearch);

        assertEquals(List.of("UP80CD1234"), search(main, "1234"));   // the kept filter, no hyphens
        // Only the CD record is listed out of two counted, so the kept term has narrowed what 1234
        // found.
        assertEquals("1 / 2 Showing", text(main, R.id.lblResultShowing));
        RecyclerView list = main.findViewById(R.id.recycle_view_1);
        // A span count of 1 matches TwoColumnsList being stored false.
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View row = list.getChildAt(0).findViewById(android.R.id.text2);
        assertEquals(View.VISIBLE, row.getVisibility());   // one column shows the model line
        assertEquals("TATA ACE", ((TextView) row).getText().toString());
    }
}
