/*
 * Shows the stored details of one vehicle record passed in as Intent extras and offers a way to
 * open its location on a map. onCreate copies the extras into a VehicleDetailsView and then copies
 * each field into its label; nothing is fetched from the network. The map button rebuilds the
 * location from the label texts rather than from the model, so what the labels show is what goes
 * into the URL.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import quadatra.vras.sagar_associate_up_aligarh.models.VehicleDetailsView;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.DetailsViewListAdapter;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.Locale;

public class DetailsViewManagerActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;
    private ProgressBar progress_circular;
    private TextView lblFullName;
    private TextView lblMobileNo;
    private TextView lblAddress;
    private TextView lblChasisNo;
    private TextView lblVehicleNo;
    private TextView lblModel;
    private TextView lblLatitude;
    private TextView lblLongitude;
    private TextView lblViewedOn;
    private TextView lblCreatedOn;
    private RecyclerView lvList;

    private DetailsViewListAdapter DetailsAdapter;

    /**
     * Holds only what the launching Intent supplied. It is filled once in onCreate and not changed
     * afterwards.
     */
    private VehicleDetailsView selectvehicle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_view_manager);

        selectvehicle = new VehicleDetailsView();
        Intent intent = getIntent();
        selectvehicle.VehicleDetailsViewId = intent.getStringExtra("VehicleDetailsViewId");
        selectvehicle.FullName = intent.getStringExtra("FullName");
        selectvehicle.Address = intent.getStringExtra("Address");
        selectvehicle.MobileNo = intent.getStringExtra("MobileNo");
        selectvehicle.ChasisNo = intent.getStringExtra("ChasisNo");
        selectvehicle.VehicleNo = intent.getStringExtra("VehicleNo");
        selectvehicle.Model = intent.getStringExtra("Model");
        // Coordinates default to 0 when the extra is absent, so a record without them shows 0.0
        // and maps to latitude 0, longitude 0.
        selectvehicle.Latitude = intent.getDoubleExtra("Latitude", 0);
        selectvehicle.Longitude = intent.getDoubleExtra("Longitude", 0);
        selectvehicle.ViewedOn = intent.getStringExtra("ViewedOn");
        selectvehicle.CreatedOn = intent.getStringExtra("CreatedOn");


        materialToolbar = findViewById(R.id.materialToolbar);
        progress_circular = findViewById(R.id.progress_circular);
        lblFullName = findViewById(R.id.lblFullName);
        lblMobileNo = findViewById(R.id.lblMobileNo);
        lblAddress = findViewById(R.id.lblAddress);
        lblChasisNo = findViewById(R.id.lblChasisNo);
        lblVehicleNo = findViewById(R.id.lblVehicleNo);
        lblModel = findViewById(R.id.lblModel);
        lblLatitude = findViewById(R.id.lblLatitude);
        lblLongitude = findViewById(R.id.lblLongitude);
        lblViewedOn = findViewById(R.id.lblViewedOn);
        lblCreatedOn = findViewById(R.id.lblCreatedOn);
        lvList = findViewById(R.id.lvList);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);

        lblFullName.setText(selectvehicle.FullName);
        lblAddress.setText(selectvehicle.Address);
        lblMobileNo.setText(selectvehicle.MobileNo);
        lblChasisNo.setText(selectvehicle.ChasisNo);
        lblVehicleNo.setText(selectvehicle.VehicleNo);
        lblModel.setText(selectvehicle.Model);
        // String.valueOf gives Java's double text: 27.8974 stays "27.8974", and a whole 78.0
        // becomes "78.0". btnShowOnMap_OnClick reads this text back.
        lblLatitude.setText(String.valueOf(selectvehicle.Latitude));
        lblLongitude.setText(String.valueOf(selectvehicle.Longitude));
        lblViewedOn.setText(selectvehicle.ViewedOn);
        lblCreatedOn.setText(selectvehicle.CreatedOn);

    }

    /**
     * Back navigation just closes the screen, and no result is returned.
     */
    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    public void btnShowOnMap_OnClick(View view) {
        // The label texts are inserted verbatim through %s. With latitude "27.9" and longitude
        // "78.1" the query becomes loc:27.9,78.1, followed by the mobile number and viewed time in
        // parentheses.
        String url = String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%s,%s(Mob:%s - Time: %s)",
                lblLatitude.getText(), lblLongitude.getText(), lblMobileNo.getText(), lblViewedOn.getText());

        // ACTION_VIEW on an http URI lets the system choose an installed app that handles the
        // link, such as a browser or a maps app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
}
