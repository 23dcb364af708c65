/*
 * Shows the signed-in user's profile and KYC documents, and offers account actions from the
 * toolbar menu. onCreate fills the labels from the user object returned by App.GetSignedAppUser,
 * starts loading the profile photo and fetches the KYC list from the server into the adapter. Menu
 * items open other screens: some plainly, and two with startActivityForResult. Their results come
 * back through onActivityResult, which either swaps the profile photo or appends one KYC entry to
 * the same adapter list that LoadKYCs fills.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import quadatra.vras.sagar_associate_up_aligarh.models.AppUserKyc;
import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.AppUserKYCRVAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.util.List;

public class MyAccountActivity extends AppCompatActivity {

    /**
     * Request codes passed to startActivityForResult and compared in onActivityResult; they must
     * stay distinct or one screen's result would be handled as another's.
     */
    private static final int PROFILE_PHOTO_DIALOG_ACTIVITY = 1;
    private static final int KYC_PHOTO_DIALOG_ACTIVITY = 2;
    private static final int QRcode_PHOTO_DIALOG_ACTIVITY = 3;

    private MaterialToolbar materialToolbar;
    private ImageView img_profile;
    private TextView lblFirstName;
    private TextView lblMiddleName;
    private TextView lblLastName;
    private TextView lblMobileNo;
    private TextView lblState;
    private TextView lblDistrict;
    private TextView lblTehsil;
    private TextView lblVillage;
    private TextView lblPincode;
    private TextView lblAddress;
    private TextView lblFrom;
    private TextView lblTill;
    private TextView lblRemainingDays;
    private RecyclerView lvList;

    /**
     * The toolbar's navigation (back) icon just closes this screen.
     */
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
         MyAccountActivity.this.finish();

        }
    };

    /**
     * Picks the action by the clicked item's id; ids not listed here do nothing.
     */
    private Toolbar.OnMenuItemClickListener materialToolbar_OnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // The item with id menu_refresh_account opens a logout confirmation rather than
            // reloading anything.
            if (menuItem.getItemId() == R.id.menu_refresh_account) {
              // setCancelable(false) stops the back key or an outside tap from dismissing the
              // dialog, so the user must press Cancel or Logout.
              final AlertDialog.Builder builder = new AlertDialog.Builder(MyAccountActivity.this)
                .setTitle("Logout")
                .setMessage("Are you sure to logout?")
                .setCancelable(false)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                  }
                })
                .setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // The user is signed out before the startup screen opens, and finishAffinity
                    // then closes this task's activities, so back cannot return to a signed-in
                    // screen.
                    App.Logout(getApplicationContext());
                    Intent intent = new Intent(getApplicationContext(), StartupActivity.class);
                    startActivity(intent);
                    finishAffinity();
                  }
                });
              AlertDialog alertDialog = builder.create();
              alertDialog.show();
            }
            else if(menuItem.getItemId() == R.id.menu_my_account_transaction)
            {
                Intent intent = new Intent(getApplicationContext(), MyAccountTransactionsActivity.class);
                startActivity(intent);
                // This screen is finished after the transactions screen starts, so back from there
                // does not come back here.
                MyAccountActivity.this.finish();
            }
            else if(menuItem.getItemId() == R.id.menu_change_profile_pic)
            {
                Intent intent = new Intent(MyAccountActivity.this, ProfilePictureDailogActivity.class);
                startActivityForResult(intent, PROFILE_PHOTO_DIALOG_ACTIVITY);
            }
            else if(menuItem.getItemId() == R.id.menu_kyc_pic)
            {
                Intent intent = new Intent(MyAccountActivity.this, KYCTypeDialogActivity.class);
                startActivityForResult(intent, KYC_PHOTO_DIALOG_ACTIVITY);
            }
            else if(menuItem.getItemId() == R.id.menu_download_id_card)
            {
                // The user's id goes into the query string; with AppUserId 42 the URL is the base
                // URL followed by "api/AppUsers/GetMyIdCardPDF?AppUserId=42".
                String url = getString(R.string.api_base_url) + "api/AppUsers/GetMyIdCardPDF?AppUserId=" +  App.GetSignedAppUser(getApplicationContext()).AppUserId;
                Intent intent = new Intent(MyAccountActivity.this,DownloaderActivity.class);
                // The downloader gets the URL, a title and the file name to save as through these
                // extras.
                intent.putExtra("URL", url);
                intent.putExtra("Title", "Id card");
                intent.putExtra("FileName", "my_id_card.pdf");
                startActivity(intent);
            }
            else if(menuItem.getItemId() == R.id.menu_qrcode_pic)
            {
                Intent intent = new Intent(MyAccountActivity.this, UserQRCodePhotoActivity.class);
                startActivityForResult(intent, QRcode_PHOTO_DIALOG_ACTIVITY);
            }
             else if(menuItem.getItemId() == R.id.menu_view_idcard)
            {
                Intent intent = new Intent(getApplicationContext(), ViewIdCardActivity.class);
                startActivity(intent);
            }
            // Returns false for every item, including the ones handled above.
            return false;
        }
    };


    private RecyclerView lvDocumentsList;
    private AppUserKYCRVAdapter KYcAdapter;
    private DbHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        materialToolbar = findViewById(R.id.materialToolbar);
        img_profile = findViewById(R.id.img_profile);
        lblFirstName = findViewById(R.id.lblFirstName);
        lblMiddleName = findViewById(R.id.lblMiddleName);
        lblLastName = findViewById(R.id.lblLastName);
        lblMobileNo = findViewById(R.id.lblMobileNo);
        lblState = findViewById(R.id.lblState);
        lblDistrict = findViewById(R.id.lblDistrict);
        lblTehsil = findViewById(R.id.lblTehsil);
        lblVillage = findViewById(R.id.lblVillage);
        lblPincode = findViewById(R.id.lblPincode);
        lblAddress = findViewById(R.id.lblAddress);
        lblFrom = findViewById(R.id.lblFrom);
        lblTill = findViewById(R.id.lblTill);
        lblRemainingDays = findViewById(R.id.lblRemainingDays);
        lvList = findViewById(R.id.lvList);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        materialToolbar.setOnMenuItemClickListener(materialToolbar_OnMenuItemClickListener);

        // The adapter is attached before LoadKYCs runs, so the callback fills a list the
        // RecyclerView already shows.
        KYcAdapter = new AppUserKYCRVAdapter(getApplicationContext());
        lvList.setAdapter(KYcAdapter);

        db = DbHelper.getInstance(this);

        // Each label reads the signed-in user again through App.GetSignedAppUser.
        lblFirstName.setText(App.GetSignedAppUser(getApplicationContext()).FirstName);
        lblMiddleName.setText(App.GetSignedAppUser(getApplicationContext()).MiddleName);
        lblLastName.setText(App.GetSignedAppUser(getApplicationContext()).LastName);
        lblMobileNo.setText(App.GetSignedAppUser(getApplicationContext()).MobileNo);
        lblState.setText(App.GetSignedAppUser(getApplicationContext()).State);
        lblDistrict.setText(App.GetSignedAppUser(getApplicationContext()).District);
        lblTehsil.setText(App.GetSignedAppUser(getApplicationContext()).Tehsil);
        lblVillage.setText(App.GetSignedAppUser(getApplicationContext()).Village);
        // String.valueOf turns the pincode into text, so a numeric value is not passed to the
        // setText overload that takes a resource id.
        lblPincode.setText(String.valueOf(App.GetSignedAppUser(getApplicationContext()).Pincode));
        lblAddress.setText(App.GetSignedAppUser(getApplicationContext()).Address);

        // With no active subscription the remaining-days label shows 0 and the From and Till
        // labels keep their layout text.
        String remainingDaysText = String.format("Rem. Days: %d", 0);
        if(App.GetSignedAppUser(getApplicationContext()).ActiveSubscription != null){
            // Only the first ten characters of each date string are shown; a string shorter than
            // ten characters would throw StringIndexOutOfBoundsException.
            lblFrom.setText(App.GetSignedAppUser(getApplicationContext()).ActiveSubscription.FromDate.substring(0, 10));
            lblTill.setText(App.GetSignedAppUser(getApplicationContext()).ActiveSubscription.ToDate.substring(0, 10));

            remainingDaysText = String.format("Rem. Days: %d", App.GetSignedAppUser(getApplicationContext()).ActiveSubscription.GetRemainingDays());
        }

        lblRemainingDays.setText(remainingDaysText);

        // The photo is requested only when a profile image file name is set, so a null or empty
        // name leaves the image view as it is.
        if(App.GetSignedAppUser(getApplicationContext()).ProfileImage != null && !App.GetSignedAppUser(getApplicationContext()).ProfileImage.isEmpty()) {
            String ProfileImageUrl = App.GetSignedAppUser(getApplicationContext()).GetProfileImageUrl(this);
            // noCache makes Ion fetch the image again instead of showing an earlier cached copy.
            Ion.with(this).load(ProfileImageUrl).noCache().withBitmap().intoImageView(img_profile);
        }

        LoadKYCs();
    }

    /**
     * Only RESULT_OK results are handled; a cancelled dialog changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

           if(requestCode == PROFILE_PHOTO_DIALOG_ACTIVITY){

                   if (resultCode == RESULT_OK) {

                       // The new file name is stored on the signed-in user object, so the URL
                       // built below points to it.
                       App.GetSignedAppUser(getApplicationContext()).ProfileImage = data.getStringExtra("FileName");

                         // With AppUserId 42 and file name "p.jpg" this gives the base URL
                         // followed by "DbContents/AppUsers/42/Profiles/p.jpg".
                         String photoUrl = getString(R.string.api_base_url) + "DbContents/AppUsers/" + App.GetSignedAppUser(getApplicationContext()).AppUserId + "/" + "Profiles/" + App.GetSignedAppUser(getApplicationContext()).ProfileImage;
                         Ion.with(MyAccountActivity.this).load(photoUrl).noCache().withBitmap().intoImageView(img_profile);

                   }
               }
           else if(requestCode == KYC_PHOTO_DIALOG_ACTIVITY){

                    if (resultCode == RESULT_OK) {

                        // The new KYC entry is built from the dialog's extras; a missing AppUserId
                        // becomes 0 through getIntExtra's default.
                        AppUserKyc KYC = new AppUserKyc();
                        KYC.AppUserKycId = data.getStringExtra("AppUserKycId");
                        KYC.AppUserId = data.getIntExtra("AppUserId", 0);
                        KYC.Title = data.getStringExtra("Title");
                        KYC.FileName = data.getStringExtra("FileName");
                        KYC.CreatedOn = data.getStringExtra("CreatedOn");

                        // The entry is appended to the shown list without asking the server again.
                        KYcAdapter.KYCs.add(KYC);
                        KYcAdapter.notifyDataSetChanged();
                    }
               }
        }
    }

    /**
     * Fetches the user's KYC list with the bearer token in the Authorization header and parses the
     * JSON into a list of AppUserKyc.
     */
    private void LoadKYCs() {
        String url = getString(R.string.api_base_url) + "api/AppUsers/GetMyKYCs";

        Ion.with(this)
                .load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<AppUserKyc>>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<List<AppUserKyc>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<AppUserKyc>> result) {
                        // Any exception from the request shows the not-connected message, whatever
                        // its cause, and leaves the list unchanged.
                        if (e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }

                        // 401 and 403 share one message, 200 shows none, and any code without a
                        // case of its own shows the unknown-error message.
                        int statusCode = result.getHeaders().code();
                        switch (statusCode) {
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
                            case 200:
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                        }

                        // A non-200 reply stops here, so the list keeps whatever it showed before.
                        if(statusCode != 200)
                            return;

                        // Clearing before addAll replaces the list, so entries appended earlier
                        // from onActivityResult are dropped.
                        KYcAdapter.KYCs.clear();
                        KYcAdapter.KYCs.addAll(result.getResult());
                        KYcAdapter.notifyDataSetChanged();
                    }
                });
    }
}
