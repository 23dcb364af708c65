/*
 * Displays one vehicle record received through Intent extras and lets the user send its details as
 * an SMS or a WhatsApp message. onCreate copies the extras into fields and fills the labels. The
 * signed-in user's IsAdmin flag decides both which rows are visible and what the outgoing text
 * contains. The send handlers build their text at click time, so whatever is typed into the
 * location and load fields by then is included. SMS recipients come either from the checked record
 * contacts (admin) or from the firm's ContactNos (non-admin). The WhatsApp message goes to a share
 * intent restricted to the WhatsApp package.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public class RecordActionActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;

    private DbHelper db;
    /**
     * Status sets the toolbar title and also picks the "Status:" line of the SMS and of the
     * non-admin WhatsApp text.
     */
    private String NPVARecordId,Status;
    private String LoanNo,CustomerName,Branch,VehicleNo,Model,ChassisNo,EngineNo;
    /**
     * Level and FCP values appear as checkbox labels. For admins, each checked value becomes a
     * candidate SMS recipient once its spaces are removed.
     */
    private String Lvl1,Lvl2,Lvl3,Lvl4,FCP1,FCP2;
    private TextView lblLoanNo,lblCustomerName,lblBranch,lblVehicleNo,lblModel,lblChassis;
    private EditText txtVehicleLocation,txtLoadDetails;
    private CheckBox cbLvl1,cbLvl2,cbLvl3,cbLvl4,cbFCP1,cbFCP2;
    private TextView lblLvl1,lblLvl2,lblLvl3,lblLvl4,lblFCP1,lblFCP2;
    private LinearLayout lo_loanno,lo_branch;
    private View vw_loanno,vw_branch;
    private MaterialCardView mcv_sendto;
    private Button btnSubmitSMS,btnRepoKit,btnSubmitWhatsapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_action);
        Intent intent=getIntent();
        // Status is not trimmed. It must be non-null, because both send paths call toLowerCase on
        // it.
        Status=intent.getStringExtra("Status");
        NPVARecordId=intent.getStringExtra("RecordId");
        // Each of these seven extras must be present, since trim() is called on them directly.
        // EngineNo is never shown on screen and appears only in the outgoing messages.
        LoanNo=intent.getStringExtra("LoanNo").trim();
        CustomerName=intent.getStringExtra("CustomerName").trim();
        VehicleNo=intent.getStringExtra("VehicleNo").trim();
        Model=intent.getStringExtra("Model").trim();
        Branch=intent.getStringExtra("Branch").trim();
        ChassisNo=intent.getStringExtra("ChassisNo").trim();
        EngineNo=intent.getStringExtra("EngineNo").trim();
        materialToolbar=findViewById(R.id.materialToolbar);
        // These are stored untrimmed. The send paths call replace() and length() on them, so they
        // need to be non-null when those paths run.
        Lvl1=intent.getStringExtra("Lvl1");
        Lvl2=intent.getStringExtra("Lvl2");
        Lvl3=intent.getStringExtra("Lvl3");
        Lvl4=intent.getStringExtra("Lvl4");
        FCP1=intent.getStringExtra("FCP1");
        FCP2=intent.getStringExtra("FCP2");
        lblLoanNo=findViewById(R.id.lblLoanNo);
        lblCustomerName=findViewById(R.id.lblCustomerName);
        lblVehicleNo=findViewById(R.id.lblVehicleNo);
        lblModel=findViewById(R.id.lblModel);
        lblBranch=findViewById(R.id.lblBranch);
        lblChassis=findViewById(R.id.lblChassis);
        txtVehicleLocation=findViewById(R.id.txtVehicleLocation);
        txtLoadDetails=findViewById(R.id.txtLoadDetails);
        cbLvl1=findViewById(R.id.cbLvl1);
        cbLvl2=findViewById(R.id.cbLvl2);
        cbLvl3=findViewById(R.id.cbLvl3);
        cbLvl4=findViewById(R.id.cbLvl4);
        cbFCP1=findViewById(R.id.cbFCP1);
        cbFCP2=findViewById(R.id.cbFCP2);
        lblLvl1=findViewById(R.id.lblLvl1);
        lblLvl2=findViewById(R.id.lblLvl2);
        lblLvl3=findViewById(R.id.lblLvl3);
        lblLvl4=findViewById(R.id.lblLvl4);
        lblFCP1=findViewById(R.id.lblFCP1);
        lblFCP2=findViewById(R.id.lblFCP2);
        lo_loanno=findViewById(R.id.lo_loanno);
        vw_loanno=findViewById(R.id.vw_loanno);
        lo_branch=findViewById(R.id.lo_branch);
        vw_branch=findViewById(R.id.vw_branch);
        mcv_sendto=findViewById(R.id.mcv_sendto);
        btnSubmitSMS=findViewById(R.id.btnSubmitSMS);

        btnSubmitWhatsapp=findViewById(R.id.btnSubmitWhatsapp);
        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        materialToolbar.setTitle(Status);
        // Each record label gets a "- " prefix. For example, LoanNo "AB123" displays as "- AB123".
        lblLoanNo.setText("- "+LoanNo);
        lblCustomerName.setText("- "+CustomerName);
        lblBranch.setText("- "+Branch);
        lblVehicleNo.setText("- "+VehicleNo);
        lblModel.setText("- "+Model);
        lblChassis.setText("- "+ChassisNo);
        lblLvl1.setText(Lvl1);
        lblLvl2.setText(Lvl2);
        lblLvl3.setText(Lvl3);
        lblLvl4.setText(Lvl4);
        lblFCP1.setText(FCP1);
        lblFCP2.setText(FCP2);
        // Only admins see the loan-number row, the branch row and the send-to card with the
        // contact checkboxes. The same flag later controls what the messages include.
        if (App.GetSignedAppUser(getApplicationContext()).IsAdmin){
            lo_loanno.setVisibility(View.VISIBLE);
            vw_loanno.setVisibility(View.VISIBLE);
            lo_branch.setVisibility(View.VISIBLE);
            vw_branch.setVisibility(View.VISIBLE);
            mcv_sendto.setVisibility(View.VISIBLE);
        } else {
            lo_loanno.setVisibility(View.GONE);
            vw_loanno.setVisibility(View.GONE);
            lo_branch.setVisibility(View.GONE);
            vw_branch.setVisibility(View.GONE);
            mcv_sendto.setVisibility(View.GONE);
        }
    }

    /**
     * Toolbar back navigation simply finishes the activity and returns to the previous screen.
     */
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };


    /**
     * Click handler taking a View; it delegates the whole SMS build and send to
     * btn_text_sms_status.
     */
    public void btnSubmitSMS_OnClick(View v){

            btn_text_sms_status();



    }

    /**
     * Builds the SMS body line by line, chooses recipients by user role, and hands both to the
     * system messaging app.
     */
    public void btn_text_sms_status(){

        // Passed with the raw number text to App.GetNumbersFromString, whose result is placed
        // after "smsto:" in the URI.
        String NumberSeparator=";";
        String strsms="";

        // For non-admins strsms stays empty here, so the body starts at the customer name.
        if (App.GetSignedAppUser(getApplicationContext()).IsAdmin){
            strsms="Loan No: "+LoanNo+"\n";
        }
        strsms+="Customer Name: "+CustomerName+"\n";
        if (App.GetSignedAppUser(getApplicationContext()).IsAdmin){
            strsms+="Branch: "+Branch+"\n";
        }
        strsms+="Vehicle No: "+VehicleNo+"\n";
        strsms+="Model/Maker: "+Model+"\n";
        strsms+="Chassis No: "+ChassisNo+"\n";
        strsms+="Engine No: "+EngineNo+"\n";
        strsms+="Vehicle location: "+txtVehicleLocation.getText().toString()+"\n";
        strsms+="Load details: "+txtLoadDetails.getText().toString()+"\n\n";
        // Status matching ignores case. "Confirm" maps to the confirm line and "OK for Repo."
        // matches "ok for repo." (trailing dot required). Any other value, such as "Hold", falls
        // through to "Cancel".
        String LowerCaseStatus=Status.toLowerCase();
        if (LowerCaseStatus.equals("confirm")) {
            strsms+="Status: Please confirm this vehicle.\n";

        } else if (LowerCaseStatus.equals("ok for repo."))
        {
            strsms+="Status: Ok for repo.\n";
        }
        else
        {
            strsms+="Status: Cancel\n";
        }
        // The signature line is read from the signed-in user, and the agency name from
        // App.GetFirm.
        strsms+=App.GetSignedAppUser(getApplicationContext()).FirstName+" "+App.GetSignedAppUser(getApplicationContext()).LastName+" - "+App.GetSignedAppUser(getApplicationContext()).MobileNo+"\n";
        strsms+="Agency Name: "+App.GetFirm(getApplicationContext()).FirmName+"\n";
        String cmbbranchno="";
        if (App.GetSignedAppUser(getApplicationContext()).IsAdmin){

            // Recipients are the checked contact numbers of the record
            if (cbLvl1.isChecked()){
                // This starts with "=" while later steps append, which works because cmbbranchno
                // is still empty here. Spaces inside a number are stripped so a single space
                // separates entries. For example, checked Lvl1 "98765 43210" and FCP1 "91234
                // 56789" give "9876543210 9123456789 ".
                cmbbranchno=Lvl1.replace(" ","")+" ";
            }

            if (cbLvl2.isChecked()){
                cmbbranchno+=Lvl2.replace(" ","")+" ";
            }

            if (cbLvl3.isChecked()){
                cmbbranchno+=Lvl3.replace(" ","")+" ";
            }

            if (cbLvl4.isChecked()){
                cmbbranchno+=Lvl4.replace(" ","")+" ";
            }

            if (cbFCP1.isChecked()){
                cmbbranchno+=FCP1.replace(" ","")+" ";
            }

            if (cbFCP2.isChecked()){
                cmbbranchno+=FCP2.replace(" ","")+" ";
            }
            // The space-separated candidates go through App.GetNumbersFromString with ";" before
            // being used as recipients.
            cmbbranchno=App.GetNumbersFromString(cmbbranchno,NumberSeparator);




        } else {
            // Non-admin users send to the firm's contact numbers
            cmbbranchno=App.GetNumbersFromString(App.GetFirm(getApplicationContext()).ContactNos,NumberSeparator);
        }
        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to cmbbranchno. The
        // "sms_body" extra pre-fills the composed text.
        Intent smsIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("smsto:"+cmbbranchno));
        smsIntent.putExtra("sms_body",(strsms));
        startActivity(smsIntent);
    }

    public void btnSubmitWhatsapp_onclick(View view)
    {
        btn_whatsapp_status();

    }

    /**
     * Builds the WhatsApp text according to role. The admin branch sends a traced-vehicle request
     * with Level1–Level3 and a closing request for confirmation. The other branch sends the status
     * line, the user's signature and the agency name.
     */
    public void btn_whatsapp_status()
    {
        String str ;
        // The same package name is used both for the installed check and to restrict the share
        // intent.
        final String appPackageName = "com.whatsapp";
        PackageManager packageManager=this.getPackageManager();
        if (App.GetSignedAppUser(getApplicationContext()).IsAdmin){
            try {
                Intent intent=new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                str = "";
                if (App.GetSignedAppUser(getApplicationContext()).IsAdmin){
                    // Empty fields are replaced by "-" so no value is left blank. Asterisks wrap
                    // values, which WhatsApp shows as bold. For example, an empty LoanNo yields
                    // "Loan No: *-*".
                    str="*Respected sir,*\nA Vehicle has been traced out by our ground team. The details of the vehicle and customer are as below.\n\nLoan No: *" +(LoanNo.length()==0 ? "-" : LoanNo)+"*\n";
                } else {
                    str = "*Respected sir,*\nA Vehicle has been traced out by our ground team. The details of the vehicle and customer are as below.\n\n";
                }
                str+="Customer Name: *"+(CustomerName.length()==0 ? "-" : CustomerName)+"*\n";
                if (App.GetSignedAppUser(getApplicationContext()).IsAdmin){
                    str+="Branch: *"+(Branch.length()==0 ? "-" : Branch)+"*\n";
                }
                str+="Vehicle No: *"+(VehicleNo.length()==0 ? "-" : VehicleNo)+"*\n";
                str+="Vehicle Model: *"+(Model.length()==0 ? "-" : Model)+"*\n";
                str+="Chassis No: *"+(ChassisNo.length()==0 ? "-" : ChassisNo)+"*\n";
                str+="Engine No: *"+(EngineNo.length()==0 ? "-" : EngineNo)+"*\n";
                // Only the first three levels are listed in this message; Lvl4, FCP1 and FCP2 are
                // left out.
                str+="Level1: *"+(Lvl1.length()==0 ? "-" : Lvl1)+"*\n";
                str+="Level2: *"+(Lvl2.length()==0 ? "-" : Lvl2)+"*\n";
                str+="Level3: *"+(Lvl3.length()==0 ? "-" : Lvl3)+"*\n";
                // The EditText contents are read at click time. Their text is appended directly,
                // with "-" used when a field is empty.
                str+="Vehicle location: *"+(txtVehicleLocation.getText().length()==0 ? "-" : txtVehicleLocation.getText())+"*\n";
                str+="Load details: *"+(txtLoadDetails.getText().length()==0 ? "-" : txtLoadDetails.getText())+"*\n\n";
                str+="We urgently need you to confirm the status of this vehicle,whether its is to be Repo released.";
                str+="*"+App.GetFirm(getApplicationContext()).FirmName+"* contact person\n";

                // Throws NameNotFoundException when WhatsApp is not installed
                packageManager.getPackageInfo(appPackageName, PackageManager.GET_META_DATA);
                // This line runs only if getPackageInfo did not throw. Otherwise control jumps to
                // the catch and nothing is shared.
                intent.setPackage(appPackageName);
                intent.putExtra(Intent.EXTRA_TEXT,str);
                // The chooser wraps an intent already bound to the WhatsApp package, so the user
                // picks within that app's share targets.
                startActivity(Intent.createChooser(intent, "Share with"));
            }catch (PackageManager.NameNotFoundException e){
                // Reached when the getPackageInfo lookup throws NameNotFoundException. A short
                // toast is the only feedback.
                Toast.makeText(this,"WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                Intent intent=new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                str = "";
                if (App.GetSignedAppUser(getApplicationContext()).IsAdmin){
                    // In this branch the user is not an admin, so the text begins with just the
                    // greeting; the loan number and branch are omitted.
                    str="*Respected sir,*\nLoan No: *" +(LoanNo.length()==0 ? "-" : LoanNo)+"*\n";
                } else {
                    str = "*Respected sir,*\n";
                }
                str+="Customer Name: *"+(CustomerName.length()==0 ? "-" : CustomerName)+"*\n";
                if (App.GetSignedAppUser(getApplicationContext()).IsAdmin){
                str+="Branch: *"+(Branch.length()==0 ? "-" : Branch)+"*\n";
                }
                str+="Vehicle No: *"+(VehicleNo.length()==0 ? "-" : VehicleNo)+"*\n";
                str+="Model/Maker: *"+(Model.length()==0 ? "-" : Model)+"*\n";
                str+="Chassis No: *"+(ChassisNo.length()==0 ? "-" : ChassisNo)+"*\n";
                str+="Engine No: *"+(EngineNo.length()==0 ? "-" : EngineNo)+"*\n";
                str+="Vehicle location: *"+(txtVehicleLocation.getText().length()==0 ? "-" : txtVehicleLocation.getText())+"*\n";
                str+="Load details: *"+(txtLoadDetails.getText().length()==0 ? "-" : txtLoadDetails.getText())+"*\n\n";
                // Uses the same case-insensitive status mapping as the SMS path, with values
                // wrapped in asterisks for bold.
                String LowerCaseStatus=Status.toLowerCase();
                if (LowerCaseStatus.equals("confirm")) {
                    str+="Status: *Please confirm this vehicle.*\n";
                } else if (LowerCaseStatus.equals("ok for repo.")) {
                    str+="Status: *Ok for repo.*\n";
                } else {
                    str+="Status: *Cancel*\n";
                }
                str+=App.GetSignedAppUser(getApplicationContext()).FirstName+" "+App.GetSignedAppUser(getApplicationContext()).LastName+" - "+App.GetSignedAppUser(getApplicationContext()).MobileNo+"\n";
                // The agency name closes the message. Unlike the admin text, this one carries the
                // sender's name and mobile number on the line before it.
                str+="Agency Name: *"+App.GetFirm(getApplicationContext()).FirmName+"*\n";


                // Throws NameNotFoundException when WhatsApp is not installed
                packageManager.getPackageInfo(appPackageName, PackageManager.GET_META_DATA);
                intent.setPackage(appPackageName);
                intent.putExtra(Intent.EXTRA_TEXT,str);
                startActivity(Intent.createChooser(intent, "Share with"));
            }catch (PackageManager.NameNotFoundException e){
                Toast.makeText(this,"WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            }

        }

    }


}
