// Stand-in for the phone's launcher (the app runs under Robolectric, not on a device): starts the
// replacement server unless one is already listening, gives the device an ANDROID_ID (-Ddevice.id), taps the
// app's launcher icon, allows the permissions the app asks for, follows each activity the app starts, and prints
// each screen reached with a PNG of it in target/screens/.
// Run: mvn -q test -Dtest=AppLauncher [-Ddevice.id=...]
package stubs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        String base = Device.app().getString(Device.app().getResources().getIdentifier("api_base_url", "string", Device.app().getPackageName()));
        StubServer server = null;
        try {
            server = StubServer.start(Uri.parse(base).getPort());
            System.out.println("Replacement server started at " + base);
        } catch (BindException e) {
            System.out.println("Using the server already listening at " + base);
        }
        Device.setAndroidId(System.getProperty("device.id", "a1b2c3d4e5f60718"));
        Intent icon = Device.app().getPackageManager().getLaunchIntentForPackage(Device.app().getPackageName());
        Activity screen = Device.start(icon);
        for (int step = 1; screen != null && step <= 10; step++) {
            show(step, screen);
            Device.grantRequested(screen);
            screen = Device.next(15000);
        }
        if (server != null) server.stop();
    }

    private static void show(int step, Activity screen) throws IOException {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + step + "-" + screen.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("Screen " + step + ": " + screen.getClass().getSimpleName() + " (" + png + ")");
    }
}
