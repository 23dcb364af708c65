package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;

public class StartupActivityTest extends AppTestBase {

    @Test
    public void firstLaunchStoresTheFirmAndOpensLogin() {
        Activity next = launch();
        assertTrue(String.valueOf(next), next instanceof LoginActivity);
        assertEquals(server.store.firm.FirmName, App.GetFirm(next).FirmName);
    }
}
