/*
 * Shows a menu of KYC document types, where each button opens KYCPhotoDialogActivity with a fixed
 * Title and then closes this screen. FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result
 * target on to the photo screen, so the uploaded record goes back to whoever started this menu.
 * The public handlers take a single View, which is the signature that layout onClick attributes
 * require.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.KYCTypesAdapter;

import com.google.android.material.appbar.MaterialToolbar;

public class KYCTypeDialogActivity extends AppCompatActivity {
    private static final int KYC_PHOTO_DIALOG_ACTIVITY = 1;
    private MaterialToolbar materialToolbar;
    private KYCTypesAdapter TypesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyctype_dialog);
        materialToolbar = findViewById(R.id.materialToolbar);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
    }

    private View.OnClickListener  materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * The Title given here becomes the photo screen's toolbar title and the multipart "Title"
     * field sent to the server.
     */
    public void btnUIDF_onClick(View v) {
        Intent intent = new Intent(KYCTypeDialogActivity.this,KYCPhotoDialogActivity.class);
        intent.putExtra("Title","Adhar front page");
        // Forwarding only works if this activity was itself started for a result; finishing right
        // after lets the photo screen take its place.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();

    }

    /**
     * Same flow as the front page, with a different Title.
     */
    public void btnUIDB_onClick(View v) {
        Intent intent = new Intent(KYCTypeDialogActivity.this,KYCPhotoDialogActivity.class);
        intent.putExtra("Title","Adhar back page");
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();



    }

    /**
     * Same flow again, for the PAN document Title.
     */
    public void btnPANF_onClick(View v) {
        Intent intent = new Intent(KYCTypeDialogActivity.this,KYCPhotoDialogActivity.class);
        intent.putExtra("Title","PAN front page");
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();

    }



}
