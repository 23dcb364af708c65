package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import stubs.Device;

public class MyConfirmationsTest extends AccountJobsTestBase {

    /** Home's "Confirmed vehicles" card, then the first confirmation of the list. */
    static Activity openFirstConfirmation(MainActivity main) {
        main.findViewById(R.id.btnConfirmedVehicles).performClick();
        GridView grid = Device.next(5000).findViewById(R.id.gridview);
        assertTrue(Device.waitFor(() -> grid.getAdapter().getCount() == 2, 20000));
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, grid.getAdapter().getItemId(0));
        return Device.next(5000);
    }

    /** Adds a titled photo through a photo screen of the confirmation. */
    static void addPhoto(Activity confirmation, int menuItem, String title) throws Exception {
        menu(confirmation, menuItem);
        Activity dialog = Device.next(5000);
        ((EditText) dialog.findViewById(R.id.txtPhotoTitle)).setText(title);
        pickPicture(dialog);
        menu(dialog, R.id.menu_send);
        assertTrue(Device.waitFor(dialog::isFinishing, 20000));
        returnResult(confirmation, dialog.getIntent(), dialog);
    }

    @Test
    public void addsVehicleAndDocumentPhotosToAConfirmation() throws Exception {
        MainActivity main = signIn();
        Activity confirmation = openFirstConfirmation(main);
        assertEquals("UP-81-AB-1234", text(confirmation, R.id.lblVehicleNo));

        addPhoto(confirmation, R.id.menu_add_vehicle_photo, "Front view");
        addPhoto(confirmation, R.id.menu_add_documents, "RC book");
        assertEquals(1, rows(confirmation, R.id.lvList, 1));
        assertEquals(1, rows(confirmation, R.id.lvDocumentsList, 1));

        Activity again = openFirstConfirmation(main);  // listed by the server now
        assertEquals(1, rows(again, R.id.lvList, 1));
        assertEquals(1, rows(again, R.id.lvDocumentsList, 1));
    }

    @Test
    public void aPhotoWithoutTitleIsNotSent() throws Exception {
        Activity confirmation = openFirstConfirmation(signIn());
        menu(confirmation, R.id.menu_add_vehicle_photo);
        Activity dialog = Device.next(5000);
        pickPicture(dialog);
        menu(dialog, R.id.menu_send);
        assertEquals("Enter title", ((TextInputLayout) dialog.findViewById(R.id.txtIPhotoTitle)).getError());
        assertFalse(dialog.isFinishing());
    }
}
