/*
 * Shows the signed-in user's identity card, built entirely in onCreate. It fills in the firm name
 * and contacts, the user's full name and id, and either the active subscription's from and to
 * dates or an "Expired" label. When the user has a non-empty profile image value, Ion loads that
 * image into the card without using its cache.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.koushikdutta.ion.Ion;

public class ViewIdCardActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;
    private ImageView img_profile;
    private TextView lbl_firm_name;
    private TextView lbl_firm_contact;
    private TextView lblName;
    private TextView lblempid;
    private TextView lblfromdate;
    private TextView lbltodate;
    private TextView lblexpired;
    /**
     * Left at 0 when there is no active subscription, so that case shows as expired.
     */
    private long RemainingDays = 0;


    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * Reads the firm twice, once for its name and once for its contact numbers.
     */
    private void SetFirm(){
        lbl_firm_name.setText(App.GetFirm(getApplicationContext()).FirmName);
        lbl_firm_contact.setText(App.GetFirm(getApplicationContext()).ContactNos);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_id_card);


        //get references
        materialToolbar = findViewById(R.id.materialToolbar);
        img_profile = findViewById(R.id.img_profile);
        lbl_firm_name = findViewById(R.id.lbl_firm_name);
        lbl_firm_contact = findViewById(R.id.lbl_firm_contact);
        lblName = findViewById(R.id.lblname);
        lblempid = findViewById(R.id.lblempid);
        lblfromdate = findViewById(R.id.lblfromdate);
        lbltodate = findViewById(R.id.lbltodate);
        lblexpired = findViewById(R.id.lblexpired);

        //set events
        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);

        //set values
        SetFirm();
        // First and last names joined by a single space.
        lblName .setText(App.GetSignedAppUser(getApplicationContext()).FirstName + " " + App.GetSignedAppUser(getApplicationContext()).LastName);
        lblempid .setText(String.valueOf(App.GetSignedAppUser(getApplicationContext()).AppUserId));
        if(App.GetSignedAppUser(getApplicationContext()).ActiveSubscription != null){
            RemainingDays = App.GetSignedAppUser(getApplicationContext()).ActiveSubscription.GetRemainingDays();
        }
        // Exactly zero days takes the expired branch. The else branch runs only when RemainingDays
        // was assigned, and it is assigned only when ActiveSubscription is not null, so
        // dereferencing it below is backed by that check.
        if(RemainingDays == 0){
            lblfromdate.setVisibility(View.GONE);
            lbltodate.setVisibility(View.GONE);
            lblexpired.setText("Expired");
        }
        else{
            // Keeps only the first ten characters of each subscription date string.
            lblfromdate .setText(App.GetSignedAppUser(getApplicationContext()).ActiveSubscription.FromDate.substring(0,10));
            lbltodate .setText(App.GetSignedAppUser(getApplicationContext()).ActiveSubscription.ToDate.substring(0,10));
            lblexpired .setVisibility(View.GONE);
        }
        // The image load is skipped when ProfileImage is null or empty, leaving the layout's
        // default image in place.
        if(App.GetSignedAppUser(getApplicationContext()).ProfileImage != null && !App.GetSignedAppUser(getApplicationContext()).ProfileImage.isEmpty()){
            //get profile image
            String profileImageUrl = App.GetSignedAppUser(getApplicationContext()).GetProfileImageUrl(ViewIdCardActivity.this);
            // noCache makes Ion fetch the image again on every visit instead of reusing a cached
            // copy.
            Ion.with(this)
                    .load(profileImageUrl)
                    .noCache().withBitmap().intoImageView(img_profile);
        }
    }
}
