/*
 * Tests adding photos to a vehicle confirmation. The admin signs in, opens the first confirmed
 * vehicle from the home card, adds one vehicle photo and one document photo through their menu
 * dialogs, and checks that both lists show a row, first on the same screen and then on a freshly
 * opened copy. A second test picks a picture but leaves the title empty, so sending is refused and
 * the dialog stays open.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import stubs.Device;

public class MyConfirmationsTest extends AccountJobsTestBase {

    /** Home's "Confirmed vehicles" card, then the first confirmation of the list. */
    static Activity openFirstConfirmation(MainActivity main) {
        // The grid is expected to hold two confirmations, and row 0 is tapped. The activity that
        // opens next is the confirmation screen, which is returned.
        main.findViewById(R.id.btnConfirmedVehicles).performClick();
        tapRow(rows(Device.next(5000), R.id.gridview, 2), 0);
        return Device.next(5000);
    }

    @Test
    public void addsVehicleAndDocumentPhotosToAConfirmation() throws Exception {
        MainActivity main = signIn(ADMIN_MOBILE, ADMIN_DEVICE);
        Activity confirmation = openFirstConfirmation(main);
        assertEquals("UP-81-AB-1234", text(confirmation, R.id.lblVehicleNo));

        addPhoto(confirmation, R.id.menu_add_vehicle_photo, "Front view");
        addPhoto(confirmation, R.id.menu_add_documents, "RC book");
        rows(confirmation, R.id.lvList, 1);
        rows(confirmation, R.id.lvDocumentsList, 1);

        // Opening through the home card again builds a new screen, so its rows cannot be the ones
        // added on the first screen.
        Activity again = openFirstConfirmation(main);  // listed by the server now
        rows(again, R.id.lvList, 1);
        rows(again, R.id.lvDocumentsList, 1);
    }

    @Test
    public void aPhotoWithoutTitleIsNotSent() throws Exception {
        Activity confirmation = openFirstConfirmation(signIn(ADMIN_MOBILE, ADMIN_DEVICE));
        menu(confirmation, R.id.menu_add_vehicle_photo);
        Activity dialog = Device.next(5000);
        pickPicture(dialog);
        menu(dialog, R.id.menu_send);
        // The title error together with a dialog that is not finishing shows that send stopped
        // before anything left the dialog.
        assertEquals("Enter title", ((TextInputLayout) dialog.findViewById(R.id.txtIPhotoTitle)).getError());
        assertFalse(dialog.isFinishing());
    }
}
