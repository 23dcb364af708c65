/*
 * Drives the My Account screen of the signed-in admin and the screens it opens: profile and ID
 * card views, the transactions grid, profile, KYC and QR photo uploads, the ID card PDF download,
 * logout, and the crop screen surviving a recreation. Checks look at the screen, the stub server's
 * store and the files it serves; the last tests cover a stopped server and a deleted account.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import androidx.recyclerview.widget.RecyclerView;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import javax.imageio.ImageIO;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import quadatra.vras.sagar_associate_up_aligarh.models.AccountTransactionListItem;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.AppUserKYCRVAdapter;
import stubs.Device;

public class MyAccountActivityTest extends AccountJobsTestBase {

    @Test
    public void showsProfileIdCardAndTransactions() throws Exception {
        // A subscription from today lets the From label and the ID card's end date be checked
        // against the current date.
        subscribe(adminToken(), 1);
        Activity account = openMyAccount(signIn(ADMIN_MOBILE, ADMIN_DEVICE));
        assertEquals("Sagar", text(account, R.id.lblFirstName));
        assertEquals("Koil", text(account, R.id.lblTehsil));
        assertEquals(LocalDate.now().toString(), text(account, R.id.lblFrom));

        menu(account, R.id.menu_view_idcard);
        Activity card = Device.next(5000);
        assertEquals("Sagar Admin", text(card, R.id.lblname));
        assertEquals(server.store.firm.FirmName, text(card, R.id.lbl_firm_name));
        // The card runs to today plus 30 days, matching the subscription made above.
        assertEquals(LocalDate.now().plusDays(30).toString(), text(card, R.id.lbltodate));

        menu(account, R.id.menu_my_account_transaction);
        // The grid must hold two transactions before the first one's note is read.
        GridView grid = rows(Device.next(5000), R.id.gridview, 2);
        assertEquals("Subscription 2024-01-05 to 2024-02-04", ((AccountTransactionListItem) grid.getAdapter().getItem(0)).Note);
    }

    @Test
    public void changesTheProfilePicture() throws Exception {
        Activity account = openMyAccount(signIn(ADMIN_MOBILE, ADMIN_DEVICE));
        addPhoto(account, R.id.menu_change_profile_pic, null);

        // The saved file name is the same on the server and in the signed user kept on the phone.
        String name = server.store.userById(1).ProfileImage;
        assertEquals(name, App.GetSignedAppUser(account).ProfileImage);
        BufferedImage photo = ImageIO.read(new ByteArrayInputStream(served("DbContents/AppUsers/1/Profiles/" + name)));
        assertEquals("cropped square", photo.getWidth(), photo.getHeight());
    }

    @Test
    public void addsAKycPhotoOfTheChosenType() throws Exception {
        MainActivity main = signIn(ADMIN_MOBILE, ADMIN_DEVICE);
        Activity account = openMyAccount(main);
        menu(account, R.id.menu_kyc_pic);
        Activity types = Device.next(5000);
        // The PAN front button picks the KYC type and opens the photo screen.
        types.findViewById(R.id.btnPANF).performClick();
        Activity photo = Device.next(5000);
        pickPicture(photo);
        menu(photo, R.id.menu_send);
        returnResult(account, types.getIntent(), photo);  // the chooser forwarded its result request
        // The new KYC shows at once, and reopening the account must list it again from the server
        // with its type's title.
        rows(account, R.id.lvList, 1);

        Activity again = openMyAccount(main);  // listed by the server now
        RecyclerView list = rows(again, R.id.lvList, 1);
        assertEquals("PAN front page", ((AppUserKYCRVAdapter) list.getAdapter()).KYCs.get(0).Title);
    }

    @Test
    public void uploadsAQrCodeWithBankDetails() throws Exception {
        Activity account = openMyAccount(signIn(ADMIN_MOBILE, ADMIN_DEVICE));
        menu(account, R.id.menu_qrcode_pic);
        Activity qr = Device.next(5000);
        int[] fields = {R.id.txtPhotoTitle, R.id.txtIFSCCode, R.id.txtAccNo, R.id.txtMobileNo, R.id.txtUPIIDs};
        String[] values = {"SBI Aligarh", "SBIN0000620", "30123456789", "9876543210", "sagar@sbi"};
        // Fills title, IFSC, account number, mobile and UPI fields in step with the values array.
        for (int i = 0; i < fields.length; i++) ((EditText) qr.findViewById(fields[i])).setText(values[i]);
        pickPicture(qr);
        menu(qr, R.id.menu_send);
        assertTrue(Device.waitFor(qr::isFinishing, ANSWER_MILLIS));
        // The QR screen reports its title and the stored file name in its result, and the server
        // must serve that file.
        Intent result = shadowOf(qr).getResultIntent();
        assertEquals("SBI Aligarh", result.getStringExtra("Title"));
        assertTrue(served("DbContents/AppUsers/1/QRCodes/" + result.getStringExtra("QRFileName")).length > 0);
    }

    @Test
    public void downloadsTheIdCardAgainAndOpensIt() throws Exception {
        Activity account = openMyAccount(signIn(ADMIN_MOBILE, ADMIN_DEVICE));
        // The PDF is written under the public Downloads folder, which the checks read directly.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VRASAndroidApp/my_id_card.pdf");
        for (int pass = 0; pass < 2; pass++) {  // the second finds the first's file
            menu(account, R.id.menu_download_id_card);
            Activity downloader = Device.next(5000);
            // The Open button turning enabled marks the end of the download.
            assertTrue("downloaded", Device.waitFor(() -> downloader.findViewById(R.id.btnOpen).isEnabled(), ANSWER_MILLIS));
            assertEquals("Downloading in progress", text(downloader, R.id.lblProgress));  // the card comes without a length
            try (PDDocument doc = PDDocument.load(pdf)) {
                assertTrue(new PDFTextStripper().getText(doc).contains("Sagar Admin"));
            }
            downloader.findViewById(R.id.btnOpen).performClick();
            // Open must start a viewer for a PDF whose URI comes from the app's file provider.
            Intent view = shadowOf(downloader).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("application/pdf", view.getType());
            assertEquals("quadatra.vras.sagar_associate_up_aligarh.fileprovider", view.getData().getAuthority());
        }
    }

    @Test
    public void theCropScreenWaitsForAPictureAndKeepsTheCameraPhotoAcrossARecreation() throws Exception {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        // Registering a camera activity gives the capture intent an app to resolve to.
        shadowOf(Device.app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Activity account = openMyAccount(signIn(ADMIN_MOBILE, ADMIN_DEVICE));
        menu(account, R.id.menu_change_profile_pic);
        Activity dialog = Device.next(5000);
        menu(dialog, R.id.menu_select_image);
        ImageDialogActivity crop = (ImageDialogActivity) Device.next(5000);
        // Finishing with no picture yet only toasts and keeps the crop screen open.
        menu(crop, R.id.menu_image_done);  // no picture yet
        assertTrue(toastShown("Select photo"));
        assertFalse(crop.isFinishing());

        menu(crop, R.id.menu_image_pick);
        chooseInDialog(0);  // "Capture photo"
        Intent capture = shadowOf(crop).getNextStartedActivityForResult().intent;
        // the system reclaims the app while the camera is in front, and recreates the crop screen for its result
        ActivityController<ImageDialogActivity> system = ReflectionHelpers.getField(shadowOf(crop), "controller");
        ImageDialogActivity again = system.recreate().get();
        // The camera's part is played by copying a gallery picture into the output URI the capture
        // intent named.
        try (OutputStream photo = Device.app().getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(galleryPicture().toPath(), photo);
        }
        // The camera's result carries no data, so the recreated screen must still know that output
        // URI to load the photo.
        shadowOf(again).receiveResult(capture, Activity.RESULT_OK, null);
        // Loaded means the crop view has both an image URI and a whole-image rectangle.
        assertTrue("photo loaded", Device.waitFor(() -> again.cropImageView.getImageUri() != null
                && again.cropImageView.getWholeImageRect() != null, 10000));
        menu(again, R.id.menu_image_done);
        assertTrue(again.isFinishing());
    }

    @Test
    public void logsOut() {
        Activity account = openMyAccount(signIn(ADMIN_MOBILE, ADMIN_DEVICE));
        // The refresh-account item, once confirmed, signs the user out: the app restarts, the
        // signed user is gone, and login comes next.
        menu(account, R.id.menu_refresh_account);
        confirm();
        assertTrue(Device.next(5000) instanceof StartupActivity);
        assertNull(App.GetSignedAppUser(account));
        assertTrue(Device.next(ANSWER_MILLIS) instanceof LoginActivity);
    }

    // ---- error paths ----

    @Test
    public void sendWithoutAPickedPhotoUploadsNothing() {
        Activity account = openMyAccount(signIn(ADMIN_MOBILE, ADMIN_DEVICE));
        menu(account, R.id.menu_change_profile_pic);
        Activity dialog = Device.next(5000);
        // Send with no picked photo only toasts; the dialog stays open and the store's profile
        // image name stays empty.
        menu(dialog, R.id.menu_send);
        assertTrue(toastShown("Select photo"));
        assertFalse(dialog.isFinishing());
        assertEquals("", server.store.userById(1).ProfileImage);
    }

    @Test
    public void aFailedDownloadIsReportedAndCannotBeOpened() {
        Activity account = openMyAccount(signIn(ADMIN_MOBILE, ADMIN_DEVICE));
        // Stopping the server first makes the download fail, which must show an error toast and
        // leave Open disabled.
        server.stop();
        menu(account, R.id.menu_download_id_card);
        Activity downloader = Device.next(5000);
        assertTrue(Device.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error"), ANSWER_MILLIS));
        assertFalse(downloader.findViewById(R.id.btnOpen).isEnabled());
    }

    @Test
    public void aRefusedDownloadIsReportedAndCannotBeOpened() throws Exception {
        String admin = adminToken();
        // Ravi is registered with this phone's id as password so he can sign in here.
        int ravi = registerUser("9000000001", DEVICE_ID, "Ravi");
        subscribe(admin, ravi);
        Activity account = openMyAccount(signIn("9000000001", DEVICE_ID));
        // Deleting him while signed in makes the server refuse the download with 401.
        api("GET", "api/AppUsers/Delete?AppUserId=" + ravi, admin, null);  // the admin removes the account meanwhile
        menu(account, R.id.menu_download_id_card);
        Activity downloader = Device.next(5000);
        assertTrue(Device.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error: 401"), ANSWER_MILLIS));
        assertFalse(downloader.findViewById(R.id.btnOpen).isEnabled());
    }
}
