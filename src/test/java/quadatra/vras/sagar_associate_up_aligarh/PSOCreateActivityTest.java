/*
 * Tests the PSO letter flow end to end. The admin gets a subscription and one record, searches
 * "1234", opens the result, and chooses PSO from the bottom bar's cancel dialog. On the PSO screen
 * the test waits for the finance and letter spinners to load, picks a letter type and PDF, enters
 * a PSO name and creates the letter. It then finds the single matching PDF in Downloads, reads its
 * text with PDFBox, and checks that the snackbar's action opens it as application/pdf through the
 * app's file provider.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import stubs.Device;

public class PSOCreateActivityTest extends AccountJobsTestBase {

    /** The admin's screens put one record on the server: a finance, its branch, a temp record moved there. */
    static void oneRecord(String token) throws Exception {
        // The new finance's id is needed to create its branch, and the branch's id is needed to
        // move the temp record.
        int financeId = api("POST", "api/Finances/CreateFinance", token, "{\"FinanceName\":\"HDFC BANK LTD\"}")
                .getAsJsonObject().get("FinanceId").getAsInt();
        int branchId = api("POST", "api/Branches/CreateBranch", token, "{\"BranchName\":\"Aligarh\",\"FinanceId\":" + financeId + "}")
                .getAsJsonObject().get("BranchId").getAsInt();
        // BranchNameImptd is the branch name as imported; here it matches the branch created
        // above.
        api("POST", "api/TempRecords/CreateTempRecord", token, "{\"VehicleNo\":\"UP-81-AB-1234\",\"ChasisNo\":\"MA3FJEB1S00123456\","
                + "\"Model\":\"SWIFT VXI\",\"CustomerName\":\"Ramesh Kumar\",\"BranchNameImptd\":\"Aligarh\"}");
        api("POST", "api/TempRecords/MoveTempRecords?BranchId=" + branchId, token, "{}");
    }

    @Test
    public void writesTheRepoKitLetterFromTheAdminDetailsAndOpensIt() throws Exception {
        String token = adminToken();
        // Gives user id 1, the seeded admin, a subscription, as adminOnMain does.
        subscribe(token, 1);
        oneRecord(token);
        MainActivity main = signIn(ADMIN_MOBILE, ADMIN_DEVICE);
        ((EditText) main.findViewById(R.id.txt_search_term)).setText("1234");
        RecyclerView results = main.findViewById(R.id.recycle_view_1);
        assertTrue(Device.waitFor(() -> results.findViewHolderForAdapterPosition(0) != null, ANSWER_MILLIS));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chassis label filling in shows that the record details for the tapped result have
        // loaded.
        assertTrue(Device.waitFor(() -> "MA3FJEB1S00123456".equals(text(main, R.id.lblChassisNo_A)), ANSWER_MILLIS));
        main.findViewById(R.id.menu_cancel).performClick();  // bottom bar
        chooseInDialog(0);  // "PSO"

        Activity pso = Device.next(5000);
        Spinner finances = pso.findViewById(R.id.financeSpinner), letters = pso.findViewById(R.id.letterTypeSpinner);
        assertTrue(Device.waitFor(() -> finances.getCount() == 3 && letters.getCount() == 3, ANSWER_MILLIS));
        letters.setSelection(1);
        ((Spinner) pso.findViewById(R.id.fileformatSpinner)).setSelection(1);  // PDF
        ((EditText) pso.findViewById(R.id.txtPSOName)).setText("Civil Lines");
        shadowOf(Looper.getMainLooper()).idle();  // the spinners report their selection
        pso.findViewById(R.id.btnPSOCreate).performClick();

        View open = pso.getWindow().getDecorView();
        assertTrue(Device.waitFor(() -> open.findViewById(com.google.android.material.R.id.snackbar_action) != null, ANSWER_MILLIS));
        // The file prefix is the plate with its hyphens dropped: "UP-81-AB-1234" becomes
        // "UP81AB1234". The filter keeps only PDFs written for this plate.
        File[] letter = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.startsWith("REPO_KIT_UP81AB1234_") && name.endsWith(".pdf"));
        assertEquals(1, letter.length);
        try (PDDocument doc = PDDocument.load(letter[0])) {
            String text = new PDFTextStripper().getText(doc);
            // Both the fixed intimation line naming the plate and the PSO name typed above must
            // appear in the extracted text.
            assertTrue(text, text.contains("Intimation after repossession of vehicle UP-81-AB-1234") && text.contains("Civil Lines"));
        }
        open.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The snackbar action's intent is recorded instead of launched, so its type and content
        // URI authority can be checked.
        Intent view = shadowOf(pso).getNextStartedActivity();
        assertNotNull(view);
        assertEquals("application/pdf", view.getType());
        assertEquals("quadatra.vras.sagar_associate_up_aligarh.fileprovider", view.getData().getAuthority());
    }
}
