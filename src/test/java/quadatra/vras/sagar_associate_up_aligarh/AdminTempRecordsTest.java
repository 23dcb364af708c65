/*
 * Drives the admin's temporary-records screen end to end: records are typed in on the add screen,
 * listed, cleared, or moved to a branch picked from a second list. Each outcome is checked on
 * screen and in the stub server's store, and results from child screens are handed back by
 * returnResult, because the test plays the system's part in delivering them.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import stubs.Device;
import stubs.Store;

/** Admin panel, job 3: temp records added, cleared, and moved to a branch picked from the branch list. */
public class AdminTempRecordsTest extends AdminTestBase {

    /** A finance with one branch, made as the admin's editors make them. */
    private Store.Branch branch() throws Exception {
        // Creates the finance through the same API the admin screens use, with the signed-in
        // admin's token, and reads its id from the reply to tie the branch to it.
        int financeId = api("POST", "api/Finances/CreateFinance", signedToken(), "{\"FinanceName\": \"HDFC BANK LTD\"}")
                .getAsJsonObject().get("FinanceId").getAsInt();
        api("POST", "api/Branches/CreateBranch", signedToken(), "{\"BranchName\": \"Aligarh\", \"FinanceId\": " + financeId + "}");
        // Reads the branch back from the store's first slot, so this relies on it being the first
        // branch the store holds.
        return server.store.branches.get(0);
    }

    /** Picks the branch in BranchesListActivity and confirms the move. */
    private static void moveTo(Activity list) {
        menu(list, R.id.menu_upload_merge);
        // The menu item opens the branch picker, which must list exactly the one branch before row
        // 0 is tapped.
        Activity picker = Device.next(ANSWER_MILLIS);
        tapRow(rows(picker, R.id.lvList, 1), 0);
        // The picker's result is handed to the temp list first; confirm then presses the latest
        // dialog to finish the move.
        returnResult(list, picker.getIntent(), picker);
        confirm();
    }

    @Test
    public void adminAddsRecordsAndMovesThemToABranch() throws Exception {
        Activity panel = adminPanel();
        Store.Branch branch = branch();
        Activity list = open(panel, R.id.btnAddRecords);
        Activity add = open(list, R.id.btnaddnew);
        type(add, R.id.txtVehicleNumber, "UP-81-AB-1234");
        type(add, R.id.txtChasisNo, "MA3FJEB1S00123456");
        type(add, R.id.txtVehicleModel, "MARUTI SWIFT VXI");
        type(add, R.id.txtCustomerName, "Mohan Lal");
        add.findViewById(R.id.btnSubmit).performClick();
        // Hands the add screen's result back so the list reloads; the list must then show the one
        // new record.
        returnResult(list, add.getIntent(), add);
        rows(list, R.id.lvList, 1);

        moveTo(list);
        assertTrue(toastShown("All records has been merged/uploaded to bank."));
        rows(list, R.id.lvList, 0);
        // After the move the temp table is empty and the record sits in the main records under the
        // picked branch.
        assertEquals(0, server.store.tempRecords.size());
        Store.Record r = server.store.records.get(0);
        assertEquals(branch.BranchId, r.BranchId);
        assertEquals("UP-81-AB-1234", r.VehicleNo);
        // The moved record is found by a vrn term search on its last four digits.
        assertEquals(1, api("GET", "api/Records/GetRecordsByTerm?Term=1234&TermType=vrn", signedToken(), null).getAsJsonArray().size());
    }

    @Test
    public void adminClearsTheListedRecords() throws Exception {
        Activity panel = adminPanel();
        api("POST", "api/TempRecords/CreateTempRecord", signedToken(), "{\"VehicleNo\": \"UP-81-AB-1234\"}");
        Activity list = open(panel, R.id.btnAddRecords);
        rows(list, R.id.lvList, 1);
        menu(list, R.id.menu_clear_temprecord);
        confirm();
        assertTrue(toastShown("All records has been cleared."));
        rows(list, R.id.lvList, 0);
        assertEquals(0, server.store.tempRecords.size());
    }

    @Test
    public void badVehicleNumbersAndEmptyListsAddNothing() throws Exception {
        Activity panel = adminPanel();
        Store.Branch branch = branch();
        Activity list = open(panel, R.id.btnAddRecords);
        Activity add = open(list, R.id.btnaddnew);
        // Without hyphens the number is refused with a field error, and finishing the screen by
        // hand returns no record to the list.
        type(add, R.id.txtVehicleNumber, "UP81AB1234");
        add.findViewById(R.id.btnSubmit).performClick();
        assertNotNull(((TextInputLayout) add.findViewById(R.id.txtIVehicleNumber)).getError());
        add.finish();

        // Clearing an empty list only toasts; moving an empty list still reports success but adds
        // nothing, and the branch's TotalRecords stays 0.
        menu(list, R.id.menu_clear_temprecord);
        confirm();
        assertTrue(toastShown("There no record in list to add."));

        moveTo(list);
        assertTrue(toastShown("All records has been merged/uploaded to bank."));
        assertEquals(0, server.store.tempRecords.size());
        assertEquals(0, server.store.records.size());
        assertEquals(0, api("GET", "api/Branches/GetBranches/" + branch.FinanceId, signedToken(), null)
                .getAsJsonArray().get(0).getAsJsonObject().get("TotalRecords").getAsInt());
    }
}
