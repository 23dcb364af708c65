/*
 * Adds a finance through its editor and checks it in the server's store and in the list search,
 * both before and after the list is reopened. The finance's branch list is then opened and a
 * branch added, and the branch must be stored under that finance's id. The second test submits
 * both editors empty and checks that neither one closed and that nothing beyond the API-made
 * finance was stored.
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

/** Admin panel, job 1: finances and their branches. */
public class AdminFinancesTest extends AdminTestBase {

    @Test
    public void adminAddsAFinanceThenABranchUnderIt() {
        Activity panel = adminPanel();
        Activity finances = open(panel, R.id.btnFinances);
        Activity editor = open(finances, R.id.btnaddnew);
        type(editor, R.id.txtFinanceName, "HDFC BANK LTD");
        editor.findViewById(R.id.btnSubmit).performClick();
        returnResult(finances, editor.getIntent(), editor);
        rows(finances, R.id.lvList, 1);
        assertEquals("HDFC BANK LTD", server.store.finances.get(0).FinanceName);
        search(finances, "hdfc");   // the new finance is searched before any reload
        rows(finances, R.id.lvList, 1);

        // Reopening from the panel loads the list again, where the stored finance must still show
        // and "bajaj" matches nothing.
        finances = open(panel, R.id.btnFinances);
        rows(finances, R.id.lvList, 1);
        search(finances, "bajaj");
        rows(finances, R.id.lvList, 0);
        // "hdfc" finds "HDFC BANK LTD", so the search ignores case.
        search(finances, "hdfc");
        tapRow(rows(finances, R.id.lvList, 1), 0);
        Activity branches = Device.next(ANSWER_MILLIS);
        assertTrue(branches instanceof BranchesListActivity);

        Activity branchEditor = open(branches, R.id.btnaddnew);
        type(branchEditor, R.id.txtBranchName, "Aligarh");
        type(branchEditor, R.id.txtFirstContactDetails, "Manager 9837000001");
        branchEditor.findViewById(R.id.btnSubmit).performClick();
        returnResult(branches, branchEditor.getIntent(), branchEditor);
        rows(branches, R.id.lvList, 1);
        Store.Branch b = server.store.branches.get(0);
        assertEquals("Aligarh", b.BranchName);
        // The branch belongs to the finance whose row was tapped.
        assertEquals(server.store.finances.get(0).FinanceId, b.FinanceId);
    }

    @Test
    public void editorsRefuseAnEmptyName() throws Exception {
        Activity panel = adminPanel();
        Activity finances = open(panel, R.id.btnFinances);
        Activity editor = open(finances, R.id.btnaddnew);
        editor.findViewById(R.id.btnSubmit).performClick();
        // The error sits on the TextInputLayout wrapping the field, not on the EditText.
        assertNotNull(((TextInputLayout) editor.findViewById(R.id.txtIFinanceName)).getError());

        // The finance is created through the API so that its branch editor can be reached without
        // the finance editor.
        api("POST", "api/Finances/CreateFinance", signedToken(), "{\"FinanceName\": \"BAJAJ FINANCE LTD\"}");
        finances = open(panel, R.id.btnFinances);
        tapRow(rows(finances, R.id.lvList, 1), 0);
        Activity branchEditor = open(Device.next(ANSWER_MILLIS), R.id.btnaddnew);
        branchEditor.findViewById(R.id.btnSubmit).performClick();
        assertNotNull(((TextInputLayout) branchEditor.findViewById(R.id.txtIBranchName)).getError());

        // The one finance is the API's, and neither empty submit stored anything.
        assertEquals(1, server.store.finances.size());
        assertEquals(0, server.store.branches.size());
        assertTrue(!editor.isFinishing() && !branchEditor.isFinishing());
    }
}
