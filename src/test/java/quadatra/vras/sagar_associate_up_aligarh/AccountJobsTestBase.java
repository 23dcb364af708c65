package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonParser;
import com.google.android.material.appbar.MaterialToolbar;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.Device;

/** The seeded admin signed in on this phone, and the phone's gallery: what the my-account jobs start from. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the photo screens decode real pictures
public abstract class AccountJobsTestBase extends AppTestBase {

    @Before
    public void phoneStorage() throws Exception {
        // on the phone the public Download folder lies in the external storage that FileProvider's external-path names
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // a fresh install: no FileProvider roots cached from the last test's phone
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The seeded admin logs in on his own phone (LoginActivity, as the app routes a fresh install); returns MainActivity. */
    static MainActivity signIn() {
        Device.setAndroidId(ADMIN_DEVICE);
        Activity login = launch();
        ((EditText) login.findViewById(R.id.txtMobile)).setText(ADMIN_MOBILE);
        login.findViewById(R.id.btnLogin).performClick();
        // the photo screens ask for storage through Dexter: the user has allowed it
        shadowOf(Device.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (MainActivity) Device.next(20000);
    }

    /** Home's "My account" card. */
    static Activity openMyAccount(MainActivity main) {
        main.findViewById(R.id.btnMyAccount).performClick();
        return Device.next(5000);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Rows of a screen's RecyclerView once it has the expected number (or what it has after 20 s). */
    static int rows(Activity screen, int id, int expected) {
        RecyclerView list = screen.findViewById(id);
        Device.waitFor(() -> list.getAdapter().getItemCount() == expected, 20000);
        return list.getAdapter().getItemCount();
    }

    /** The admin's token from another phone, for setting up data the way his admin screens do. */
    static String adminToken() throws Exception {
        String user = api("POST", "api/AppUsers/Login", "{\"MobileNo\":\"" + ADMIN_MOBILE + "\",\"Password\":\"" + ADMIN_DEVICE + "\"}", null);
        return JsonParser.parseString(user).getAsJsonObject().get("Token").getAsString();
    }

    /** The admin gives himself a 30-day subscription from today (CreateSubscription). */
    static void subscribe(String token) throws Exception {
        api("POST", "api/Subscriptions/CreateSubscription",
                "{\"AppUserId\":1,\"FromDate\":\"" + LocalDate.now() + "\",\"Price\":500,\"DebitFromAccount\":false}", token);
    }

    /** Taps a toolbar menu item of a screen. */
    static void menu(Activity screen, int itemId) {
        ((MaterialToolbar) screen.findViewById(R.id.materialToolbar)).getMenu().performIdentifierAction(itemId, 0);
    }

    /** Taps an item of the list dialog the screen shows last. */
    static void chooseInDialog(int position) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = ((androidx.appcompat.app.AlertDialog) d).getListView();
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** The system hands the result that {@code child} finished with back to the screen that started it. */
    static void returnResult(Activity parent, Intent request, Activity child) {
        ShadowActivity s = shadowOf(child);
        assertTrue(child + " finished", child.isFinishing());
        shadowOf(parent).receiveResult(request, s.getResultCode(), s.getResultIntent());
    }

    /** Picks a picture on a photo screen: its "select image" item, the gallery answers, ImageDialog's Crop and Done. */
    static void pickPicture(Activity screen) throws Exception {
        // the phone's GPU texture limit, which the cropper asks EGL for (Robolectric has no EGL)
        Field maxTexture = Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize");
        maxTexture.setAccessible(true);
        maxTexture.setInt(null, 4096);
        menu(screen, R.id.menu_select_image);
        ImageDialogActivity crop = (ImageDialogActivity) Device.next(5000);
        menu(crop, R.id.menu_image_pick);
        chooseInDialog(1);  // "Choose from Gallery"
        ShadowActivity.IntentForResult pick = shadowOf(crop).getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_PICK.equals(pick.intent.getAction()));
        shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(galleryPicture())));
        assertTrue("picture loaded", Device.waitFor(() -> crop.cropImageView.getImageUri() != null
                && crop.cropImageView.getWholeImageRect() != null, 10000));
        menu(crop, R.id.menu_image_crop);
        menu(crop, R.id.menu_image_done);
        returnResult(screen, crop.getIntent(), crop);
    }

    /** A JPEG in the phone's gallery. */
    static File galleryPicture() throws Exception {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, (x * 4) << 16 | (y * 5) << 8 | 0x40);
        File f = new File(Device.app().getCacheDir(), "gallery_" + System.nanoTime() + ".jpg");
        ImageIO.write(img, "jpg", f);
        return f;
    }

    static boolean toastShown(String text) {
        return Device.waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20000);
    }

    /** A call to the replacement server as another phone or an admin's screen makes it; returns the body. */
    static String api(String method, String path, String json, String token) throws Exception {
        String base = Device.app().getString(R.string.api_base_url);
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) { o.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        return new String(bytes(c), StandardCharsets.UTF_8);
    }

    /** A file the server serves, e.g. an upload under DbContents/. */
    static byte[] served(String path) throws Exception {
        return bytes((HttpURLConnection) new URL(Device.app().getString(R.string.api_base_url) + path).openConnection());
    }

    private static byte[] bytes(HttpURLConnection c) throws Exception {
        assertTrue(c.getURL() + " " + c.getResponseCode(), c.getResponseCode() == 200);
        try (InputStream in = c.getInputStream()) { return in.readAllBytes(); }
    }
}
