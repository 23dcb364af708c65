/*
 * Seeds two vehicle-detail views through the server API, one dated today and one dated 2024-01-15,
 * and then drives the admin through the views screen. The admin picks the user on a separate
 * screen, whose result is handed back with returnResult, and then moves the From date back so that
 * both views are listed. The test opens the older view and checks the map intent built from its
 * coordinates, then asks for the PDF report and checks the downloaded file.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import stubs.Device;

/** Admin panel, job 4: a user's vehicle views in a period, one view's details and map link, and the PDF report. */
public class AdminDetailsViewsTest extends AdminTestBase {

    /**
     * Each view gets a fresh random id, a fixed chassis and model, and the coordinates
     * 27.8974,78.088 that the map link is later checked against.
     */
    private static void view(String vehicleNo, String viewedOn) throws Exception {
        api("POST", "api/VehicleDetailsViews/CreateVehicleDetailsView", signedToken(), "{\"VehicleDetailsViewId\": \"" + java.util.UUID.randomUUID()
                + "\", \"VehicleNo\": \"" + vehicleNo + "\", \"ChasisNo\": \"MA3FJEB1S00123456\", \"Model\": \"MARUTI SWIFT VXI\","
                + " \"Latitude\": 27.8974, \"Longitude\": 78.088, \"ViewedOn\": \"" + viewedOn + "\"}");
    }

    @Test
    public void adminReadsAUsersViewsInAPeriodAndTheirReport() throws Exception {
        Activity panel = adminPanel();
        String today = App.GetCurrentDate_Server_Format();
        view("UP-81-AB-1234", today + "T10:15");
        // Today's view falls in the screen's default period, but this one only does once From
        // moves back to 2024-01-01.
        view("UP-86-C-4521", "2024-01-15T09:00");

        Activity views = open(panel, R.id.btnDetailsView);
        Activity users = open(views, R.id.btnUsers);
        // The only user row is tapped, and its choice reaches the views screen through
        // returnResult on the next line.
        tapRow(rows(users, R.id.lvList, 1), 0);
        returnResult(views, users.getIntent(), users);
        assertEquals("Sagar Admin", text(views, R.id.lblUserName));
        // Before the period changes, only today's view is listed.
        rows(views, R.id.lvList, 1);

        views.findViewById(R.id.txtFrom).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 0 is January and From becomes 2024-01-01.
        picker.updateDate(2024, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Row 1 is the January view, as the vehicle number check below shows.
        tapRow(rows(views, R.id.lvList, 2), 1);
        Activity details = Device.next(ANSWER_MILLIS);
        assertEquals("UP-86-C-4521", text(details, R.id.lblVehicleNo));
        details.findViewById(R.id.btnShowOnMap).performClick();
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().startsWith("http://maps.google.com/maps?q=loc:27.8974,78.088"));

        menu(views, R.id.menu_details_view_pdf);
        Activity downloader = Device.next(ANSWER_MILLIS);
        // The report name carries the period, from 2024-01-01 to today.
        String name = "details_view_report_1_2024-01-01_" + today + ".pdf";
        assertTrue(toastShown("Downloaded to Downloads/" + name));
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VRASAndroidApp/" + name);
        assertTrue(downloader instanceof DownloaderActivity);
        // ISO-8859-1 maps every byte to one char, so the binary PDF decodes without error before
        // its "%PDF" header is checked.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }
}
