/*
 * Decides where the app goes at launch. onCreate first checks location and notification
 * permissions and asks again until they are granted or one is denied for good, then calls
 * StartApplication. That method routes by state: a ProgressType extra stops SyncService, a running
 * sync opens SyncActivity, a missing firm triggers GetFirmInfo, and a missing signed user opens
 * LoginActivity. Otherwise the stored user logs in again when a network is available, or
 * MainActivity opens offline. GetFirmInfo and Login call the server through Ion, store the result
 * through App and move on, or stay here with a toast or the restart snackbar.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;
import quadatra.vras.sagar_associate_up_aligarh.models.Firm;
import quadatra.vras.sagar_associate_up_aligarh.models.SignedAppUser;
import quadatra.vras.sagar_associate_up_aligarh.services.SyncService;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

public class StartupActivity extends AppCompatActivity {
    private DbHelper db;

    /**
     * The snackbar stays until acted on. Its Restart action relaunches this activity and finishes
     * every activity in the task, so all startup checks run from scratch.
     */
    public void ShowNoInternetAccessSnackBar(View view) {
        String msg = "No internet access (WiFi/Data) or server unavailable. You can work offline by turning off data and wifi.";
        Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE).setAction("Restart", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartupActivity.this, StartupActivity.class);
                startActivity(intent);
                finishAffinity();
            }
        }).show();
    }

    private void StartApplication() {
        Intent intent = getIntent();

        // A non-empty ProgressType stops SyncService and shows Message as a toast, after which
        // startup continues below. Without it, a running sync takes over the screen instead.
        String ProgressType = intent.getStringExtra("ProgressType");
        intent.getStringExtra("Progress");
        String Message = intent.getStringExtra("Message");

        // The null check followed by equals("") treats a missing and an empty value alike.
        if (ProgressType != null && !ProgressType.equals("")) {
            stopService(new Intent(this, SyncService.class));
            Toast.makeText(this, Message, Toast.LENGTH_LONG).show();
        }
        else if (SyncService.IsServiceRunning) {
            Intent activity = new Intent(this, SyncActivity.class);
            startActivity(activity);
            finish();
            return;
        }


        // The firm must be stored before login can proceed; GetFirmInfo opens LoginActivity itself
        // after storing it, so this path ends here.
        if (App.GetFirm(getApplicationContext()) == null) {
            GetFirmInfo();
            return;
        }

        if (App.GetSignedAppUser(getApplicationContext()) == null) {
            Intent activity = new Intent(this, LoginActivity.class);
            startActivity(activity);
            finish();
            return;
        }

        // With a network, the stored mobile number is the username and App.GetDeviceId for that
        // number is the password; Login's 400 branch reports a mismatch between them. Without a
        // network, MainActivity opens on the stored session.
        if (App.IsNetworkAvailable(this)) {
            String username = App.GetSignedAppUser(getApplicationContext()).MobileNo;
            String password = App.GetDeviceId(this, username);
            Login(username, password);
            return;
        }
        else {
            Intent activity = new Intent(this, MainActivity.class);
            startActivity(activity);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_startup);

        // Fine and coarse location must both be granted.
        boolean hasLocationPermission =
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        // POST_NOTIFICATIONS exists only from Android 13; below that it is never granted, so it is
        // not waited for.
        boolean hasPostNotificationsPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;

        if (hasLocationPermission && hasPostNotificationsPermission) {
            StartApplication();
            return;
        }

        // Asks for all three together, including any already granted.
        String[] permissions = new String[] {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS
        };

        // Request code 0 is not checked in onRequestPermissionsResult; every result is handled by
        // re-reading the current grants and whether a refused permission can still be asked for.
        requestPermissions(permissions, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean hasLocationPermission =
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        // POST_NOTIFICATIONS exists only from Android 13; below that it is never granted, so it is
        // not waited for.
        boolean hasPostNotificationsPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;

        // A refused permission that the system will no longer ask for (denied for good) answers
        // every request at once, so asking again would repeat without end.
        boolean deniedForGood = false;
        // An interrupted request delivers empty arrays, so this loop does nothing and, unless
        // everything is already held, the request repeats. Example: location granted,
        // notifications refused with no further prompting allowed; grantResults holds one refusal
        // and the rationale check returns false, so deniedForGood becomes true and startup
        // proceeds without notifications.
        for (int i = 0; i < permissions.length; i++)
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permissions[i]))
                deniedForGood = true;

        // Startup continues once all three permissions are held, or without them once one is
        // denied for good. Otherwise the request repeats.
        if ((hasLocationPermission && hasPostNotificationsPermission) || deniedForGood) {
            StartApplication();
            return;
        }

        String[] permissionsArr = new String[] {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS
        };

        // Same request as in onCreate, so the cycle continues until the condition above holds.
        requestPermissions(permissionsArr, 0);
    }

    /**
     * Fetches the firm record with no Authorization header, stores it with App.InsertFirm and
     * opens LoginActivity. Any failure keeps the user on this screen with a toast or the restart
     * snackbar.
     */
    private void GetFirmInfo() {
        String api = getString(R.string.api_base_url) + "api/Firm/GetFirm";

        Ion.with(this)
        .load(api)
        .as(new TypeToken<Firm>(){})
        .withResponse()
        .setCallback(new FutureCallback<Response<Firm>>() {
            @Override
            public void onCompleted(Exception e, Response<Firm> result) {
                // No response at all is treated as lost connectivity and offers the Restart
                // action.
                if (e != null) {
                    ShowNoInternetAccessSnackBar(findViewById(R.id.view_snack_bar));
                    return;
                }

                int httpCode = result.getHeaders().code();

                switch (httpCode) {
                    case 200: break;
                    case 401: // Unauthorized
                        Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                        break;
                    case 400: // Bad Request
                        Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                        break;
                    case 403: // Forbidden
                        Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                        break;
                    case 422: // Unprocessable Content
                        Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                        break;
                    default:
                        // Unlisted codes prefix the numeric status, e.g. a 500 reply shows "[500]"
                        // before the unknown-error text.
                        Toast.makeText(getApplicationContext(), "[" + String.valueOf(httpCode) + "]" + getString(R.string.error_unknown), Toast.LENGTH_LONG).show();
                }

                if (httpCode != 200) return;

                Firm firm = result.getResult();

                // A 200 reply can still yield null here, for example with an empty body.
                if (firm == null) {
                    Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                    return;
                }

                // Only a non-null firm from a 200 reply reaches this store.
                App.InsertFirm(getApplicationContext(), firm);

                Intent activity = new Intent(StartupActivity.this, LoginActivity.class);
                startActivity(activity);
                finish();
            }
        });
    }

    /**
     * Posts the mobile number and device-derived password as a JSON body. On 200 the returned
     * SignedAppUser is stored and MainActivity replaces the whole task.
     */
    private void Login(String username, String password) {
        String api = getString(R.string.api_base_url) + "api/AppUsers/Login";

        JsonObject body = new JsonObject();
        body.addProperty("MobileNo", username);
        body.addProperty("Password", password);

        Ion.with(this)
        .load("POST", api)
        .setJsonObjectBody(body)
        .as(new TypeToken<SignedAppUser>(){})
        .withResponse()
        .setCallback(new FutureCallback<Response<SignedAppUser>>() {
            @Override
            public void onCompleted(Exception e, Response<SignedAppUser> result) {
                if (e != null) {
                    ShowNoInternetAccessSnackBar(findViewById(R.id.view_snack_bar));
                    return;
                }

                int httpCode = result.getHeaders().code();

                switch (httpCode) {
                    case 200: break;
                    case 401: // Unauthorized
                        Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                        break;
                    case 400: // Bad Request
                        // A 400 is reported as the mobile number not matching this device, and the
                        // user is sent to LoginActivity with the task cleared. It is the only
                        // error code that leaves this screen.
                        Toast.makeText(getApplicationContext(), "The mobile no and this device does not matched.", Toast.LENGTH_LONG).show();
                        Intent activity = new Intent(StartupActivity.this, LoginActivity.class);
                        startActivity(activity);
                        finishAffinity();
                        break;
                    case 403: // Forbidden
                        Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                        break;
                    case 422: // Unprocessable Content
                        Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                        break;
                    // 503 is handled like a lost connection, with the restart snackbar instead of
                    // a toast.
                    case 503:
                        ShowNoInternetAccessSnackBar(findViewById(R.id.view_snack_bar));
                        break;
                    default:
                        // Unlike GetFirmInfo, this shows the HTTP reason phrase rather than the
                        // numeric code.
                        Toast.makeText(getApplicationContext(), "[" + result.getHeaders().message() + "]" + getString(R.string.error_unknown), Toast.LENGTH_LONG).show();
                }

                if (httpCode != 200) return;

                SignedAppUser SignedAppUser = result.getResult();

                if (SignedAppUser == null) {
                    Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                    return;
                }

                // The freshly returned user is stored before MainActivity starts.
                App.InsertSignedAppUser(getApplicationContext(), SignedAppUser);

                Intent activity = new Intent(StartupActivity.this, MainActivity.class);
                startActivity(activity);
                // finishAffinity ends this and every other activity in the task, so going back
                // from MainActivity does not return to startup.
                finishAffinity();
            }
        });
    }
}
