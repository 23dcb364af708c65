/*
 * Runs the main search screen. The user types a VRN or VIN term, and records come from the server
 * or the local database depending on the OfflineSearch setting. The results are deduplicated by
 * Term and laid out in a one- or two-column grid. Tapping a row opens a short user panel or a full
 * admin panel, and the admin panel has copy, share and action buttons. Each record viewed is
 * posted to the server with the coordinates stored in App, or saved to the database when posting
 * fails. A receiver fed by CheckForNewDataService between onStart and onStop keeps firm details,
 * user rights, alerts and the sync button up to date.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;
import quadatra.vras.sagar_associate_up_aligarh.models.Firm;
import quadatra.vras.sagar_associate_up_aligarh.models.RecordDetails;
import quadatra.vras.sagar_associate_up_aligarh.models.RecordListTermItem;
import quadatra.vras.sagar_associate_up_aligarh.models.RecordListTermWithFinanceItem;
import quadatra.vras.sagar_associate_up_aligarh.models.VehicleDetailsView;
import quadatra.vras.sagar_associate_up_aligarh.services.CheckForNewDataService;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.RecordBranchesListAdapter;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.RecordTermListItemRVAdapter;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Every view is held in a field and read directly by the handlers below, so all of them must be
 * bound in onCreate before any listener can fire. The shared search state is the Records list,
 * SEARCH_BY_VRN and RemainingDays.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Request code passed to startActivityForResult in btnSettings_OnClick and matched again in
     * onActivityResult, where a RESULT_OK refreshes the Online/Offline label.
     */
    private static final int SETTINGS_DIALOG_ACTIVITY = 1;

    private MaterialCardView btnSync, btnConfirmedVehicles, mcv_alert;
    private EditText txt_search_term, txt_filter_term;
    private RecyclerView recycle_view_1;
    private BottomNavigationView bottom_navigation_view;
    private View view_details_user, view_details_admin, view_home;
    private TextView lblResultShowing, lblRemainingDays, lblOfflineStatus, lbl_firm_name, lbl_firm_contact, lbl_firm_address, lblNoOfflineRecords, lblAlert;
    /**
     * The _U labels are filled only in the non-admin branch of LoadRecordDetails_Online and
     * LoadRecordDetails_Offline. btn_confirm_seizer_onClick reads them back.
     */
    private TextView lblVehicleNo_U, lblChassisNo_U, lblModel_U, lblEngineNo_U, lblCustomerName_U, lblAgency_U, lblAgencyContact_U, lblAgencyAddress_U, lblRecordStatus_U, lblFinanceName_U;
    /**
     * The _A labels and the unsuffixed labels that follow are filled only in the admin branch.
     * They are the source for the share text, the action intents, the tap-to-copy handler and
     * btn_copy_selected_content.
     */
    private TextView lblVehicleNo_A, lblChassisNo_A, lblModel_A, lblEngineNo_A, lblCustomerName_A, lblCustomerAddress, lblBranch, lblFirstContactDetails, lblSecondContactDetails, lblThirdContactDetails;
    private TextView lblAgreementNo, lblBucket, lblGv, lblOD, lblRegion, lblArea, lblBranch_Imptd;
    private TextView lblFirstContact_Excel, lblSecondContact_Excel, lblThirdContact_Excel, lblFourthContact_Excel;
    private TextView lblSec9Available, lblSec17Available, lblTBRFlag, lblSeasoning, lblSenderMailId1, lblSenderMailId2, lblExecutiveName, lblPOS, lblTOSS, lblCustomerContactNos, lblRemark, lblUploadedon;
    private TextView lblFinance, lblRecordStatus_A;
    /**
     * Each selection checkbox gates exactly one line of the text built by
     * btn_copy_selected_content. All 34 of them are shown or hidden together by
     * SetSelectionCheksVisible.
     */
    private CheckBox cbVeicleNo, cbChassisNo, cbModel, cbEngineNo, cbAgreementNo, cbCustName, cbCustAddress, cbBucket, cbGV, cbOD, cbRegion, cbArea, cbBranch, cbLevel1, cbLevel2, cbLevel3, cbLevel4, cbFinanceBranch;
    private CheckBox cbContact1, cbContact2, cbContact3, cbSec9Available, cbSec17Available, cbTBRFlag, cbSeasoning, cbMailId1, cbMailId2, cbExecutiveName, cbPOS, cbTOSS, cbCustContactNos, cbRemark, cbUploadedOn, cbFinance;
    /**
     * Master switch whose checked state drives the visibility of all the selection checkboxes
     * through cbChecksToggle_OnCheckedChange.
     */
    private CheckBox cbChecksToggle;
    private DbHelper db;
    private RecordTermListItemRVAdapter RecordTermsAdapter_1;
    /**
     * Computed once in onCreate from the signed user's ActiveSubscription and left at 0 when there
     * is none. A value of zero or less blocks every search in txt_search_term_TextChangedListener
     * and raises the subscription alert. The broadcast receiver reads it but never recomputes it.
     */
    private long RemainingDays = 0;
    /**
     * True means VRN mode and false means VIN mode. It picks the TermType sent to the server, the
     * minimum term length (4 or 5) checked before searching, and the flag passed to
     * db.GetRecordsByTerm. Only btnSearchToggle_OnClick flips it.
     */
    private boolean SEARCH_BY_VRN = true;

    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Assigned only inside UpdateCurrentLocation, so it stays null when the location permissions
     * were not granted. onDestroy relies on that null to skip removal.
     */
    private LocationCallback mLocationCallback;

    /**
     * The three mutually exclusive screen states that SetViewType switches between. HOME shows the
     * dashboard, LIST shows the result grid, and DETAILS shows one record.
     */
    private enum ViewTypes {
        HOME, LIST, DETAILS
    }


    /**
     * Created once in onCreate and reused; admins see it when they tap a list row. It lists the
     * finance entries returned for the tapped Term.
     */
    private BottomSheetDialog bsdRecordBranchesListDialog;
    private RecordBranchesListAdapter RecordBranchesListAdapter;
    private ListView bsdlvRecordBranchesList;

    /**
     * Opens the details for the finance entry picked in the sheet. It uses the same offline/online
     * choice as a tap on the main list, then hides the sheet. A null item makes it return without
     * hiding the sheet.
     */
    private AdapterView.OnItemClickListener bsdlvRecordBranchesList_OnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RecordListTermWithFinanceItem Record = (RecordListTermWithFinanceItem) parent.getItemAtPosition(position);
            if (Record == null) {
                return;
            }
            // The OfflineSearch setting is read fresh on every click, so a change made in
            // SettingsActivity takes effect on the next tap without recreating this activity.
            if (App.GetAppSettings(getApplicationContext()).OfflineSearch) {
                LoadRecordDetails_Offline(Record.RecordId); // Offline search
            } else {
                LoadRecordDetails_Online(Record.RecordId);
            }
            bsdRecordBranchesListDialog.hide();
        }
    };

    /**
     * Sheet that asks for the admin control pin. Its button handler, bsdbtnLogin_onClick, opens
     * AdminPanelActivity only after the server answers 200 for the pin.
     */
    private BottomSheetDialog bsdPasswordDialog;
    private TextInputLayout txtIPassword;
    private EditText txtPassword;
    private MaterialButton bsdbtnLogin;

    private MaterialCardView btnManageSeizer;

    /**
     * The public (View) signature is the form Android requires for handlers named in a layout
     * onClick attribute. This one starts RecordActionActivity with Status "Confirm" and fills the
     * vehicle fields from the user-panel (_U) labels, except Branch, which comes from lblBranch.
     * RecordId, LoanNo, the level extras and FCP1/FCP2 are sent as empty strings.
     */
    public void btn_confirm_seizer_onClick(View view) {
        String status = "Confirm";
        Intent intent = new Intent(this.getApplicationContext(), RecordActionActivity.class);
        intent.putExtra("Status", status);
        intent.putExtra("RecordId", "");
        intent.putExtra("LoanNo", "");
        intent.putExtra("CustomerName", lblCustomerName_U.getText().toString());
        intent.putExtra("VehicleNo", lblVehicleNo_U.getText().toString());
        intent.putExtra("Model", lblModel_U.getText().toString());
        intent.putExtra("Branch", lblBranch.getText().toString());
        intent.putExtra("ChassisNo", lblChassisNo_U.getText().toString());
        intent.putExtra("EngineNo", lblEngineNo_U.getText().toString());

        intent.putExtra("Lvl1", "");
        intent.putExtra("Lvl1Contact", "");
        intent.putExtra("Lvl2", "");
        intent.putExtra("Lvl2Contact", "");

        intent.putExtra("FCP1", "");
        intent.putExtra("FCP2", "");
        startActivity(intent);
    }
    /**
     * Opens the list of the user's confirmations. No extras are passed.
     */
    public void btnConfirmedVehicles_OnClick(View view) {
        Intent intent = new Intent(this.getApplicationContext(), MyConfirmationsListActivity.class);
        startActivity(intent);
    }
    public void btnMyAccount_onlick(View view) {
        Intent intent = new Intent(this.getApplicationContext(), MyAccountActivity.class);
        startActivity(intent);
    }
    /**
     * Only shows the pin sheet. Access to the admin panel depends on the server check in
     * bsdbtnLogin_onClick.
     */
    public void btnManageSeizers_onlick(View view) {
        bsdPasswordDialog.show();
    }


    /**
     * Fills the finance-list sheet for one Term. The adapter list is cleared and redrawn before
     * the request, so entries from an earlier Term never show while the new request is pending. On
     * a 200 response the server list is appended to the emptied adapter list.
     */
    private void LoadRecordBranchesList(final String term) {
        RecordBranchesListAdapter.RecordBranchesList.clear();
        RecordBranchesListAdapter.notifyDataSetChanged();

        // In VRN mode the term goes through App.GetVehicleNoInSearchableFormated before it is put
        // in the URL. In VIN mode the next branch replaces the whole URL and appends the term as
        // it was passed.
        String url = getString(R.string.api_base_url) + "api/Records/GetFinancesByTerm?Term=" + App.GetVehicleNoInSearchableFormated(term) + "&TermType=vrn";
        if (!SEARCH_BY_VRN) {
            url = getString(R.string.api_base_url) + "api/Records/GetFinancesByTerm?Term=" + term + "&TermType=vin";
        }
        // Asynchronous GET carrying the signed user's bearer token. Gson parses the body into a
        // list of RecordListTermWithFinanceItem through the TypeToken, and withResponse() makes
        // the HTTP status code readable in the callback.
        Ion.with(MainActivity.this).load(url).addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken()).as(new TypeToken<List<RecordListTermWithFinanceItem>>() {
        }).withResponse().setCallback(new FutureCallback<Response<List<RecordListTermWithFinanceItem>>>() {
            @Override
            public void onCompleted(Exception e, Response<List<RecordListTermWithFinanceItem>> response) {
                // A non-null exception means no HTTP status was received, for example because
                // there was no connection. The user gets a connection toast and the adapter list
                // stays empty.
                if (e != null) {
                    // Web Exception
                    if (e != null) {
                        Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                // Each non-200 code gets its own toast, and 401 and 403 share the unauthorized
                // message. The check right after the switch stops any non-200 response from
                // touching the list.
                int Code = response.getHeaders().code();
                switch (Code) {
                    case 200:
                        break;
                    case 403:
                        Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                        break;
                    case 422:
                        Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                        break;
                    case 400:
                        Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                        break;
                    case 401:
                        Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                        break;
                    default:
                        Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                        break;
                }

                if (Code != 200) {
                    return;
                }

                // Only reached on a 200 status. The result is added to the list that was cleared
                // when the request started.
                RecordBranchesListAdapter.RecordBranchesList.addAll(response.getResult());
                RecordBranchesListAdapter.notifyDataSetChanged();
            }
        });
    }

    private CompoundButton.OnCheckedChangeListener cbChecksToggle_OnCheckedChange = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            SetSelectionCheksVisible(isChecked);
        }
    };

    /**
     * Shows or hides all 34 selection checkboxes at once; cbChecksToggle itself is not included.
     * Visibility does not change the checked state, so boxes ticked earlier still add their lines
     * in btn_copy_selected_content while they are hidden.
     */
    private void SetSelectionCheksVisible(boolean visible) {
        if (visible) {
            cbVeicleNo.setVisibility(View.VISIBLE);
            cbChassisNo.setVisibility(View.VISIBLE);
            cbModel.setVisibility(View.VISIBLE);
            cbEngineNo.setVisibility(View.VISIBLE);
            cbAgreementNo.setVisibility(View.VISIBLE);
            cbCustName.setVisibility(View.VISIBLE);
            cbCustAddress.setVisibility(View.VISIBLE);
            cbBucket.setVisibility(View.VISIBLE);
            cbGV.setVisibility(View.VISIBLE);
            cbOD.setVisibility(View.VISIBLE);
            cbRegion.setVisibility(View.VISIBLE);
            cbArea.setVisibility(View.VISIBLE);
            cbBranch.setVisibility(View.VISIBLE);
            cbLevel1.setVisibility(View.VISIBLE);
            cbLevel2.setVisibility(View.VISIBLE);
            cbLevel3.setVisibility(View.VISIBLE);
            cbLevel4.setVisibility(View.VISIBLE);
            cbFinanceBranch.setVisibility(View.VISIBLE);
            cbContact1.setVisibility(View.VISIBLE);
            cbContact2.setVisibility(View.VISIBLE);
            cbContact3.setVisibility(View.VISIBLE);
            cbSec9Available.setVisibility(View.VISIBLE);
            cbSec17Available.setVisibility(View.VISIBLE);
            cbTBRFlag.setVisibility(View.VISIBLE);
            cbSeasoning.setVisibility(View.VISIBLE);
            cbMailId1.setVisibility(View.VISIBLE);
            cbMailId2.setVisibility(View.VISIBLE);
            cbExecutiveName.setVisibility(View.VISIBLE);
            cbPOS.setVisibility(View.VISIBLE);
            cbTOSS.setVisibility(View.VISIBLE);
            cbCustContactNos.setVisibility(View.VISIBLE);
            cbRemark.setVisibility(View.VISIBLE);
            cbUploadedOn.setVisibility(View.VISIBLE);
            cbFinance.setVisibility(View.VISIBLE);

        } else {
            // GONE rather than INVISIBLE, so the hidden checkboxes take no space and the detail
            // rows close up.
            cbVeicleNo.setVisibility(View.GONE);
            cbChassisNo.setVisibility(View.GONE);
            cbModel.setVisibility(View.GONE);
            cbEngineNo.setVisibility(View.GONE);
            cbAgreementNo.setVisibility(View.GONE);
            cbCustName.setVisibility(View.GONE);
            cbCustAddress.setVisibility(View.GONE);
            cbBucket.setVisibility(View.GONE);
            cbGV.setVisibility(View.GONE);
            cbOD.setVisibility(View.GONE);
            cbRegion.setVisibility(View.GONE);
            cbArea.setVisibility(View.GONE);
            cbBranch.setVisibility(View.GONE);
            cbLevel1.setVisibility(View.GONE);
            cbLevel2.setVisibility(View.GONE);
            cbLevel3.setVisibility(View.GONE);
            cbLevel4.setVisibility(View.GONE);
            cbFinanceBranch.setVisibility(View.GONE);
            cbContact1.setVisibility(View.GONE);
            cbContact2.setVisibility(View.GONE);
            cbContact3.setVisibility(View.GONE);
            cbSec9Available.setVisibility(View.GONE);
            cbSec17Available.setVisibility(View.GONE);
            cbTBRFlag.setVisibility(View.GONE);
            cbSeasoning.setVisibility(View.GONE);
            cbMailId1.setVisibility(View.GONE);
            cbMailId2.setVisibility(View.GONE);
            cbExecutiveName.setVisibility(View.GONE);
            cbPOS.setVisibility(View.GONE);
            cbTOSS.setVisibility(View.GONE);
            cbCustContactNos.setVisibility(View.GONE);
            cbRemark.setVisibility(View.GONE);
            cbUploadedOn.setVisibility(View.GONE);
            cbFinance.setVisibility(View.GONE);
        }
    }


    /**
     * Handles each broadcast posted under the service_check_for_new_data action registered in
     * onStart. The device check runs first and ends the session on a mismatch; only after it
     * passes are the firm, the user rights, the alert card, the admin button and the sync button
     * updated from the extras.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The signed user's MobileNo is the key that App.GetDeviceId uses to look up the
            // stored device id for the comparison below.
            String UserId = App.GetSignedAppUser(getApplicationContext()).MobileNo;
            // Every boolean extra defaults to false, so a broadcast that lacks one reads as
            // inactive, non-admin, no strict GPS and so on. The rights comparison further down
            // would then store those false values.
            boolean IsNewDataAvailable = intent.getBooleanExtra("IsNewDataAvailable", false);
            boolean IsActive = intent.getBooleanExtra("IsActive", false);
            boolean IsAdmin = intent.getBooleanExtra("IsAdmin", false);
            boolean StrictGPS = intent.getBooleanExtra("StrictGPS", false);
            boolean SearchSelectedFinances = intent.getBooleanExtra("SearchSelectedFinances", false);
            boolean AllowViewFinance = intent.getBooleanExtra("AllowViewFinance", false);
            String MDeviceId = intent.getStringExtra("MDeviceId");
            Firm NewFirm = new Firm();
            NewFirm.FirmName = intent.getStringExtra("FirmName");
            NewFirm.Address = intent.getStringExtra("Address");
            NewFirm.ContactNos = intent.getStringExtra("ContactNos");
            // Defaults to 0 when the extra is absent, and 0 then takes part in the firm comparison
            // below like any other id.
            NewFirm.FeedbackPortalFirmId = intent.getIntExtra("FeedbackPortalFirmId", 0);

            // When the device id in the broadcast differs from the one stored for this user, the
            // user is logged out and StartupActivity is started. finishAffinity closes this task's
            // activities, and the return skips every update below.
            if (!MDeviceId.equals(App.GetDeviceId(getApplicationContext(), UserId))) {
                App.Logout(getApplicationContext());
                Intent i = new Intent(getApplicationContext(), StartupActivity.class);
                startActivity(i);
                finishAffinity();
                return;
            }

            // The stored firm is compared field by field with the broadcast values. Only when at
            // least one field differs is it saved and redrawn through SetFirm; an identical firm
            // causes no write.
            if (!App.GetFirm(getApplicationContext()).FirmName.equals(NewFirm.FirmName)
                    || !App.GetFirm(getApplicationContext()).Address.equals(NewFirm.Address)
                    || !App.GetFirm(getApplicationContext()).ContactNos.equals(NewFirm.ContactNos)
                    || App.GetFirm(getApplicationContext()).FeedbackPortalFirmId != NewFirm.FeedbackPortalFirmId
            ) {
                App.SetFirm(getApplicationContext(), NewFirm);
                SetFirm();
            }

            // Any difference in the five right flags saves all five at once through
            // App.SetUserRights. Every check after this point reads the stored user, so it already
            // sees the new rights.
            if (App.GetSignedAppUser(MainActivity.this.getApplicationContext()).IsActive != IsActive
                    || App.GetSignedAppUser(MainActivity.this.getApplicationContext()).IsAdmin != IsAdmin
                    || App.GetSignedAppUser(MainActivity.this.getApplicationContext()).StrictGPS != StrictGPS
                    || App.GetSignedAppUser(MainActivity.this.getApplicationContext()).SearchSelectedFinances != SearchSelectedFinances
                    || App.GetSignedAppUser(MainActivity.this.getApplicationContext()).AllowViewFinance != AllowViewFinance
            ) {
                App.SetUserRights(MainActivity.this.getApplicationContext(), IsActive, IsAdmin, StrictGPS, SearchSelectedFinances, AllowViewFinance);
            }

            // The alert is recomputed on every broadcast. An inactive account gets the inactive
            // message; an active one with RemainingDays at zero or below gets the subscription
            // message; otherwise the card is cleared. RemainingDays keeps its onCreate value here.
            if (App.GetSignedAppUser(MainActivity.this.getApplicationContext()).IsActive) {
                if (RemainingDays <= 0) {
                    SetAlert("You have no any active subscriptions. Please ask you agency to add a subscription (Monthly recharge) to you.");
                } else {
                    SetAlert("");
                }
            } else {
                SetAlert("You account is inactive. Please ask you agency to activate your account.");
            }

            // Follows the rights just stored, so granting or removing admin while this screen is
            // open shows or hides the manage button without a restart.
            if (App.GetSignedAppUser(getApplicationContext()).IsAdmin) {
                btnManageSeizer.setVisibility(View.VISIBLE);
            } else {
                btnManageSeizer.setVisibility(View.GONE);
            }

            // The sync button appears only when the service reports new data and the user's
            // MobileNo is not the fixed value also checked in onCreate. This overrides the
            // visibility set in onCreate, so the button can disappear after the first broadcast.
            if (IsNewDataAvailable && !App.GetSignedAppUser(getApplicationContext()).MobileNo.equals("0123456789")) {
                btnSync.setVisibility(View.VISIBLE);
            } else
                btnSync.setVisibility(View.GONE);
        }
    };

    /**
     * Built anew by btn_whatsapp_OnClick on every tap from the bottom navigation and kept only so
     * that the latest sheet stays referenced.
     */
    private BottomSheetDialog bsd_whatsapp_admin_menu;

    /**
     * Each bottom-navigation item runs an action on the record shown in the admin panel. Returning
     * false tells BottomNavigationView not to mark the tapped item as selected, so the bar behaves
     * as a row of buttons and an item can be tapped again.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bottom_navigation_view_OnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            if (item.getItemId() == R.id.menu_whatsapp) {
                btn_whatsapp_OnClick();
            } else if (item.getItemId() == R.id.menu_text_msg) {
                btn_text_sms();
            } else if (item.getItemId() == R.id.menu_confirm) {
                btn_text_sms_confirm();
            } else if (item.getItemId() == R.id.menu_cancel) {
                // Cancel does not act directly. It shows the PSO/Cancel/Exit chooser, and a new
                // AlertDialog is created from the builder on each show().
                RecordActionDialog.show();
            } else if (item.getItemId() == R.id.menu_copy_content) {
                btn_copy_selected_content();
            }
            return false;
        }
    };

    /**
     * Inflates the three-button share sheet and wires each button to send_whatsapp_msg with a
     * fixed status text, which becomes the "Status:" line of the shared message.
     */
    public void btn_whatsapp_OnClick() {
        bsd_whatsapp_admin_menu = new BottomSheetDialog(MainActivity.this, R.style.BottomSheetTheme);
        View bottomSheetDialog = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_bs_admin_whatsapp_menu, (ViewGroup) findViewById(R.id.modal_bottom_sheet));

        View btn_banker_confirmation = bottomSheetDialog.findViewById(R.id.btn_banker_confirmation);
        btn_banker_confirmation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = "Please confirm this vehicle.";
                send_whatsapp_msg(status);
            }
        });
        View btn_ok_for_repo = bottomSheetDialog.findViewById(R.id.btn_ok_for_repo);
        btn_ok_for_repo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = "Ok for repo.";
                send_whatsapp_msg(status);
            }
        });
        View btn_not_confirmed = bottomSheetDialog.findViewById(R.id.btn_not_confirmed);
        btn_not_confirmed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = "Cancel";
                send_whatsapp_msg(status);
            }
        });
        // Content is set just before showing. Since the sheet is recreated on every call, no
        // listener from an earlier sheet is carried over.
        bsd_whatsapp_admin_menu.setContentView(bottomSheetDialog);
        bsd_whatsapp_admin_menu.show();
    }

    /**
     * Builds a share message from the admin-panel labels and hands it to WhatsApp through
     * ACTION_SEND. Each value is trimmed, and an empty one is replaced by "-". For example, an
     * empty agreement label gives the line "Loan No: *-*". Values are wrapped in asterisks, the
     * WhatsApp marker for bold text.
     */
    public void send_whatsapp_msg(String Status) {
        PackageManager packageManager = getPackageManager();
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            String LoanNo = lblAgreementNo.getText().toString().trim();
            String CustomerName = lblCustomerName_A.getText().toString().trim();
            String Branch = lblBranch_Imptd.getText().toString().trim();
            String VehicleNo = lblVehicleNo_A.getText().toString().trim();
            String Model = lblModel_A.getText().toString().trim();
            String ChassisNo = lblChassisNo_A.getText().toString().trim();
            String EngineNo = lblEngineNo_A.getText().toString().trim();
            // Lines are joined with "\n" in a fixed order: loan, customer, branch (from
            // lblBranch_Imptd), vehicle, model, chassis, engine, status, then a blank line and the
            // sender block.
            String message = "*Respected sir,*" + "\n";
            message += "Loan No: *" + ((LoanNo.length() == 0) ? "-" : LoanNo) + "*" + "\n";
            message += "Customer Name: *" + ((CustomerName.length() == 0) ? "-" : CustomerName) + "*" + "\n";
            message += "Branch: *" + ((Branch.length() == 0) ? "-" : Branch) + "*" + "\n";
            message += "Vehicle No: *" + ((VehicleNo.length() == 0) ? "-" : VehicleNo) + "*" + "\n";
            message += "Model/Maker: *" + ((Model.length() == 0) ? "-" : Model) + "*" + "\n";
            message += "Chassis No: *" + ((ChassisNo.length() == 0) ? "-" : ChassisNo) + "*" + "\n";
            message += "Engine No: *" + ((EngineNo.length() == 0) ? "-" : EngineNo) + "*" + "\n";
            message += "Status: *" + (Status) + "*" + "\n";
            message += "\n";
            // Sender block: the signed user's first and last name, a dash and the mobile number,
            // then the agency name from the stored firm on the next line.
            message += "" + App.GetSignedAppUser(getApplicationContext()).FirstName + " " + App.GetSignedAppUser(getApplicationContext()).LastName + " - "
                    + App.GetSignedAppUser(getApplicationContext()).MobileNo + "\n";
            message += "Agency Name: *" + App.GetFirm(getApplicationContext()).FirmName + "*" + "\n";

            // Throws NameNotFoundException when WhatsApp is not installed
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

            // setPackage limits the chooser to the WhatsApp package. The getPackageInfo check
            // above has already thrown if that package is missing, so this line and startActivity
            // are never reached in that case.
            i.setPackage("com.whatsapp");
            i.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(Intent.createChooser(i, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * sms
     **/

    public final CharSequence[] RecordActionOptions = {"PSO", "Cancel", "Exit"};
    /**
     * Builder created and given RecordActionOptions and RecordActionDialog_OnClick in onCreate.
     * Each show() builds a new dialog from it, and the menu_cancel item depends on onCreate having
     * run first.
     */
    AlertDialog.Builder RecordActionDialog;

    /**
     * Options are matched by their label text in RecordActionOptions. Renaming an entry there needs
     * the same change here. "Exit" only closes the dialog.
     */
    private DialogInterface.OnClickListener RecordActionDialog_OnClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int item) {

            // PSO opens PSOCreateActivity with Status "PSO Create" and the admin-panel vehicle
            // fields. Unlike the RecordActionActivity launches, it passes no level or contact
            // extras.
            if (RecordActionOptions[item].equals("PSO")) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), PSOCreateActivity.class);
                intent.putExtra("Status", "PSO Create");
                intent.putExtra("RecordId", "");
                intent.putExtra("LoanNo", lblAgreementNo.getText().toString());
                intent.putExtra("CustomerName", lblCustomerName_A.getText().toString());
                intent.putExtra("VehicleNo", lblVehicleNo_A.getText().toString());
                intent.putExtra("Model", lblModel_A.getText().toString());
                intent.putExtra("Branch", lblBranch_Imptd.getText().toString());
                intent.putExtra("ChassisNo", lblChassisNo_A.getText().toString());
                intent.putExtra("EngineNo", lblEngineNo_A.getText().toString());
                startActivity(intent);
            } else if (RecordActionOptions[item].equals("Cancel")) {
                // Cancel goes through btn_text_sms_cancel, the same RecordActionActivity launch
                // used for the other statuses, with Status "Cancel".
                btn_text_sms_cancel();
            } else if (RecordActionOptions[item].equals("Exit")) {

            }
        }
    };

    /**
     * Starts RecordActionActivity with Status "Ok for repo." and every admin-panel field the
     * action screen reads. The Lvl extras carry the formatted "name - contacts" strings as
     * displayed; for example Level1 "X" with Level1ContactNos "Y" is shown and sent as "X - Y".
     */
    public void btn_text_sms() {
        String status = "Ok for repo.";
        Intent intent = new Intent(this.getApplicationContext(), RecordActionActivity.class);
        intent.putExtra("Status", status);
        intent.putExtra("RecordId", "");
        intent.putExtra("LoanNo", lblAgreementNo.getText().toString());
        intent.putExtra("CustomerName", lblCustomerName_A.getText().toString());
        intent.putExtra("VehicleNo", lblVehicleNo_A.getText().toString());
        intent.putExtra("Model", lblModel_A.getText().toString());
        intent.putExtra("Branch", lblBranch_Imptd.getText().toString());
        intent.putExtra("ChassisNo", lblChassisNo_A.getText().toString());
        intent.putExtra("EngineNo", lblEngineNo_A.getText().toString());

        // Four level extras come from the Excel contact labels here. btn_confirm_seizer_onClick
        // sends only Lvl1/Lvl2 plus Lvl1Contact/Lvl2Contact, so RecordActionActivity receives
        // different extra sets depending on the caller.
        intent.putExtra("Lvl1", lblFirstContact_Excel.getText().toString());
        intent.putExtra("Lvl2", lblSecondContact_Excel.getText().toString());
        intent.putExtra("Lvl3", lblThirdContact_Excel.getText().toString());
        intent.putExtra("Lvl4", lblFourthContact_Excel.getText().toString());

        // FCP1 and FCP2 carry the first and second contact-detail labels as displayed. The third
        // contact is not sent.
        intent.putExtra("FCP1", lblFirstContactDetails.getText().toString());
        intent.putExtra("FCP2", lblSecondContactDetails.getText().toString());
        startActivity(intent);
    }

    /**
     * Same extras as btn_text_sms, with Status "Confirm". Reached from the menu_confirm navigation
     * item.
     */
    public void btn_text_sms_confirm() {
        String status = "Confirm";
        Intent intent = new Intent(this.getApplicationContext(), RecordActionActivity.class);
        intent.putExtra("Status", status);
        intent.putExtra("RecordId", "");
        intent.putExtra("LoanNo", lblAgreementNo.getText().toString());
        intent.putExtra("CustomerName", lblCustomerName_A.getText().toString());
        intent.putExtra("VehicleNo", lblVehicleNo_A.getText().toString());
        intent.putExtra("Model", lblModel_A.getText().toString());
        intent.putExtra("Branch", lblBranch_Imptd.getText().toString());
        intent.putExtra("ChassisNo", lblChassisNo_A.getText().toString());
        intent.putExtra("EngineNo", lblEngineNo_A.getText().toString());
        intent.putExtra("Lvl1", lblFirstContact_Excel.getText().toString());
        intent.putExtra("Lvl2", lblSecondContact_Excel.getText().toString());
        intent.putExtra("Lvl3", lblThirdContact_Excel.getText().toString());
        intent.putExtra("Lvl4", lblFourthContact_Excel.getText().toString());
        intent.putExtra("FCP1", lblFirstContactDetails.getText().toString());
        intent.putExtra("FCP2", lblSecondContactDetails.getText().toString());
        startActivity(intent);
    }

    /**
     * Same extras as btn_text_sms, with Status "Cancel". Reached only through the PSO/Cancel/Exit
     * chooser.
     */
    public void btn_text_sms_cancel() {
        String status = "Cancel";
        Intent intent = new Intent(this.getApplicationContext(), RecordActionActivity.class);
        intent.putExtra("Status", status);
        intent.putExtra("RecordId", "");
        intent.putExtra("LoanNo", lblAgreementNo.getText().toString());
        intent.putExtra("CustomerName", lblCustomerName_A.getText().toString());
        intent.putExtra("VehicleNo", lblVehicleNo_A.getText().toString());
        intent.putExtra("Model", lblModel_A.getText().toString());
        intent.putExtra("Branch", lblBranch_Imptd.getText().toString());
        intent.putExtra("ChassisNo", lblChassisNo_A.getText().toString());
        intent.putExtra("EngineNo", lblEngineNo_A.getText().toString());
        intent.putExtra("Lvl1", lblFirstContact_Excel.getText().toString());
        intent.putExtra("Lvl2", lblSecondContact_Excel.getText().toString());
        intent.putExtra("Lvl3", lblThirdContact_Excel.getText().toString());
        intent.putExtra("Lvl4", lblFourthContact_Excel.getText().toString());
        intent.putExtra("FCP1", lblFirstContactDetails.getText().toString());
        intent.putExtra("FCP2", lblSecondContactDetails.getText().toString());
        startActivity(intent);
    }

    /**
     * Builds one "Label: value" line per checked box in this fixed order and copies the text to
     * the clipboard. For example, with only the vehicle and model boxes checked the result is
     * "Vehicle No: V\nModel/Make: M\n". With nothing checked an empty string is copied and the
     * toast still shows.
     */
    public void btn_copy_selected_content() {
        String Content = "";
        if (cbVeicleNo.isChecked()) {
            Content += "Vehicle No: " + lblVehicleNo_A.getText() + "\n";
        }
        if (cbChassisNo.isChecked()) {
            Content += "Chassis No: " + lblChassisNo_A.getText() + "\n";
        }
        if (cbModel.isChecked()) {
            Content += "Model/Make: " + lblModel_A.getText() + "\n";
        }
        if (cbEngineNo.isChecked()) {
            Content += "Engine No: " + lblEngineNo_A.getText() + "\n";
        }
        if (cbAgreementNo.isChecked()) {
            Content += "Agreement No: " + lblAgreementNo.getText() + "\n";
        }
        if (cbCustName.isChecked()) {
            Content += "Cust. Name: " + lblCustomerName_A.getText() + "\n";
        }
        if (cbCustAddress.isChecked()) {
            Content += "Cust. Address: " + lblCustomerAddress.getText() + "\n";
        }
        if (cbBucket.isChecked()) {
            Content += "Bucket: " + lblBucket.getText() + "\n";
        }
        if (cbGV.isChecked()) {
            Content += "GV: " + lblGv.getText() + "\n";
        }
        if (cbOD.isChecked()) {
            Content += "OD: " + lblOD.getText() + "\n";
        }
        if (cbRegion.isChecked()) {
            Content += "Region: " + lblRegion.getText() + "\n";
        }
        if (cbArea.isChecked()) {
            Content += "Area: " + lblArea.getText() + "\n";
        }
        // cbBranch copies lblBranch_Imptd under the label "Branch (xlsx)", while cbFinanceBranch
        // below copies lblBranch under "Branch". The checkbox names do not match their labels one
        // to one.
        if (cbBranch.isChecked()) {
            Content += "Branch (xlsx): " + lblBranch_Imptd.getText() + "\n";
        }
        if (cbLevel1.isChecked()) {
            Content += "Level 1: " + lblFirstContact_Excel.getText() + "\n";
        }
        if (cbLevel2.isChecked()) {
            Content += "Level 2: " + lblSecondContact_Excel.getText() + "\n";
        }
        if (cbLevel3.isChecked()) {
            Content += "Level 3: " + lblThirdContact_Excel.getText() + "\n";
        }
        if (cbLevel4.isChecked()) {
            Content += "Level 4: " + lblFourthContact_Excel.getText() + "\n";
        }
        // The Finance line comes before the finance-branch line here, which differs from the order
        // the checkboxes are declared in. Output order follows these if-blocks only.
        if (cbFinance.isChecked()) {
            Content += "Finance: " + lblFinance.getText() + "\n";
        }
        if (cbFinanceBranch.isChecked()) {
            Content += "Branch: " + lblBranch.getText() + "\n";
        }
        if (cbContact1.isChecked()) {
            Content += "Contact 1: " + lblFirstContactDetails.getText() + "\n";
        }
        if (cbContact2.isChecked()) {
            Content += "Contact 2: " + lblSecondContactDetails.getText() + "\n";
        }
        if (cbContact3.isChecked()) {
            Content += "Contact 3: " + lblThirdContactDetails.getText() + "\n";
        }
        if (cbSec9Available.isChecked()) {
            Content += "Sec9Available: " + lblSec9Available.getText() + "\n";
        }
        if (cbSec17Available.isChecked()) {
            Content += "Sec17Available: " + lblSec17Available.getText() + "\n";
        }
        if (cbTBRFlag.isChecked()) {
            Content += "TBRFlag: " + lblTBRFlag.getText() + "\n";
        }
        if (cbSeasoning.isChecked()) {
            Content += "Seasoning: " + lblSeasoning.getText() + "\n";
        }
        if (cbMailId1.isChecked()) {
            Content += "MailId 1: " + lblSenderMailId1.getText() + "\n";
        }
        if (cbMailId2.isChecked()) {
            Content += "MailId 2: " + lblSenderMailId2.getText() + "\n";
        }
        if (cbExecutiveName.isChecked()) {
            Content += "Executive Name: " + lblExecutiveName.getText() + "\n";
        }
        if (cbPOS.isChecked()) {
            Content += "POS: " + lblPOS.getText() + "\n";
        }
        if (cbTOSS.isChecked()) {
            Content += "TOSS: " + lblTOSS.getText() + "\n";
        }
        if (cbCustContactNos.isChecked()) {
            Content += "Cust Contact Nos: " + lblCustomerContactNos.getText() + "\n";
        }
        if (cbRemark.isChecked()) {
            Content += "Remark: " + lblRemark.getText() + "\n";
        }
        if (cbUploadedOn.isChecked()) {
            Content += "Uploaded On: " + lblUploadedon.getText() + "\n";
        }
        // The clipboard label is the string "Coppied". The toast text differs from the "Copied"
        // label used by lbl_copy_OnClick.
        App.CopyToClipboard(getApplicationContext(), "Coppied", Content);
        Toast.makeText(this.getApplicationContext(), "Coppied", Toast.LENGTH_SHORT).show();
    }

    /**
     * GPS
     **/

    public void UpdateCurrentLocation() {
        // Location updates are requested only when both location permissions are granted
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The interval comes from an integer resource and is used as both the normal and the
            // fastest interval, in milliseconds as LocationRequest defines them. Updates therefore
            // arrive no more often than that value.
            int LOCATION_UPDATE_INTERVAL = getResources().getInteger(R.integer.LOCATION_UPDATE_INTERVAL);
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setInterval(LOCATION_UPDATE_INTERVAL); // <---------------------------------------------------- Interval
            locationRequest.setFastestInterval(LOCATION_UPDATE_INTERVAL);
            // Balanced power accuracy asks the fused provider for coarser, lower-power fixes
            // rather than high-accuracy ones.
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

            // The callback is stored in mLocationCallback in the same expression that registers
            // it, so onDestroy can remove exactly this callback. Looper.myLooper() is the calling
            // thread's looper; onCreate calls this on the main thread, so results are delivered
            // there.
            mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // getLastLocation is the newest fix in the batch. When it is null, App keeps
                    // its previous latitude, longitude and time, and those stale values are what
                    // UploadVehicleDetailsView later sends.
                    Location location = locationResult.getLastLocation();
                    if (location != null) {
                        // Logic to handle location object
                        App.LocationTime = System.currentTimeMillis();
                        App.Latitude = location.getLatitude();
                        App.Longitude = location.getLongitude();
                    }
                }
            }, Looper.myLooper());
        }
    }


    /**
     * Copies the stored firm into the home labels and the agency labels of the user panel. It runs
     * in onCreate and again whenever the receiver has just saved a changed firm.
     */
    private void SetFirm() {
        lbl_firm_name.setText(App.GetFirm(getApplicationContext()).FirmName);
        lbl_firm_contact.setText(App.GetFirm(getApplicationContext()).ContactNos);
        lbl_firm_address.setText(App.GetFirm(getApplicationContext()).Address);

        lblAgency_U.setText(App.GetFirm(getApplicationContext()).FirmName);
        lblAgencyContact_U.setText(App.GetFirm(getApplicationContext()).ContactNos);
        lblAgencyAddress_U.setText(App.GetFirm(getApplicationContext()).Address);
    }

    /**
     * Only updates the label; each search and each detail load reads the OfflineSearch setting
     * again on its own.
     */
    public void UpdateSearchMode() {
        if (App.GetAppSettings(getApplicationContext()).OfflineSearch) {
            lblOfflineStatus.setText("Offline");
        } else {
            lblOfflineStatus.setText("Online");
        }
    }

    /**
     * Applies one ViewTypes state by setting the visibility of every top-level section. DETAILS
     * picks the admin or the user panel from the stored IsAdmin flag, and only the admin panel
     * gets the bottom navigation. The result counter is visible only in LIST.
     */
    private void SetViewType(ViewTypes ViewType) {
        if (ViewType == ViewTypes.HOME) {
            recycle_view_1.setVisibility(View.GONE);
            view_home.setVisibility(View.VISIBLE);
            view_details_user.setVisibility(View.GONE);
            view_details_admin.setVisibility(View.GONE);
            lblResultShowing.setVisibility(View.GONE);
            bottom_navigation_view.setVisibility(View.GONE);
        } else if (ViewType == ViewTypes.LIST) {
            recycle_view_1.setVisibility(View.VISIBLE);
            view_home.setVisibility(View.GONE);
            view_details_user.setVisibility(View.GONE);
            view_details_admin.setVisibility(View.GONE);
            lblResultShowing.setVisibility(View.VISIBLE);
            bottom_navigation_view.setVisibility(View.GONE);
        } else if (ViewType == ViewTypes.DETAILS) {
            if (App.GetSignedAppUser(getApplicationContext()).IsAdmin) {
                recycle_view_1.setVisibility(View.GONE);
                view_home.setVisibility(View.GONE);
                view_details_user.setVisibility(View.GONE);
                view_details_admin.setVisibility(View.VISIBLE);
                bottom_navigation_view.setVisibility(View.VISIBLE);
            } else {
                recycle_view_1.setVisibility(View.GONE);
                view_home.setVisibility(View.GONE);
                view_details_user.setVisibility(View.VISIBLE);
                view_details_admin.setVisibility(View.GONE);
                bottom_navigation_view.setVisibility(View.GONE);
            }
            // The result counter is hidden for both detail panels, whichever branch ran above.
            lblResultShowing.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a search after every edit of the search box. The subscription check comes first and
     * wins when the account is also inactive. The loaders clear this box after a search, which
     * fires this watcher again with an empty term that their length check ignores.
     */
    private TextWatcher txt_search_term_TextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (RemainingDays <= 0) // NO Active Subscription
            {
                ShowNoActiveSubscriptionSnackBar(findViewById(R.id.view_snack_bar));
                return;
            }

            if (!App.GetSignedAppUser(getApplicationContext()).IsActive) // Inactive user account
            {
                ShowAccountStatus_InActive(findViewById(R.id.view_snack_bar));
                return;
            }
            if (App.GetAppSettings(getApplicationContext()).OfflineSearch) {
                // The term is lowercased before either loader sees it, so the server and the
                // database both receive lowercase input.
                LoadRecords_Offline(editable.toString().toLowerCase()); // Offline search
            } else {
                LoadRecords_Online(editable.toString().toLowerCase());
            }
        }
    };

    /**
     * Refilters only while the result grid is visible. Text typed into the filter on the home or
     * details screens is applied the next time FilterRecords runs.
     */
    private TextWatcher txt_filter_term_TextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (recycle_view_1.getVisibility() == View.VISIBLE) {
                FilterRecords(editable);
            }
        }
    };

    /**
     * Rebuilds the adapter list from Records. It sorts Records in place using RecordListTermItem's
     * natural ordering, sets one or two grid columns from the TwoColumnsList setting, then copies
     * either all rows or those whose Term contains the filter. It assumes the RecyclerView already
     * has a GridLayoutManager, because the lines below cast to it.
     */
    private void FilterRecords(Editable editable) {
        Collections.sort(Records);
        if (App.GetAppSettings(getApplicationContext()).TwoColumnsList) {
            ((GridLayoutManager) recycle_view_1.getLayoutManager()).setSpanCount(2);
        } else {
            ((GridLayoutManager) recycle_view_1.getLayoutManager()).setSpanCount(1);
        }
        RecordTermsAdapter_1.Records.clear();

        // UniqueCount becomes the number of rows actually placed in the adapter, and TotalCount is
        // the size of the full Records list.
        int UniqueCount = 0, TotalCount = Records.size();
        if (editable == null || editable.length() == 0)
        {
            UniqueCount = TotalCount;
            if (!App.GetAppSettings(getApplicationContext()).TwoColumnsList) {
                RecordTermsAdapter_1.Records.addAll(Records);
            } else {
                // Middle is n/2 rounded up; for example, n = 5 gives 2 + 1 = 3. The first Middle
                // rows are added in order, then each later row is inserted at odd positions 1, 3,
                // 5 and so on. A two-span grid filled row by row then shows the first half down
                // the left column and the rest down the right.
                int Middle = ((TotalCount / 2));
                Middle += (TotalCount % 2 != 0) ? 1 : 0;
                for (int i = 0; i < Middle; i++) // Upper Part
                {
                    RecordTermsAdapter_1.Records.add(Records.get(i));
                }
                // Trace for rows a, b, c, d, e: after the first loop the list is [a, b, c]; d goes
                // in at 1 giving [a, d, b, c]; e goes in at 3 giving [a, d, b, e, c]. The grid
                // rows are (a, d), (b, e), (c), so the left column reads a, b, c.
                for (int j = 1; Middle < TotalCount; Middle++, j += 2) // Down Part
                {
                    RecordTermsAdapter_1.Records.add(j, Records.get(Middle));
                }
            }
        } else {
            // Case-insensitive substring match on Term. Both sides are lowercased and the filter
            // keeps the sorted order of Records.
            List<RecordListTermItem> result = new ArrayList<>();
            String Term = editable.toString().toLowerCase();
            for (RecordListTermItem row : Records) {
                if (row.Term.toLowerCase().contains(Term)) {
                    result.add(row);
                }
            }
            UniqueCount = result.size();

            if (!App.GetAppSettings(getApplicationContext()).TwoColumnsList) {
                RecordTermsAdapter_1.Records.addAll(result);
            } else {
                // Same column interleave as the unfiltered branch, applied to the filtered rows.
                // An empty result gives Middle = 0, and both loops are skipped.
                int Middle = (UniqueCount / 2);
                Middle += (UniqueCount % 2 != 0) ? 1 : 0;
                for (int i = 0; i < Middle; i++) // Upper Part
                {
                    RecordTermsAdapter_1.Records.add(result.get(i));
                }
                for (int j = 1; Middle < UniqueCount; Middle++, j += 2) // Down Part
                {
                    RecordTermsAdapter_1.Records.add(j, result.get(Middle));
                }
            }
        }
        // Passes the full Records size as the total and the placed rows as the count shown; for
        // example, 3 matches out of 10 reads "3 / 10 Showing".
        SetResultShowing(Records.size(), UniqueCount);

        RecordTermsAdapter_1.notifyDataSetChanged();
        // The adapter is notified first, then the grid jumps to the first row if
        // ScrollToTopOnSearch is set. Otherwise the scroll position is kept.
        if (App.GetAppSettings(getApplicationContext()).ScrollToTopOnSearch) {
            recycle_view_1.scrollToPosition(0);
        }
    }

    private void SetResultShowing(int Total, int Showing) {
        lblResultShowing.setText(String.format("%s / %s Showing", Showing, Total));
    }

    /**
     * An empty string is the signal to hide the alert card; any other text is shown in it.
     */
    private void SetAlert(String alert) {
        if (alert.equals("")) {
            lblAlert.setText("");
            mcv_alert.setVisibility(View.GONE);
        } else {
            lblAlert.setText(alert);
            mcv_alert.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Indefinite snackbar shown when a search is blocked for lack of a subscription. RemainingDays
     * is computed only in onCreate, so the Refresh action starts StartupActivity and finishes this
     * activity rather than re-checking in place.
     */
    public void ShowNoActiveSubscriptionSnackBar(View View) {
        Snackbar.make(View, "No active subscription.", Snackbar.LENGTH_INDEFINITE).setAction("Refresh", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, StartupActivity.class);
                startActivity(i);
                finish();
            }
        }).show();
    }

    /**
     * Indefinite snackbar for a deactivated account. The OK action has an empty body; tapping a
     * Snackbar action dismisses it.
     */
    public void ShowAccountStatus_InActive(View View) {
        Snackbar.make(View, "Your account is currently deactivated.", Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Shown when StrictGPS is on and the GPS provider is off; the row tap that triggered it is
     * abandoned.
     */
    public void ShowGPS_Disabled(View View) {
        Snackbar.make(View, "You are not allowed to view records without GPS on.", Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Indefinite snackbar about missing GPS permissions. OK only dismisses it.
     */
    public void ShowGPSPermission_NotGranted(View View) {
        Snackbar.make(View, "You are not allowed to view records without GPS Permissions.", Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * Opens the tapped result. position indexes the adapter's own list, which in two-column mode
     * is the interleaved order and not the order of Records. For admins the finance sheet is shown
     * and loaded too, while the details load below runs in every case.
     */
    private RecordTermListItemRVAdapter.OnItemClickListener recycle_view_1_OnItemClickListener = new RecordTermListItemRVAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(int position) {
            // With StrictGPS set, a disabled GPS provider stops the tap before any data is loaded.
            // Network-only location does not satisfy this check.
            if (App.GetSignedAppUser(getApplicationContext()).StrictGPS) {
                LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    ShowGPS_Disabled(findViewById(R.id.view_snack_bar));
                    return;
                }
            }

            RecordListTermItem Record = RecordTermsAdapter_1.Records.get(position);

            // The admin sheet opens over the details panel, and picking an entry in it loads that
            // entry's details in place of the ones loaded below.
            if (App.GetSignedAppUser(getApplicationContext()).IsAdmin) {
                bsdRecordBranchesListDialog.show();
                LoadRecordBranchesList(Record.Term);
            }

            if (App.GetAppSettings(getApplicationContext()).OfflineSearch) {
                LoadRecordDetails_Offline(Record.RecordId); // Offline search
            } else {
                LoadRecordDetails_Online(Record.RecordId);
            }
        }
    };

    /**
     * Event Handlers
     **/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the whole screen. It binds every view, wires the listeners, creates the adapters
        // and sheets, starts location updates, opens the database, sets the alert and admin
        // controls from the stored user, and finally starts counting the offline records on a
        // background thread.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Every later handler dereferences these fields without null checks, so each id must exist
        // in activity_main.
        btnSync = findViewById(R.id.btnSync);
        btnConfirmedVehicles = findViewById(R.id.btnConfirmedVehicles);
        txt_search_term = findViewById(R.id.txt_search_term);
        txt_filter_term = findViewById(R.id.txt_filter_term);
        recycle_view_1 = findViewById(R.id.recycle_view_1);
        view_home = findViewById(R.id.view_home);
        view_details_user = findViewById(R.id.view_details_user);
        view_details_admin = findViewById(R.id.view_details_admin);
        lblResultShowing = findViewById(R.id.lblResultShowing);
        lblOfflineStatus = findViewById(R.id.lblOfflineStatus);
        bottom_navigation_view = findViewById(R.id.bottom_navigation_view);

        lblRemainingDays = findViewById(R.id.lblRemainingDays);
        lblNoOfflineRecords = findViewById(R.id.lblNoOfflineRecords);
        mcv_alert = findViewById(R.id.mcv_alert);
        btnManageSeizer = findViewById(R.id.btnManageSeizer);
        lblAlert = findViewById(R.id.lblAlert);
        lbl_firm_name = findViewById(R.id.lbl_firm_name);
        lbl_firm_contact = findViewById(R.id.lbl_firm_contact);
        lbl_firm_address = findViewById(R.id.lbl_firm_address);

        lblVehicleNo_U = findViewById(R.id.lblVehicleNo_U);
        lblChassisNo_U = findViewById(R.id.lblChassisNo_U);
        lblModel_U = findViewById(R.id.lblModel_U);
        lblEngineNo_U = findViewById(R.id.lblEngineNo_U);
        lblCustomerName_U = findViewById(R.id.lblCustomerName_U);
        lblAgency_U = findViewById(R.id.lblAgency_U);
        lblAgencyContact_U = findViewById(R.id.lblAgencyContact_U);
        lblAgencyAddress_U = findViewById(R.id.lblAgencyAddress_U);
        lblRecordStatus_U = findViewById(R.id.lblRecordStatus_U);
        lblFinanceName_U = findViewById(R.id.lblFinanceName_U);

        lblVehicleNo_A = findViewById(R.id.lblVehicleNo_A);
        lblChassisNo_A = findViewById(R.id.lblChassisNo_A);
        lblModel_A = findViewById(R.id.lblModel_A);
        lblEngineNo_A = findViewById(R.id.lblEngineNo_A);
        lblCustomerName_A = findViewById(R.id.lblCustomerName_A);
        lblCustomerAddress = findViewById(R.id.lblCustomerAddress);
        lblBranch = findViewById(R.id.lblBranch);
        lblFirstContactDetails = findViewById(R.id.lblFirstContactDetails);
        lblSecondContactDetails = findViewById(R.id.lblSecondContactDetails);
        lblThirdContactDetails = findViewById(R.id.lblThirdContactDetails);

        lblAgreementNo = findViewById(R.id.lblAgreementNo);
        lblBucket = findViewById(R.id.lblBucket);
        lblGv = findViewById(R.id.lblGv);
        lblOD = findViewById(R.id.lblOD);
        lblRegion = findViewById(R.id.lblRegion);
        lblArea = findViewById(R.id.lblArea);
        lblBranch_Imptd = findViewById(R.id.lblBranch_Imptd);

        lblFirstContact_Excel = findViewById(R.id.lblFirstContact_Excel);
        lblSecondContact_Excel = findViewById(R.id.lblSecondContact_Excel);
        lblThirdContact_Excel = findViewById(R.id.lblThirdContact_Excel);
        lblFourthContact_Excel = findViewById(R.id.lblFourthContact_Excel);

        lblSec9Available = findViewById(R.id.lblSec9Available);
        lblSec17Available = findViewById(R.id.lblSec17Available);
        lblTBRFlag = findViewById(R.id.lblTBRFlag);
        lblSeasoning = findViewById(R.id.lblSeasoning);
        lblSenderMailId1 = findViewById(R.id.lblSenderMailId1);
        lblSenderMailId2 = findViewById(R.id.lblSenderMailId2);
        lblExecutiveName = findViewById(R.id.lblExecutiveName);
        lblPOS = findViewById(R.id.lblPOS);
        lblTOSS = findViewById(R.id.lblTOSS);
        lblCustomerContactNos = findViewById(R.id.lblCustomerContactNos);
        lblRemark = findViewById(R.id.lblRemark);

        lblFinance = findViewById(R.id.lblFinance);
        lblUploadedon = findViewById(R.id.lblUploadedon);

        lblRecordStatus_A = findViewById(R.id.lblRecordStatus_A);

        cbChecksToggle = findViewById(R.id.cbChecksToggle);
        cbVeicleNo = findViewById(R.id.cbVeicleNo);
        cbChassisNo = findViewById(R.id.cbChassisNo);
        cbModel = findViewById(R.id.cbModel);
        cbEngineNo = findViewById(R.id.cbEngineNo);
        cbAgreementNo = findViewById(R.id.cbAgreementNo);
        cbCustName = findViewById(R.id.cbCustName);
        cbCustAddress = findViewById(R.id.cbCustAddress);
        cbBucket = findViewById(R.id.cbBucket);
        cbGV = findViewById(R.id.cbGV);
        cbOD = findViewById(R.id.cbOD);
        cbRegion = findViewById(R.id.cbRegion);
        cbArea = findViewById(R.id.cbArea);
        cbBranch = findViewById(R.id.cbBranch);
        cbLevel1 = findViewById(R.id.cbLevel1);
        cbLevel2 = findViewById(R.id.cbLevel2);
        cbLevel3 = findViewById(R.id.cbLevel3);
        cbLevel4 = findViewById(R.id.cbLevel4);
        cbFinanceBranch = findViewById(R.id.cbFinanceBranch);

        cbContact1 = findViewById(R.id.cbContact1);
        cbContact2 = findViewById(R.id.cbContact2);
        cbContact3 = findViewById(R.id.cbContact3);
        cbSec9Available = findViewById(R.id.cbSec9Available);
        cbSec17Available = findViewById(R.id.cbSec17Available);
        cbTBRFlag = findViewById(R.id.cbTBRFlag);
        cbSeasoning = findViewById(R.id.cbSeasoning);
        cbMailId1 = findViewById(R.id.cbMailId1);
        cbMailId2 = findViewById(R.id.cbMailId2);
        cbExecutiveName = findViewById(R.id.cbExecutiveName);
        cbPOS = findViewById(R.id.cbPOS);
        cbTOSS = findViewById(R.id.cbTOSS);
        cbCustContactNos = findViewById(R.id.cbCustContactNos);
        cbRemark = findViewById(R.id.cbRemark);
        cbUploadedOn = findViewById(R.id.cbUploadedOn);
        cbFinance = findViewById(R.id.cbFinance);

        // Tap-to-copy is wired on 22 admin-panel labels. The shared handler lbl_copy_OnClick tells
        // them apart by view id, so a label added here also needs a matching case there.
        lblVehicleNo_A.setOnClickListener(this::lbl_copy_OnClick);
        lblChassisNo_A.setOnClickListener(this::lbl_copy_OnClick);
        lblModel_A.setOnClickListener(this::lbl_copy_OnClick);
        lblEngineNo_A.setOnClickListener(this::lbl_copy_OnClick);
        lblAgreementNo.setOnClickListener(this::lbl_copy_OnClick);
        lblCustomerName_A.setOnClickListener(this::lbl_copy_OnClick);
        lblCustomerAddress.setOnClickListener(this::lbl_copy_OnClick);
        lblBucket.setOnClickListener(this::lbl_copy_OnClick);
        lblGv.setOnClickListener(this::lbl_copy_OnClick);
        lblOD.setOnClickListener(this::lbl_copy_OnClick);
        lblRegion.setOnClickListener(this::lbl_copy_OnClick);
        lblArea.setOnClickListener(this::lbl_copy_OnClick);
        lblBranch_Imptd.setOnClickListener(this::lbl_copy_OnClick);
        lblFirstContact_Excel.setOnClickListener(this::lbl_copy_OnClick);
        lblSecondContact_Excel.setOnClickListener(this::lbl_copy_OnClick);
        lblThirdContact_Excel.setOnClickListener(this::lbl_copy_OnClick);
        lblFourthContact_Excel.setOnClickListener(this::lbl_copy_OnClick);
        lblBranch.setOnClickListener(this::lbl_copy_OnClick);
        lblFirstContactDetails.setOnClickListener(this::lbl_copy_OnClick);
        lblSecondContactDetails.setOnClickListener(this::lbl_copy_OnClick);
        lblThirdContactDetails.setOnClickListener(this::lbl_copy_OnClick);
        lblUploadedon.setOnClickListener(this::lbl_copy_OnClick);

        txt_search_term.addTextChangedListener(txt_search_term_TextChangedListener);
        txt_filter_term.addTextChangedListener(txt_filter_term_TextChangedListener);
        // Passing null removes the default tint, so the navigation icons keep their own drawable
        // colours.
        bottom_navigation_view.setItemIconTintList(null);
        bottom_navigation_view.setOnNavigationItemSelectedListener(bottom_navigation_view_OnNavigationItemSelectedListener);
        cbChecksToggle.setOnCheckedChangeListener(cbChecksToggle_OnCheckedChange);

        recycle_view_1.setHasFixedSize(true);
        // The adapter's Records list is the one FilterRecords rebuilds. Its click listener must be
        // set before items can be tapped.
        RecordTermsAdapter_1 = new RecordTermListItemRVAdapter(this);
        RecordTermsAdapter_1.onItemClickListener = recycle_view_1_OnItemClickListener;
        recycle_view_1.setAdapter(RecordTermsAdapter_1);

        // The finance sheet and its list adapter are created once. LoadRecordBranchesList and the
        // item click listener both depend on them existing.
        bsdRecordBranchesListDialog = new BottomSheetDialog(this);
        bsdRecordBranchesListDialog.setContentView(R.layout.layout_record_braches_list_dialog);
        bsdlvRecordBranchesList = bsdRecordBranchesListDialog.findViewById(R.id.bsdlvRecordBranchesList);
        bsdlvRecordBranchesList.setOnItemClickListener(bsdlvRecordBranchesList_OnItemClickListener);
        RecordBranchesListAdapter = new RecordBranchesListAdapter(this);
        bsdlvRecordBranchesList.setAdapter(RecordBranchesListAdapter);

        // The pin sheet is created once. txtIPassword shows the empty-pin error, and txtPassword
        // holds the entered pin.
        bsdPasswordDialog = new BottomSheetDialog(this);
        bsdPasswordDialog.setContentView(R.layout.layout_bsd_password_dailog);
        txtIPassword = bsdPasswordDialog.findViewById(R.id.txtIPassword);
        txtPassword = bsdPasswordDialog.findViewById(R.id.txtPassword);
        bsdbtnLogin = bsdPasswordDialog.findViewById(R.id.bsdbtnLogin);
        bsdbtnLogin.setOnClickListener(bsdbtnLogin_onClick);

        // The client must exist before UpdateCurrentLocation calls requestLocationUpdates on it.
        // Updates begin only if both location permissions are already granted at this point.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        UpdateCurrentLocation();

        // DbHelper singleton used by the offline loaders, by the local store of viewed records and
        // by LongDurationTask. It must be assigned before that task starts below.
        db = DbHelper.getInstance(this);
        SetFirm();
        UpdateSearchMode();

        RecordActionDialog = new AlertDialog.Builder(this);
        RecordActionDialog.setItems(RecordActionOptions, RecordActionDialog_OnClick);

        if (App.GetSignedAppUser(getApplicationContext()).IsAdmin) {
            btnManageSeizer.setVisibility(View.VISIBLE);
        } else {
            btnManageSeizer.setVisibility(View.GONE);
        }

        // With no ActiveSubscription, RemainingDays stays 0 and every search is blocked.
        if (App.GetSignedAppUser(getApplicationContext()).ActiveSubscription != null) {
            RemainingDays = App.GetSignedAppUser(getApplicationContext()).ActiveSubscription.GetRemainingDays();
        }

        lblRemainingDays.setText(String.valueOf(RemainingDays));

        // Clears the card first, then applies at most one message. The inactive account message
        // takes precedence over the subscription message.
        SetAlert("");
        if (!App.GetSignedAppUser(getApplicationContext()).IsActive) {
            SetAlert("You account is inactive. Please ask you agency to activate your account.");
        } else if (RemainingDays <= 0) {
            SetAlert("You have no any active subscriptions. Please ask you agency to add a subscription (Monthly recharge) to you.");
        }

        // Selection checkboxes start hidden whatever cbChecksToggle's initial state is, and they
        // appear only after the toggle changes.
        SetSelectionCheksVisible(false);

        SetViewType(ViewTypes.HOME);

        // Counts the offline records off the main thread; the result is posted back to
        // lblNoOfflineRecords.
        LongDurationTask task = new LongDurationTask();
        task.start();

        // For the fixed MobileNo value the sync and confirmed-vehicles buttons are hidden. For
        // everyone else sync is shown until the first broadcast decides from IsNewDataAvailable.
        if (App.GetSignedAppUser(getApplicationContext()).MobileNo.equals("0123456789")) {
            btnSync.setVisibility(View.GONE);
            btnConfirmedVehicles.setVisibility(View.GONE);

        } else {
            btnSync.setVisibility(View.VISIBLE);
            btnConfirmedVehicles.setVisibility(View.VISIBLE);


        }
    }

    @Override
    protected void onStart() {
        // The receiver is registered on every start (and unregistered in onStop) and is not
        // exported, so only broadcasts from inside this app reach it. The new-data service is
        // started right after and posts its results to that action.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getString(R.string.service_check_for_new_data));
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        Intent cfd_intent = new Intent(this, CheckForNewDataService.class);
        startService(cfd_intent);
        super.onStart();
    }

    /**
     * Back moves from details to the list and from the list to home. On the home screen nothing
     * happens because super is not called, so the back key never closes this activity.
     */
    @Override
    public void onBackPressed() {
        if (view_details_user.getVisibility() == View.VISIBLE || view_details_admin.getVisibility() == View.VISIBLE) {
            SetViewType(ViewTypes.LIST);
            return;
        }
        if (recycle_view_1.getVisibility() == View.VISIBLE) {
            SetViewType(ViewTypes.HOME);
        }
    }

    /**
     * The new-data service and its receiver run only while this activity is visible. Both are
     * stopped here and started again in onStart.
     */
    @Override
    protected void onStop() {
        // Paired with the registration in onStart. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so these two calls must stay in the matching lifecycle
        // methods.
        unregisterReceiver(broadcastReceiver);
        Intent cfd_intent = new Intent(this, CheckForNewDataService.class);
        stopService(cfd_intent);
        super.onStop();
    }

    /**
     * Location updates, requested once in onCreate, are removed when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        // Null when UpdateCurrentLocation found the permissions missing and never registered a
        // callback.
        if (mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    /**
     * Only a RESULT_OK from the settings request refreshes the mode label; any other result or
     * request code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case SETTINGS_DIALOG_ACTIVITY:
                        UpdateSearchMode();
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same navigation as onBackPressed, for an on-screen back button. Details go to the list, the
     * list goes to home, and home does nothing.
     */
    public void btnBack_OnClick(View view) {
        if (view_details_user.getVisibility() == View.VISIBLE || view_details_admin.getVisibility() == View.VISIBLE) {
            SetViewType(ViewTypes.LIST);
            return;
        }
        if (recycle_view_1.getVisibility() == View.VISIBLE) {
            SetViewType(ViewTypes.HOME);
        }
    }

    public void btnSettings_OnClick(View view) {
        Intent i = new Intent(this, SettingsActivity.class);
        startActivityForResult(i, SETTINGS_DIALOG_ACTIVITY);
    }

    /**
     * finishAffinity closes this task's activities before StartupActivity is started in a fresh
     * state.
     */
    public void btnRefreshAccount_OnClick(View view) {
        finishAffinity();
        Intent intent = new Intent(this, StartupActivity.class);
        startActivity(intent);
    }

    public void btnPay_OnClick(View view) {
        Intent i = new Intent(this, QRCodeListActivity.class);
        startActivity(i);
    }

    /**
     * Switches between VRN and VIN modes. It sets the hint, the keyboard type and a length cap of
     * 4 digits or 5 characters, which equal the minimum lengths the loaders accept, so a search
     * fires when the term reaches full length. Clearing both boxes fires the watchers with empty
     * text; the loaders ignore it and the filter shows all rows if the list is visible.
     */
    public void btnSearchToggle_OnClick(View view) {
        if (SEARCH_BY_VRN) {
            SEARCH_BY_VRN = false;
            txt_search_term.setHint("VIN 5D");
            txt_search_term.setInputType(InputType.TYPE_CLASS_TEXT);

            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(5);
            // setFilters replaces the whole filter array, so only this length limit applies
            // afterwards.
            txt_search_term.setFilters(filters);
        } else {
            SEARCH_BY_VRN = true;
            txt_search_term.setHint("1234");
            txt_search_term.setInputType(InputType.TYPE_CLASS_NUMBER);

            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(4);
            txt_search_term.setFilters(filters);
        }
        txt_search_term.setText("");
        txt_filter_term.setText("");
        txt_search_term.requestFocus();
    }

    /**
     * Stops the new-data service before opening SyncActivity. onStop stops it again when this
     * activity leaves the screen, and onStart restarts it on return.
     */
    public void btnSync_OnClick(View view) {
        Intent cfd_intent = new Intent(this, CheckForNewDataService.class);
        stopService(cfd_intent);
        Intent i = new Intent(this, SyncActivity.class);
        startActivity(i);
    }

    /**
     * Get Records List
     **/
    public List<RecordListTermItem> Records = new ArrayList<RecordListTermItem>();

    /**
     * Fetches the results for a full-length term from the server. The view switches to LIST before
     * the request, so the previous results show until the response arrives. On a 200 response,
     * Records is replaced by the deduplicated result, the search box is cleared and the grid is
     * rebuilt.
     */
    private void LoadRecords_Online(final String term) {
        // Length gate matching the input filters. In VRN mode "123" returns early and "1234"
        // searches; in VIN mode five characters are needed.
        if ((SEARCH_BY_VRN && term.length() < 4) || (!SEARCH_BY_VRN && term.length() < 5)) {
            return;
        }
        SetViewType(ViewTypes.LIST);
        String TermType = "vrn";
        if (!SEARCH_BY_VRN) {
            TermType = "vin";
        }
        // Uri.encode escapes the term so that characters such as spaces or '&' cannot break the
        // query string.
        String url = getString(R.string.api_base_url) + "api/Records/GetRecordsByTerm?Term=" + Uri.encode(term) + "&TermType=" + TermType;
        Ion.with(this).load(url).addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken()).as(new TypeToken<List<RecordListTermItem>>() {
        }).withResponse().setCallback(new FutureCallback<Response<List<RecordListTermItem>>>() {
            @Override
            public void onCompleted(Exception e, Response<List<RecordListTermItem>> response) {
                if (e != null) {
                    // Web Exception
                    if (e != null) {
                        Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                int Code = response.getHeaders().code();
                switch (Code) {
                    case 200:
                        break;
                    case 403:
                        Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                        break;
                    case 422:
                        Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                        break;
                    case 400:
                        Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                        break;
                    case 401:
                        Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                        break;
                    default:
                        Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                        break;
                }

                if (Code != 200) {
                    return;
                }

                // Records is replaced only on a 200 response. Errors leave the previous list and
                // the search text in place.
                List<RecordListTermItem> DistinctRecords = GetDistinctRecords(response.getResult());
                Records.clear();
                Records.addAll(DistinctRecords);
                // Clearing the box fires the search watcher again with an empty term, which the
                // length gate above ignores.
                txt_search_term.setText("");
                // Without KeepFilterTermOnSearch the filter box is cleared, which also fires the
                // filter watcher while the list is visible, so FilterRecords runs twice here. With
                // the setting on, the current filter text is reapplied to the new results.
                if (!App.GetAppSettings(getApplicationContext()).KeepFilterTermOnSearch) {
                    txt_filter_term.setText("");
                    FilterRecords(null);
                } else {
                    FilterRecords(txt_filter_term.getText());
                }
            }
        });
    }

    /**
     * Offline version of LoadRecords_Online. It applies the same length gate and LIST switch,
     * queries the database synchronously with the mode flag, then follows the same dedupe, clear
     * and filter steps.
     */
    private void LoadRecords_Offline(final String term) {
        if ((SEARCH_BY_VRN && term.length() < 4) || (!SEARCH_BY_VRN && term.length() < 5)) {
            return;
        }
        SetViewType(ViewTypes.LIST);

        long Start = System.nanoTime();
        // The SEARCH_BY_VRN flag tells the database query which kind of term it receives.
        List<RecordListTermItem> DistinctRecords = GetDistinctRecords(db.GetRecordsByTerm(term, SEARCH_BY_VRN));
        Records.clear();
        Records.addAll(DistinctRecords);
        txt_search_term.setText(""); // Empty previous term
        if (!App.GetAppSettings(getApplicationContext()).KeepFilterTermOnSearch) {
            txt_filter_term.setText("");
            FilterRecords(null);
        } else {
            FilterRecords(txt_filter_term.getText());
        }
    }

    /**
     * Collapses rows that share an exactly equal Term, comparing each row against the kept list,
     * so the cost is quadratic in the number of rows. The first row seen keeps its position, but
     * if a later duplicate has a longer Model, its RecordId and Model are copied into the kept
     * row. The kept rows are the input objects themselves, so the input items are modified.
     */
    private List<RecordListTermItem> GetDistinctRecords(List<RecordListTermItem> List) {
        List<RecordListTermItem> DistinctRecords = new ArrayList<RecordListTermItem>();
        RecordListTermItem InnerRow = null;
        for (RecordListTermItem OuterRow : List) {
            // Reset for each input row; staying null means no kept row had the same Term, so the
            // row is added as new.
            InnerRow = null;
            for (RecordListTermItem row : DistinctRecords) {
                if (OuterRow.Term.equals(row.Term)) // Condition to check Duplicates
                {
                    // Trace: kept row (T, id 1, Model "AB") and later row (T, id 2, Model "ABCD").
                    // Length 4 is greater than 2, so the kept row becomes id 2 with "ABCD". On
                    // equal lengths the kept row is unchanged.
                    if (OuterRow.Model.length() > row.Model.length()) { // Keep the row with the longer Model
                        row.RecordId = OuterRow.RecordId;
                        row.Term = OuterRow.Term;
                        row.Model = OuterRow.Model;
                        InnerRow = OuterRow;
                    } else {
                        InnerRow = row;
                    }
                }
            }
            if (InnerRow == null) // InnerRow remains null in Non duplicate row
            {
                DistinctRecords.add(OuterRow);
            }
        }
        return DistinctRecords;
    }

    /**
     * Loads one record's details from the server. The details panel is shown first, so it displays
     * the previous record's values until the response arrives. The RecordId is sent as the Term
     * parameter, together with the TermType of the current search mode.
     */
    private void LoadRecordDetails_Online(final String RecordId) {
        SetViewType(ViewTypes.DETAILS);
        String TermType = "vrn";
        if (!SEARCH_BY_VRN) {
            TermType = "vin";
        }
        String url = getString(R.string.api_base_url) + "api/Records/GetRecordDetailsByTerm?Term=" + RecordId + "&TermType=" + TermType;

        Ion.with(this).load(url).addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken()).as(new TypeToken<RecordDetails>() {
        }).withResponse().setCallback(new FutureCallback<Response<RecordDetails>>() {
            @Override
            public void onCompleted(Exception e, Response<RecordDetails> response) {
                if (e != null) {
                    // Web Exception
                    if (e != null) {
                        Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                int Code = response.getHeaders().code();
                switch (Code) {
                    case 200:
                        break;
                    case 403:
                        Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                        break;
                    case 422:
                        Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                        break;
                    case 400:
                        Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                        break;
                    case 401:
                        Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                        break;
                    default:
                        Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                        break;
                }

                if (Code != 200) {
                    return;
                }

                RecordDetails record = response.getResult();
                // The admin branch fills every admin-panel label, and the user branch fills only
                // the short user panel. In both cases the view is then reported through
                // UploadVehicleDetailsView.
                if (App.GetSignedAppUser(getApplicationContext()).IsAdmin) {
                    // Admin
                    lblVehicleNo_A.setText(record.VehicleNo);
                    lblChassisNo_A.setText(record.ChasisNo);
                    lblModel_A.setText(record.Model);
                    lblEngineNo_A.setText(record.EngineNo);
                    lblCustomerName_A.setText(record.CustomerName);
                    lblCustomerAddress.setText(record.CustomerAddress);
                    lblBranch.setText(record.BranchName);
                    lblFirstContactDetails.setText(record.FirstContactDetails);
                    lblSecondContactDetails.setText(record.SecondContactDetails);
                    lblThirdContactDetails.setText(record.ThirdContactDetails);

                    lblAgreementNo.setText(record.AgreementNo);
                    lblBucket.setText(record.Bucket);
                    lblGv.setText(record.GV);
                    lblOD.setText(record.OD);
                    lblRegion.setText(record.Region);
                    lblArea.setText(record.Area);
                    lblBranch_Imptd.setText(record.BranchNameImptd);
                    // Each level label joins the level name and its contact numbers with " - ". A
                    // null part is printed as "null" by String.format.
                    lblFirstContact_Excel.setText(String.format("%s - %s", record.Level1, record.Level1ContactNos));
                    lblSecondContact_Excel.setText(String.format("%s - %s", record.Level2, record.Level2ContactNos));
                    lblThirdContact_Excel.setText(String.format("%s - %s", record.Level3, record.Level3ContactNos));
                    lblFourthContact_Excel.setText(String.format("%s - %s", record.Level4, record.Level4ContactNos));

                    lblSec9Available.setText(record.Sec9Available);
                    lblSec17Available.setText(record.Sec17Available);
                    lblTBRFlag.setText(record.TBRFlag);
                    lblSeasoning.setText(record.Seasoning);
                    lblSenderMailId1.setText(record.SenderMailId1);
                    lblSenderMailId2.setText(record.SenderMailId2);
                    lblExecutiveName.setText(record.ExecutiveName);
                    lblPOS.setText(record.POS);
                    lblTOSS.setText(record.TOSS);
                    lblCustomerContactNos.setText(record.CustomerContactNos);
                    lblRemark.setText(record.Remark);
                    // CreatedOn is converted by App.GetDateFromUTC, then formatted as day, short
                    // month, two-digit year and a 12-hour time with AM/PM, using the device's
                    // default locale.
                    String UploadedOnDate = new SimpleDateFormat("dd MMM yy hh:mm a").format(App.GetDateFromUTC(record.CreatedOn)).toString();
                    lblUploadedon.setText(UploadedOnDate);
                    lblFinance.setText(record.FinanceName);

                    // The released-status label is shown only for records marked IsReleased and
                    // hidden otherwise, so it never carries over from an earlier record.
                    if (record.IsReleased) {
                        lblRecordStatus_A.setVisibility(View.VISIBLE);
                    } else {
                        lblRecordStatus_A.setVisibility(View.GONE);
                    }
                } else {
                    // User
                    lblVehicleNo_U.setText(record.VehicleNo);
                    lblChassisNo_U.setText(record.ChasisNo);
                    lblModel_U.setText(record.Model);
                    lblEngineNo_U.setText(record.EngineNo);
                    lblCustomerName_U.setText(record.CustomerName);
                    if (record.IsReleased) {
                        lblRecordStatus_U.setVisibility(View.VISIBLE);
                    } else {
                        lblRecordStatus_U.setVisibility(View.GONE);
                    }
                    // The finance name is shown only to users with AllowViewFinance; otherwise the
                    // label is hidden.
                    if (App.GetSignedAppUser(getApplicationContext()).AllowViewFinance) {
                        lblFinanceName_U.setText(record.FinanceName);
                    } else {
                        lblFinanceName_U.setVisibility(View.GONE);
                    }
                }
                // Upload Viewed vehicle details
                UploadVehicleDetailsView(record, App.Latitude, App.Longitude);
            }
        });
    }

    /**
     * Offline version of LoadRecordDetails_Online. It reads the record synchronously from the
     * database and fills the same labels by the same admin/user rule.
     */
    private void LoadRecordDetails_Offline(final String RecordId) {
        SetViewType(ViewTypes.DETAILS);
        RecordDetails record = db.GetRecordsDetails(RecordId);

        if (App.GetSignedAppUser(getApplicationContext()).IsAdmin) {
            // Admin
            lblVehicleNo_A.setText(record.VehicleNo);
            lblChassisNo_A.setText(record.ChasisNo);
            lblModel_A.setText(record.Model);
            lblEngineNo_A.setText(record.EngineNo);
            lblCustomerName_A.setText(record.CustomerName);
            lblCustomerAddress.setText(record.CustomerAddress);
            lblBranch.setText(record.BranchName);
            lblFirstContactDetails.setText(record.FirstContactDetails);
            lblSecondContactDetails.setText(record.SecondContactDetails);
            lblThirdContactDetails.setText(record.ThirdContactDetails);

            lblAgreementNo.setText(record.AgreementNo);
            lblBucket.setText(record.Bucket);
            lblGv.setText(record.GV);
            lblOD.setText(record.OD);
            lblRegion.setText(record.Region);
            lblArea.setText(record.Area);
            lblBranch_Imptd.setText(record.BranchNameImptd);
            lblFirstContact_Excel.setText(String.format("%s - %s", record.Level1, record.Level1ContactNos));
            lblSecondContact_Excel.setText(String.format("%s - %s", record.Level2, record.Level2ContactNos));
            lblThirdContact_Excel.setText(String.format("%s - %s", record.Level3, record.Level3ContactNos));
            lblFourthContact_Excel.setText(String.format("%s - %s", record.Level4, record.Level4ContactNos));

            lblSec9Available.setText(record.Sec9Available);
            lblSec17Available.setText(record.Sec17Available);
            lblTBRFlag.setText(record.TBRFlag);
            lblSeasoning.setText(record.Seasoning);
            lblSenderMailId1.setText(record.SenderMailId1);
            lblSenderMailId2.setText(record.SenderMailId2);
            lblExecutiveName.setText(record.ExecutiveName);
            lblPOS.setText(record.POS);
            lblTOSS.setText(record.TOSS);
            lblCustomerContactNos.setText(record.CustomerContactNos);
            lblRemark.setText(record.Remark);
            // Same date formatting as the online path, applied to the locally stored CreatedOn.
            String UploadedOnDate = new SimpleDateFormat("dd MMM yy hh:mm a").format(App.GetDateFromUTC(record.CreatedOn)).toString();
            lblUploadedon.setText(UploadedOnDate);
            lblFinance.setText(record.FinanceName);

            if (record.IsReleased) {
                lblRecordStatus_A.setVisibility(View.VISIBLE);
            } else {
                lblRecordStatus_A.setVisibility(View.GONE);
            }
        } else {
            // User
            lblVehicleNo_U.setText(record.VehicleNo);
            lblChassisNo_U.setText(record.ChasisNo);
            lblModel_U.setText(record.Model);
            lblEngineNo_U.setText(record.EngineNo);
            lblCustomerName_U.setText(record.CustomerName);
            if (record.IsReleased) {
                lblRecordStatus_U.setVisibility(View.VISIBLE);
            } else {
                lblRecordStatus_U.setVisibility(View.GONE);
            }
            if (App.GetSignedAppUser(getApplicationContext()).AllowViewFinance) {
                lblFinanceName_U.setText(record.FinanceName);
            } else {
                lblFinanceName_U.setVisibility(View.GONE);
            }
        }
        // Upload Viewed vehicle details
        UploadVehicleDetailsView(record, App.Latitude, App.Longitude);
    }

    /**
     * Upload Vehicle Details
     */
    private void UploadVehicleDetailsView(RecordDetails record, double lat, double lng) {
        // The record is built before the network check, so the upload and the local insert both
        // carry the same fresh random UUID and ViewedOn timestamp.
        VehicleDetailsView details = new VehicleDetailsView();
        details.VehicleDetailsViewId = UUID.randomUUID().toString();
        details.VehicleNo = record.VehicleNo;
        details.ChasisNo = record.ChasisNo;
        details.Model = record.Model;
        details.Latitude = lat;
        details.Longitude = lng;
        details.ViewedOn = App.GetCurrentDateTime_Server_Format();
        // With no network the request is skipped and the view goes straight into the local table.
        if (App.IsNetworkAvailable(getApplicationContext())) {
            String url = getString(R.string.api_base_url) + "api/VehicleDetailsViews/CreateVehicleDetailsView";
            JsonObject json = new JsonObject();
            json.addProperty("VehicleDetailsViewId", details.VehicleDetailsViewId);
            json.addProperty("VehicleNo", details.VehicleNo);
            json.addProperty("ChasisNo", details.ChasisNo);
            json.addProperty("Model", details.Model);
            json.addProperty("Latitude", details.Latitude);
            json.addProperty("Longitude", details.Longitude);
            json.addProperty("ViewedOn", details.ViewedOn);

            // POSTs the view as JSON with the bearer token. A failed request or any non-200 status
            // stores the same details locally, and a 200 stores nothing.
            Ion.with(getApplicationContext()).load("POST", url).addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken()).setJsonObjectBody(json).asJsonObject().withResponse().setCallback(new FutureCallback<Response<JsonObject>>() {
                @Override
                public void onCompleted(Exception e, Response<JsonObject> response) {
                    if (e != null) {
                        // Error: Web Exception
                        db.InsertVehicleDetailsView(details);
                        return;
                    }
                    int Code = response.getHeaders().code();
                    // Logs the status code for every completed request, including successful ones.
                    Log.d("msg", "error: " + Code);
                    if (Code != 200) {
                        db.InsertVehicleDetailsView(details);
                    }
                }
            });
        } else {
            // offline
            db.InsertVehicleDetailsView(details);
        }
    }

    /**
     * Shared tap-to-copy handler for the 22 labels wired in onCreate. It switches on the view id
     * and copies that label's current text under the clipboard label "Copied". An id with no case
     * does nothing, and no toast is shown.
     */
    public void lbl_copy_OnClick(View view) {
        switch (view.getId()) {
            case R.id.lblAgreementNo:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblAgreementNo.getText().toString());
                break;
            case R.id.lblArea:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblArea.getText().toString());
                break;
            case R.id.lblBranch:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblBranch.getText().toString());
                break;
            case R.id.lblBranch_Imptd:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblBranch_Imptd.getText().toString());
                break;
            case R.id.lblBucket:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblBucket.getText().toString());
                break;
            case R.id.lblChassisNo_A:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblChassisNo_A.getText().toString());
                break;
            case R.id.lblCustomerAddress:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblCustomerAddress.getText().toString());
                break;
            case R.id.lblCustomerName_A:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblCustomerName_A.getText().toString());
                break;
            case R.id.lblEngineNo_A:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblEngineNo_A.getText().toString());
                break;
            case R.id.lblFirstContactDetails:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblFirstContactDetails.getText().toString());
                break;
            case R.id.lblFirstContact_Excel:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblFirstContact_Excel.getText().toString());
                break;
            case R.id.lblFourthContact_Excel:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblFourthContact_Excel.getText().toString());
                break;
            case R.id.lblGv:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblGv.getText().toString());
                break;
            case R.id.lblModel_A:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblModel_A.getText().toString());
                break;
            case R.id.lblOD:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblOD.getText().toString());
                break;
            case R.id.lblRegion:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblRegion.getText().toString());
                break;
            case R.id.lblSecondContactDetails:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblSecondContactDetails.getText().toString());
                break;
            case R.id.lblSecondContact_Excel:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblSecondContact_Excel.getText().toString());
                break;
            case R.id.lblThirdContactDetails:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblThirdContactDetails.getText().toString());
                break;
            case R.id.lblThirdContact_Excel:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblThirdContact_Excel.getText().toString());
                break;
            case R.id.lblUploadedon:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblUploadedon.getText().toString());
                break;
            case R.id.lblVehicleNo_A:
                App.CopyToClipboard(getApplicationContext(), "Copied", lblVehicleNo_A.getText().toString());
                break;
        }
    }

    /**
     * Puts "-" into the admin-panel detail labels and unchecks only cbVeicleNo. The other
     * checkboxes, the user-panel labels and the released-status labels are left as they are.
     */
    public void Reset() {
        cbVeicleNo.setChecked(false);
        lblVehicleNo_A.setText("-");
        lblChassisNo_A.setText("-");
        lblModel_A.setText("-");
        lblEngineNo_A.setText("-");
        lblAgreementNo.setText("-");
        lblCustomerName_A.setText("-");
        lblCustomerAddress.setText("-");
        lblBucket.setText("-");
        lblGv.setText("-");
        lblOD.setText("-");
        lblRegion.setText("-");
        lblArea.setText("-");
        lblBranch_Imptd.setText("-");
        lblFirstContact_Excel.setText("-");
        lblSecondContact_Excel.setText("-");
        lblThirdContact_Excel.setText("-");
        lblFourthContact_Excel.setText("-");
        lblBranch.setText("-");

        lblSec9Available.setText("-");
        lblSec17Available.setText("-");
        lblTBRFlag.setText("-");
        lblSeasoning.setText("-");
        lblSenderMailId1.setText("-");
        lblSenderMailId2.setText("-");
        lblExecutiveName.setText("-");
        lblPOS.setText("-");
        lblTOSS.setText("-");
        lblCustomerContactNos.setText("-");
        lblRemark.setText("-");
        lblUploadedon.setText("-");
        lblFinance.setText("-");
    }

    /**
     * One-shot background thread started from onCreate. It reads the total record count from the
     * database and posts it to the UI thread with runOnUiThread, since views may only be changed
     * on the main thread. Any exception is printed and the label keeps its previous text.
     */
    private class LongDurationTask extends Thread {
        @Override
        public void run() {
            // Locks on this thread object itself, which is not shared with any other code here.
            synchronized (this) {
                try {
                    // Declared final so the anonymous Runnable below can capture it.
                    final int no_offline_record = db.GetNoOfTotalRecords();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            lblNoOfflineRecords.setText(String.valueOf(no_offline_record));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Bottom sheet
     */

    public View.OnClickListener bsdbtnLogin_onClick = new View.OnClickListener() {
        // Checks the entered admin control pin with the server. An empty field shows an error on
        // the TextInputLayout and sends nothing; otherwise the pin is sent URL-encoded in a GET.
        // Only a 200 status hides the sheet and opens AdminPanelActivity, and the response body is
        // ignored.
        @Override
        public void onClick(View v) {

            String AdminControlPin = txtPassword.getText().toString();

            if (txtPassword.getText().toString().equals("")) {
                txtIPassword.setError("Enter password");
                return;
            }
            // Clears any earlier "Enter password" error before the request is sent.
            txtIPassword.setError(null);

            // Uri.encode keeps pin characters such as '&' or '#' from changing the query string.
            String url = getString(R.string.api_base_url) + "api/Firm/IsValidAdminControlPin?AdminControlPin=" + Uri.encode(AdminControlPin);
            Ion.with(MainActivity.this.getApplicationContext()).load("GET", url).addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken()).asString().withResponse().setCallback(new FutureCallback<Response<String>>() {
                @Override
                public void onCompleted(Exception e, Response<String> response) {
                    if (e != null) {
                        Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                        return;
                    }
                    int Code = response.getHeaders().code();
                    switch (Code) {
                        case 200:
                            break;
                        case 403:
                            Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                            break;
                        case 422:
                            Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                            break;
                        case 400:
                            // For this endpoint a 400 status is shown as an invalid pin rather
                            // than the general bad-request message used elsewhere.
                            Toast.makeText(getApplicationContext(), "Invalid admin pin.", Toast.LENGTH_LONG).show();
                            break;
                        case 401:
                            Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                            break;
                        default:
                            Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                            break;
                    }

                    if (Code != 200) {
                        return; // Invalid admin pin or request failed
                    }
                    // Reached only on a 200 status. hide() keeps the sheet object, which
                    // btnManageSeizers_onlick shows again later.
                    bsdPasswordDialog.hide();
                    Intent intent = new Intent(MainActivity.this.getApplicationContext(), AdminPanelActivity.class);
                    startActivity(intent);
                }
            });
        }
    };
}
