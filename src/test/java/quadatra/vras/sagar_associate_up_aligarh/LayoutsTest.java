/*
 * Inflates every generated view-binding class against the app theme, so a layout whose views do
 * not match its binding fails here.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each layout inflates and binds through its binding class, which throws on a missing or mistyped view. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutBindsThroughItsBindingClass() throws Exception {
        // The theme wrapper gives Material views the attributes they need to inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App));
        String pkg = "quadatra.vras.sagar_associate_up_aligarh.databinding";
        // Binding classes are found by listing the compiled output directory, a path relative to
        // the working directory.
        File dir = new File("target/classes/" + pkg.replace('.', '/'));
        int bound = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Method inflate = Class.forName(pkg + "." + name.replace(".class", "")).getMethod("inflate", LayoutInflater.class);
            assertNotNull(name, ((ViewBinding) inflate.invoke(null, inflater)).getRoot());
            bound++;
        }
        // The exact count means adding or removing a layout must update this number.
        assertEquals(60, bound);
    }
}
