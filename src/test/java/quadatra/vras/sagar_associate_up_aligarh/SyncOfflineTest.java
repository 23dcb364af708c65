/*
 * Tests syncing and offline search. A sync reports how many records it downloaded, and with the
 * offline-search switch on, searches and record taps are answered from the local database while
 * the phone is offline. Further cases cover the sync screen being paused and resumed, an admin's
 * second sync applying a release and a deletion made on the server, and a GetNewData reply cut off
 * inside a record. record finds a server-store record by vehicle number for the ids these cases
 * need.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;
import quadatra.vras.sagar_associate_up_aligarh.services.SyncService;
import stubs.Device;
import stubs.Reply;
import stubs.Store;

/** Sync and search offline: SyncService stores Sync/GetNewData in SQLite; with offline search on, the terms find it there. */
public class SyncOfflineTest extends SearchTestBase {

    @Test
    public void userSyncsAndFindsTheRecordsOffline() throws Exception {
        MainActivity main = sync(userOnMain(), "2 records downloaded successfully.");
        changeSettings(main, R.id.swtSearchOffline);
        assertEquals("Offline", text(main, R.id.lblOfflineStatus));
        phoneOffline();
        assertEquals(List.of(VRN_A), search(main, "1234"));
        // After the toggle, 61234 finds VIN_B, and tapping it shows VRN_B's details from the local
        // copy.
        main.findViewById(R.id.btnSearchToggle).performClick();
        assertEquals(List.of(VIN_B), search(main, "61234"));
        tap(main, VIN_B);
        assertEquals(VRN_B, text(main, R.id.lblVehicleNo_U));
        assertEquals("SHYAM LAL", text(main, R.id.lblCustomerName_U));
        assertEquals(VRN_B, DbHelper.getInstance(main).GetVehicleDetailsViews().get(0).VehicleNo);   // queued: no network
        assertTrue(server.store.views.isEmpty());
    }

    @Test
    public void theSyncScreenLeftAndShownAgainListensOnceAndFinishes() throws Exception {
        MainActivity main = userOnMain();
        main.findViewById(R.id.btnSync).performClick();
        // The SyncActivity is built from the intent the Sync button started, so it gets the same
        // extras the app gave it.
        ActivityController<SyncActivity> screen = Robolectric.buildActivity(SyncActivity.class, shadowOf(Device.app()).getNextStartedActivity()).setup();
        screen.pause().stop().restart().start().resume();   // the user switches to another app and back
        // After the pause and resume cycle exactly one receiver listens for service_sync. A second
        // registration on resume would show up here as two.
        assertEquals(1, shadowOf(Device.app()).getReceiversForIntent(new Intent(main.getString(R.string.service_sync))).size());
        // The test starts the service itself, and the final message has to reach the resumed
        // screen.
        startService(SyncService.class);
        assertTrue(Device.waitFor(() -> text(screen.get(), R.id.lblProcessingMsg).equals("2 records downloaded successfully."), ANSWER_MILLIS));
    }

    @Test
    public void anAdminsNextSyncAppliesDeletionsAndReleases() throws Exception {
        adminAddsRecords();
        subscribe(admin, 1);
        nextSecond();
        MainActivity main = sync(signIn(ADMIN_MOBILE, ADMIN_DEVICE), "2 records downloaded successfully.");
        // Both changes are made on the server after the first sync. The next sync downloads no new
        // records but still has to apply them.
        server.store.release(record(VRN_A).RecordId);
        server.store.deleteRecord(record(VRN_B).RecordId);
        main = sync(main, "0 records downloaded successfully.");
        changeSettings(main, R.id.swtSearchOffline);
        // With 5678 finding nothing and the record count dropping to one, the deletion has reached
        // the local database.
        assertEquals(List.of(), search(main, "5678"));
        assertEquals(List.of(VRN_A), search(main, "1234"));
        tap(main, VRN_A);
        // The release shows on the kept record as its status label.
        assertEquals(View.VISIBLE, main.findViewById(R.id.lblRecordStatus_A).getVisibility());
        assertEquals("ALIGARH BR", text(main, R.id.lblBranch_Imptd));   // the admin's 37-field records
        assertEquals("HDFC BANK", text(main, R.id.lblFinance));
        assertEquals(1, DbHelper.getInstance(main).GetNoOfTotalRecords());
    }

    @Test
    public void aSyncFileCutShortInItsRecordsLeavesTheStoredRecords() throws Exception {
        MainActivity main = sync(userOnMain(), "2 records downloaded successfully.");
        Store.Record a = record(VRN_A);
        Store.Branch branch = server.store.branchById(a.BranchId);
        // The Branches line is complete, while the one Records line stops right after RecordId and
        // BranchId, so reading fails only in the records section.
        server.get("api/Sync/GetNewData", r -> Reply.text("2\nSync|" + Store.now() + "|user\nDeletions\nFinances\nBranches\n"
                + branch.BranchId + "|" + branch.BranchName + "|" + branch.FinanceId + "|||||||\nRecords\n" + a.RecordId + "|" + a.BranchId + "|"));
        main.findViewById(R.id.btnSync).performClick();
        Activity sync = Device.next(5000);
        startService(SyncService.class);
        assertTrue(Device.waitFor(() -> sync.findViewById(com.google.android.material.R.id.snackbar_text) != null, ANSWER_MILLIS));
        // The snackbar names the RecordId at which reading stopped.
        assertEquals("Error at: " + a.RecordId, text(sync, com.google.android.material.R.id.snackbar_text));
        changeSettings(main, R.id.swtSearchOffline);
        phoneOffline();
        // Records stored by the earlier good sync are still found offline after the failed one.
        assertEquals(List.of(VRN_A), search(main, "1234"));
    }

    Store.Record record(String vehicleNo) {
        // Returns the first record with this vehicle number; with no match the test fails with the
        // number as its message.
        for (Store.Record r : server.store.records) if (r.VehicleNo.equals(vehicleNo)) return r;
        throw new AssertionError(vehicleNo);
    }
}
