// Stand-in for Google Play services on the phone (under Robolectric there is no com.google.android.gms
// package, so every Fused location call fails with SERVICE_INVALID): a Robolectric shadow of
// LocationServices whose client keeps the app's LocationCallbacks, and report() as the phone's fix.
// Use with @Config(shadows = FusedLocation.class).
package stubs;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(LocationServices.class)
public class FusedLocation {
    private static final List<Pair<LocationCallback, Looper>> callbacks = new CopyOnWriteArrayList<>();

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) { return client(); }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) { return client(); }

    /** The phone gets a fix: every callback the app registered receives it on its looper. */
    public static void report(double latitude, double longitude) {
        Location l = new Location("fused");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setTime(System.currentTimeMillis());
        for (Pair<LocationCallback, Looper> c : callbacks)
            new Handler(c.second).post(() -> c.first.onLocationResult(LocationResult.create(Collections.singletonList(l))));
    }

    @Resetter
    public static void reset() { callbacks.clear(); }

    private static FusedLocationProviderClient client() {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocation.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, m, args) -> {
                    if (m.getDeclaringClass() == Object.class)
                        return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? 0 : "FusedLocation";
                    if (m.getName().equals("requestLocationUpdates") && args.length == 3 && args[1] instanceof LocationCallback)
                        callbacks.add(Pair.create((LocationCallback) args[1], args[2] == null ? Looper.getMainLooper() : (Looper) args[2]));
                    else if (m.getName().equals("removeLocationUpdates") && args[0] instanceof LocationCallback)
                        callbacks.removeIf(c -> c.first == args[0]);
                    // Every call that returns a Task completes at once with a null result, so
                    // getLastLocation never yields a fix here, unlike the real client once it has
                    // one.
                    return m.getReturnType().getName().endsWith(".Task") ? Tasks.forResult(null) : null;
                });
    }
}
