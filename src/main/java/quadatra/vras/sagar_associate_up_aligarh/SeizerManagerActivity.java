/*
 * Shows one app user's details, received as intent extras, and manages that user through a REST
 * API. It lists the user's subscriptions, toggles the active and admin flags, deletes the user,
 * and opens screens to add a subscription or feedback. onCreate copies the extras into
 * SelectedSeizer, the only record of the user's state here. Every later request reads it, and the
 * two toggles write it back after a 200 reply. The four API calls go through Ion with the
 * signed-in user's bearer token, and each callback maps the HTTP status to a toast and acts only
 * on 200.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import quadatra.vras.sagar_associate_up_aligarh.models.AppUserListItem;
import quadatra.vras.sagar_associate_up_aligarh.models.Subscription;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.SubscriptionsListAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.util.List;

/**
 * Expects the launching intent to carry AppUserId plus the name, contact, image and flag extras
 * read in onCreate; nothing is reloaded from the server for the user itself.
 */
public class SeizerManagerActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;
    private ProgressBar progress_circular;
    private TextView lblFullName;
    private TextView lblMobileNo;
    private TextView lblDeviceId;
    private TextView lblAddress;

    private CheckBox cbIsActive;
    private CheckBox cbAdminRights;
    private ImageView img_profile;
    private RecyclerView lvList;

    /**
     * Filled once from intent extras in onCreate and then kept in step with the server by the
     * toggle callbacks; it is the source for every request URL and body below.
     */
    private AppUserListItem SelectedSeizer;
    /**
     * Its Subscriptions list is filled directly by LoadData, and notifyDataSetChanged has to
     * follow each change so the RecyclerView redraws.
     */
    private SubscriptionsListAdapter SubscriptionsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seizer_manager);

        // Absent extras fall back to defaults: AppUserId becomes 0, the booleans become false and
        // the strings stay null, so a launch without extras would query user 0.
        SelectedSeizer = new AppUserListItem();
        Intent intent = getIntent();
        SelectedSeizer.AppUserId = intent.getIntExtra("AppUserId", 0);
        SelectedSeizer.FirstName = intent.getStringExtra("FirstName");
        SelectedSeizer.MiddleName = intent.getStringExtra("MiddleName");
        SelectedSeizer.LastName = intent.getStringExtra("LastName");
        SelectedSeizer.MobileNo = intent.getStringExtra("MobileNo");
        SelectedSeizer.Address = intent.getStringExtra("Address");
        SelectedSeizer.CanProfileChange = intent.getBooleanExtra("CanProfileChange", false);
        SelectedSeizer.IsActive = intent.getBooleanExtra("IsActive", false);
        SelectedSeizer.IsAdmin = intent.getBooleanExtra("IsAdmin", false);
        SelectedSeizer.ProfileImage = intent.getStringExtra("ProfileImage");

        materialToolbar = findViewById(R.id.materialToolbar);
        progress_circular = findViewById(R.id.progress_circular);
        lblFullName = findViewById(R.id.lblFullName);
        lblMobileNo = findViewById(R.id.lblMobileNo);
        lblDeviceId = findViewById(R.id.lblDeviceId);
        lblAddress = findViewById(R.id.lblAddress);
        cbIsActive = findViewById(R.id.cbIsActive);
        cbAdminRights = findViewById(R.id.cbAdminRights);
        img_profile = findViewById(R.id.img_profile);
        lvList = findViewById(R.id.lvList);

        // The two listener fields are set by field initializers, so they already exist when they
        // are attached here.
        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        materialToolbar.setOnMenuItemClickListener(materialToolbar_OnMenuItemClickListener);
        SubscriptionsAdapter = new SubscriptionsListAdapter(getApplicationContext());
        lvList.setAdapter(SubscriptionsAdapter);

        // A null name part is joined as the text "null"; for example first "A", middle null and
        // last "B" show as "A null B".
        lblFullName.setText(SelectedSeizer.FirstName + " " + SelectedSeizer.MiddleName + " " + SelectedSeizer.LastName);
        lblMobileNo.setText(SelectedSeizer.MobileNo);
        // No device id comes in the extras, so a dash is shown instead.
        lblDeviceId.setText("-");
        lblAddress.setText(SelectedSeizer.Address);
        cbIsActive.setChecked(SelectedSeizer.IsActive);
        cbAdminRights.setChecked(SelectedSeizer.IsAdmin);

        // The photo is requested only when a file name was passed; otherwise the image the layout
        // declares stays. If the download fails, Ion places default_pic in the view.
        if (SelectedSeizer.ProfileImage != null && !SelectedSeizer.ProfileImage.isEmpty()) {
            // For AppUserId 12 and ProfileImage "p.jpg" this gives
            // DbContents/AppUsers/12/Profiles/p.jpg. That path is joined to api_base_url with no
            // separator, so the base string has to end with one itself.
            String api_end_point = "DbContents/AppUsers/" + SelectedSeizer.AppUserId + "/Profiles/" + SelectedSeizer.ProfileImage;
            String api_url = getString(R.string.api_base_url) + api_end_point;
            Ion.with(this)
                    .load(api_url)
                    .withBitmap()
                    .error(R.drawable.default_pic)
                    .intoImageView(img_profile);
        }

        lblMobileNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number back from the label rather than from SelectedSeizer and trims
                // spaces, so the dialer gets exactly what is shown.
                String mobileNo = lblMobileNo.getText().toString().trim();
                openDialer(mobileNo);
            }
        });

        // Runs after the adapter is attached, because LoadData writes straight into
        // SubscriptionsAdapter.
        LoadData();
    }

    private void openDialer(String mobileNo) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobileNo));
        startActivity(intent);
    }

    /**
     * Empties the list at once, then fetches the user's subscriptions as a JSON array that Gson
     * turns into Subscription objects through the TypeToken. It is called from onCreate and again
     * after CreateSubscriptionActivity returns RESULT_OK.
     */
    private void LoadData() {
        // Subscriptions
        SubscriptionsAdapter.Subscriptions.clear();
        SubscriptionsAdapter.notifyDataSetChanged();
        String api_end_point = "api/Subscriptions/GetSubscriptionsByAppUserId?AppUserId=" + SelectedSeizer.AppUserId;
        String api_url = getString(R.string.api_base_url) + api_end_point;
        progress_circular.setVisibility(View.VISIBLE);
        Ion.with(this)
                .load(api_url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<Subscription>>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<List<Subscription>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<Subscription>> response) {
                        // Hidden first in the callback, so the spinner goes away on network
                        // failure, on error codes and on success alike.
                        progress_circular.setVisibility(View.GONE);
                        // A non-null e means no usable reply came back; every such case is
                        // reported as no internet connection, and response is not touched.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Have we received a object?
                        int status_code = response.getHeaders().code();
                        // 401 and 403 share the unauthorized message. Any code not listed,
                        // including other 2xx codes such as 204, falls to the unknown-error toast
                        // and is then rejected below.
                        switch (status_code) {
                            case 200:
                                break;
                            case 400:
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            case 401:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 403:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        if (status_code != 200) {
                            return;
                        }
                        List<Subscription> subscriptions = response.getResult();
                        // Clearing again before addAll makes the list hold exactly this reply,
                        // even when two loads overlap and both callbacks run.
                        SubscriptionsAdapter.Subscriptions.clear();
                        SubscriptionsAdapter.Subscriptions.addAll(subscriptions);
                        SubscriptionsAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Request code 1 pairs with the startActivityForResult call in the add-subscription menu
     * branch; any other code, or a cancelled result, leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A subscription was added, so the list is loaded again to show it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            LoadData();
        }
    }

    // Listeners
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The toolbar's navigation icon closes this screen without setting a result.
            finish();
        }
    };

    /**
     * Dispatches on the menu item id, and ids not listed here do nothing. Every path, including
     * the handled ones, returns false.
     */
    private Toolbar.OnMenuItemClickListener materialToolbar_OnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // The active and admin toggles send their requests at once with no confirmation; only
            // delete asks first.
            if (menuItem.getItemId() == R.id.menu_active_inactive) {
                UpdateIsActive();
            } else if (menuItem.getItemId() == R.id.menu_admin_rights) {
                UpdateIsAdmin();
            } else if (menuItem.getItemId() == R.id.menu_add_subscription) {
                // Hands the selected user's details to CreateSubscriptionActivity as extras. The
                // list is loaded again when that activity returns with RESULT_OK.
                Intent intent = new Intent(SeizerManagerActivity.this, CreateSubscriptionActivity.class);
                intent.putExtra("AppUserId", SelectedSeizer.AppUserId);
                intent.putExtra("FirstName", SelectedSeizer.FirstName);
                intent.putExtra("MiddleName", SelectedSeizer.MiddleName);
                intent.putExtra("LastName", SelectedSeizer.LastName);
                intent.putExtra("MobileNo", SelectedSeizer.MobileNo);
                intent.putExtra("Address", SelectedSeizer.Address);
                // The admin flag travels under "IsAdmin", the key CreateSubscriptionActivity reads.
                intent.putExtra("IsAdmin", SelectedSeizer.IsAdmin);
                intent.putExtra("IsActive", SelectedSeizer.IsActive);
                intent.putExtra("CanProfileChange", SelectedSeizer.CanProfileChange);
                startActivityForResult(intent, 1);
            } else if (menuItem.getItemId() == R.id.menu_delete_app_user) {
                // setCancelable(false) stops the back key or an outside tap from dismissing the
                // dialog, so the user has to choose Cancel or Delete.
                new AlertDialog.Builder(SeizerManagerActivity.this)
                        .setTitle("Delete user")
                        .setMessage("Are you sure to delete this user and data related to this?")
                        .setCancelable(false)
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The only place DeleteAppUser is started, so a delete always
                                // passes through this confirmation.
                                DeleteAppUser();
                            }
                        })
                        .create()
                        .show();
            } else if (menuItem.getItemId() == R.id.menu_add_feedback) {
               // A FeedbackPortalFirmId of 0 in the firm settings is taken as not configured; the
               // user is told and the feedback screen is not opened.
               if(App.GetFirm(SeizerManagerActivity.this).FeedbackPortalFirmId == 0){
                   Toast.makeText(getApplicationContext(), "Your app is not configured to submit feedbacks on portal. Please contact software support team", Toast.LENGTH_LONG).show();
                   return false;
               }

                // Only the name parts and mobile number go to the feedback screen, with no
                // AppUserId, and plain startActivity is used because no result is awaited.
                Intent intent = new Intent(SeizerManagerActivity.this, CreateFeedbackActivity.class);
                intent.putExtra("FirstName", SelectedSeizer.FirstName);
                intent.putExtra("MiddleName", SelectedSeizer.MiddleName);
                intent.putExtra("LastName", SelectedSeizer.LastName);
                intent.putExtra("MobileNo", SelectedSeizer.MobileNo);
                startActivity(intent);
            }
            return false;
        }
    };

    /**
     * POSTs a JSON body of the new IsActive value and AppUserId. The reply body is read as a
     * string only so the status code can be checked. For example, with IsActive true and AppUserId
     * 12 the body is {"IsActive":false,"AppUserId":12}, and after a 200 both the field and the
     * checkbox become false.
     */
    private void UpdateIsActive() {
        String api_end_point = "api/AppUsers/UpdateIsActive";
        String api_url = getString(R.string.api_base_url) + api_end_point;
        JsonObject jbody = new JsonObject();
        // Sends the negation of the current IsActive flag. SelectedSeizer and the checkbox are
        // updated after a successful call, so a second tap toggles back.
        jbody.addProperty("IsActive", !SelectedSeizer.IsActive);
        jbody.addProperty("AppUserId", SelectedSeizer.AppUserId);
        // Unlike LoadData, no spinner is shown during this request, so repeated taps can send
        // several requests before any reply.
        Ion.with(this)
                .load("POST", api_url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .setJsonObjectBody(jbody)
                .asString()
                .withResponse()
                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> result) {
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Have we received a object?
                        int status_code = result.getHeaders().code();
                        switch (status_code) {
                            case 200:
                                break;
                            // A 400 here shows a fixed text instead of the bad-request string
                            // resource used by LoadData.
                            case 400:
                                Toast.makeText(getApplicationContext(), "The mobile no and this device does not matched.", Toast.LENGTH_LONG).show();
                                break;
                            case 401:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 403:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        // On any non-200 reply the field and checkbox keep their old values, so
                        // the screen still shows the last state the server confirmed.
                        if (status_code != 200) {
                            return;
                        }
                        SelectedSeizer.IsActive = !SelectedSeizer.IsActive;
                        cbIsActive.setChecked(SelectedSeizer.IsActive);
                        // Toasts from these callbacks use the application context, so they can
                        // still appear if the activity has been closed meanwhile.
                        Toast.makeText(getApplicationContext(), "User active status changed successfully", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Same request shape and status handling as UpdateIsActive, but against UpdateIsAdmin and the
     * IsAdmin flag. Each toggle flips only its own field of SelectedSeizer, so the two can be used
     * in any order.
     */
    private void UpdateIsAdmin() {
        String api_end_point = "api/AppUsers/UpdateIsAdmin";
        String api_url = getString(R.string.api_base_url) + api_end_point;
        JsonObject jbody = new JsonObject();
        // Sends the negation of the current IsAdmin flag. SelectedSeizer.IsAdmin and the checkbox
        // are updated on success, so a second tap toggles back.
        jbody.addProperty("IsAdmin", !SelectedSeizer.IsAdmin);
        jbody.addProperty("AppUserId", SelectedSeizer.AppUserId);
        Ion.with(this)
                .load("POST", api_url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .setJsonObjectBody(jbody)
                .asString()
                .withResponse()
                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> result) {
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Have we received a object?
                        int status_code = result.getHeaders().code();
                        switch (status_code) {
                            case 200:
                                break;
                            case 400:
                                Toast.makeText(getApplicationContext(), "The mobile no and this device does not matched.", Toast.LENGTH_LONG).show();
                                break;
                            case 401:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 403:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        // A non-200 reply leaves IsAdmin and cbAdminRights untouched, matching the
                        // server's unchanged state.
                        if (status_code != 200) {
                            return;
                        }
                        // Flipped only after the server accepted the change; the value sent was
                        // computed from the same field before the call.
                        SelectedSeizer.IsAdmin = !SelectedSeizer.IsAdmin;
                        cbAdminRights.setChecked(SelectedSeizer.IsAdmin);
                        Toast.makeText(getApplicationContext(), "User admin status changed successfully", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Sends AppUserId in the query string of a GET with no body. The server's reply text is not
     * read, only its status code.
     */
    private void DeleteAppUser() {
        String api_end_point = "api/AppUsers/Delete?AppUserId=" + SelectedSeizer.AppUserId;
        String api_url = getString(R.string.api_base_url) + api_end_point;
        Ion.with(this)
                .load("GET", api_url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .asString()
                .withResponse()
                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> result) {
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Have we received a object?
                        int status_code = result.getHeaders().code();
                        switch (status_code) {
                            case 200:
                                break;
                            case 400:
                                Toast.makeText(getApplicationContext(), "The mobile no and this device does not matched.", Toast.LENGTH_LONG).show();
                                break;
                            case 401:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 403:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }
                        if (status_code != 200) {
                            return;
                        }
                        // finish() runs before the toast. That still works because the toast uses
                        // the application context and SelectedSeizer, which remain reachable after
                        // finish. No result is set, so a caller that used startActivityForResult
                        // gets RESULT_CANCELED.
                        finish();
                        // With FirstName "A", LastName "B" and MobileNo "900" this shows "A B
                        // <900> deleted successfully."; the middle name is left out.
                        Toast.makeText(getApplicationContext(), String.format("%s %s <%s> deleted successfully.",
                                        SelectedSeizer.FirstName,
                                        SelectedSeizer.LastName,
                                        SelectedSeizer.MobileNo),
                                Toast.LENGTH_LONG).show();
                    }
                });
    }
}
