package quadatra.vras.sagar_associate_up_aligarh;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.koushikdutta.ion.Ion;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;
import quadatra.vras.sagar_associate_up_aligarh.services.SyncService;
import stubs.Device;
import stubs.StubServer;

/**
 * A fresh install on a phone whose ANDROID_ID is {@link #DEVICE_ID}, against a fresh replacement server
 * at the port that api_base_url names. The app's own caches are static, so they are emptied between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seeded admin of stubs/seed.json. */
    static final String ADMIN_MOBILE = "9876543210", ADMIN_DEVICE = "a1b2c3d4e5f60718";
    static final String DEVICE_ID = "0f1e2d3c4b5a6978";

    StubServer server;

    @Before
    public void freshInstall() throws Exception {
        for (String f : new String[] {"_AppSettings", "_SignedAppUser", "_Firm"}) clear(App.class, f);
        clear(DbHelper.class, "_DbHelper");
        // a fresh install is a fresh process: no Ion instance, nor its pooled connections to the last test's server
        Field ion = Ion.class.getDeclaredField("instances");
        ion.setAccessible(true);
        ((Map<?, ?>) ion.get(null)).clear();
        SyncService.IsServiceRunning = false;
        server = StubServer.start(Uri.parse(Device.app().getString(R.string.api_base_url)).getPort());
        Device.setAndroidId(DEVICE_ID);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void clear(Class<?> c, String field) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Launches the app and lets the user allow its permissions; returns the first screen after StartupActivity. */
    static Activity launch() {
        Activity startup = Device.start(new Intent(Device.app(), StartupActivity.class));
        Device.grantRequested(startup);
        return Device.next(20000);
    }
}
