package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import androidx.core.content.FileProvider;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import stubs.Device;

/** The phone's storage and gallery, and the my-account screens the seeded admin reaches on his own phone. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the photo screens decode real pictures
public abstract class AccountJobsTestBase extends AppTestBase {

    @Before
    public void phoneStorage() throws Exception {
        // on the phone the public Download folder lies in the external storage that FileProvider's external-path names
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // a fresh install: no FileProvider roots cached from the last test's phone
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so it survives between tests unless it is cleared through
        // reflection.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // the photo screens ask for storage through Dexter: the user has allowed it
        shadowOf(Device.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone's GPU texture limit, which the cropper asks EGL for (Robolectric has no EGL)
        Field maxTexture = Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize");
        maxTexture.setAccessible(true);
        maxTexture.setInt(null, 4096);
    }

    /** Home's "My account" card. */
    static Activity openMyAccount(MainActivity main) {
        main.findViewById(R.id.btnMyAccount).performClick();
        return Device.next(5000);
    }

    /** Taps an item of the list dialog the screen shows last. */
    static void chooseInDialog(int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = ((androidx.appcompat.app.AlertDialog) d).getListView();
        // The item id passed is the position as well.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Picks a picture on a photo screen: its "select image" item, the gallery answers, ImageDialog's Crop and Done. */
    static void pickPicture(Activity screen) throws Exception {
        menu(screen, R.id.menu_select_image);
        ImageDialogActivity crop = (ImageDialogActivity) Device.next(5000);
        menu(crop, R.id.menu_image_pick);
        chooseInDialog(1);  // "Choose from Gallery"
        ShadowActivity.IntentForResult pick = shadowOf(crop).getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_PICK.equals(pick.intent.getAction()));
        // The gallery's answer goes straight to the crop screen; no picker activity runs.
        shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(galleryPicture())));
        // Crop needs both the loaded image and its rectangle, so the test waits for both before
        // tapping.
        assertTrue("picture loaded", Device.waitFor(() -> crop.cropImageView.getImageUri() != null
                && crop.cropImageView.getWholeImageRect() != null, 10000));
        menu(crop, R.id.menu_image_crop);
        menu(crop, R.id.menu_image_done);
        assertTrue(crop + " finished", crop.isFinishing());   // at once
        // The crop screen's result is handed back to the photo screen by hand.
        returnResult(screen, crop.getIntent(), crop);
    }

    /** Adds a photo through the photo screen that the menu item opens: picks a picture, titles it (where a title is
     *  given), sends it, and hands the screen's result back once it closes. */
    static void addPhoto(Activity screen, int menuItem, String title) throws Exception {
        menu(screen, menuItem);
        Activity dialog = Device.next(5000);
        if (title != null) type(dialog, R.id.txtPhotoTitle, title);
        pickPicture(dialog);
        menu(dialog, R.id.menu_send);
        returnResult(screen, dialog.getIntent(), dialog);
    }

    /** A JPEG in the phone's gallery. */
    static File galleryPicture() throws Exception {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // A gradient: red x*4 runs 0..252, green y*5 runs 0..235, blue is fixed at 0x40. Every
        // channel stays below 256, so none spills into its neighbour.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, (x * 4) << 16 | (y * 5) << 8 | 0x40);
        // nanoTime gives each call a new file and a new Uri.
        File f = new File(Device.app().getCacheDir(), "gallery_" + System.nanoTime() + ".jpg");
        ImageIO.write(img, "jpg", f);
        return f;
    }
}
