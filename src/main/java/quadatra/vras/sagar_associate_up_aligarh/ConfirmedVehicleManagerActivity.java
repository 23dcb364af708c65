/*
 * Shows one confirmed vehicle's details, taken from the launch intent extras, and two lists:
 * vehicle photos and document photos, each fetched from the API by ConfirmationId into its own
 * RecyclerView. Toolbar menu items open dialog activities that add a photo or a document. When a
 * dialog returns RESULT_OK, a model is built from its result extras and appended to the matching
 * adapter's list instead of fetching again. The adapters are created in onCreate before either
 * load starts, because the network callbacks and the result handler write straight into their
 * public lists. Both loads send the signed user's bearer token and change a list only on HTTP 200.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import quadatra.vras.sagar_associate_up_aligarh.models.DocumentPhoto;
import quadatra.vras.sagar_associate_up_aligarh.models.VehiclePhoto;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.DocumentPhotosRVAdapter;
import quadatra.vras.sagar_associate_up_aligarh.ui.adapters.VehiclePhotosRVAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.util.List;

public class ConfirmedVehicleManagerActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;
    private TextView lblVehicleNo, lblChassisNo, lblModel, lblEngineNo;
    private RecyclerView lvList,lvDocumentsList;

    /**
     * ConfirmationId falls back to 0 when the extra is absent; it keys both fetch URLs and is
     * forwarded to both add dialogs.
     */
    private int ConfirmationId, ConfirmationStatusId;
    private String VehicleNo, ChasisNo, Model, ConfirmationStatusName, CreatedOn, ModifiedOn;

    private VehiclePhotosRVAdapter VehiclePhotosAdapter;
    private DocumentPhotosRVAdapter DocumentPhotosAdapter;

    /**
     * Request codes that onActivityResult uses to tell which dialog answered; they must differ
     * from each other.
     */
    private static final int VEHICLE_PHOTO_DIALOG_ACTIVITY  = 1;
    private static final int DOCUMENT_PHOTO_DIALOG_ACTIVITY  = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmed_vehicle_manager);

        Intent intent = getIntent();
        ConfirmationId = intent.getIntExtra("ConfirmationId", 0);
        VehicleNo   = intent.getStringExtra("VehicleNo");
        ChasisNo = intent.getStringExtra("ChasisNo");
        Model = intent.getStringExtra("Model");
        ConfirmationStatusId = intent.getIntExtra("ConfirmationStatusId", 0);
        ConfirmationStatusName = intent.getStringExtra("ConfirmationStatusName");
        CreatedOn   = intent.getStringExtra("CreatedOn");
        ModifiedOn  = intent.getStringExtra("ModifiedOn");

        materialToolbar = findViewById(R.id.materialToolbar);
        lblVehicleNo    = findViewById(R.id.lblVehicleNo);
        lblChassisNo    = findViewById(R.id.lblChassisNo);
        lblModel        = findViewById(R.id.lblModel);
        lblEngineNo     = findViewById(R.id.lblEngineNo);

        lvList  = findViewById(R.id.lvList);
        lvDocumentsList  = findViewById(R.id.lvDocumentsList);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        materialToolbar.setOnMenuItemClickListener(materialToolbar_OnMenuItemClickListener);

        lblVehicleNo.setText(VehicleNo);
        lblChassisNo.setText(ChasisNo);
        lblModel.setText(Model);
        lblEngineNo.setText("-");

        // Both adapters must exist before the loads below run, since the load callbacks fill
        // adapter.VehiclePhotos and adapter.DocumentPhotos directly.
        VehiclePhotosAdapter = new VehiclePhotosRVAdapter(getApplicationContext());
        lvList.setAdapter(VehiclePhotosAdapter);

        DocumentPhotosAdapter = new DocumentPhotosRVAdapter(getApplicationContext());
        lvDocumentsList.setAdapter(DocumentPhotosAdapter);

        // The two requests run independently, so either list may fill first, and a failure in one
        // leaves the other unaffected.
        LoadVehiclePhotos();
        LoadVehicleDocuments();
    }

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * Chooses the dialog by menu item id; any other item opens nothing, and every path returns
     * false.
     */
    private Toolbar.OnMenuItemClickListener materialToolbar_OnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if(item.getItemId() == R.id.menu_add_vehicle_photo){
                Intent intent = new Intent(ConfirmedVehicleManagerActivity.this, VehiclePhotoDialogActivity.class);
                // The dialog gets the confirmation id and vehicle number so the new photo can be
                // tied to this confirmation.
                intent.putExtra("ConfirmationId", ConfirmationId);
                intent.putExtra("VehicleNo", VehicleNo);
                startActivityForResult(intent, VEHICLE_PHOTO_DIALOG_ACTIVITY);
            }
            else if(item.getItemId() == R.id.menu_add_documents){
                Intent intent = new Intent(ConfirmedVehicleManagerActivity.this, DocumentPhotoDialogActivity.class);
                intent.putExtra("ConfirmationId", ConfirmationId);
                intent.putExtra("VehicleNo", VehicleNo);
                startActivityForResult(intent, DOCUMENT_PHOTO_DIALOG_ACTIVITY);
            }
            return false;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled dialog, or an unknown request code, leaves both lists as they are.
        if(resultCode == RESULT_OK){
            if(requestCode == VEHICLE_PHOTO_DIALOG_ACTIVITY){
                VehiclePhoto vehiclePhoto = new VehiclePhoto();
                vehiclePhoto.VehiclePhotoId = data.getStringExtra("VehiclePhotoId");
                vehiclePhoto.Title = data.getStringExtra("Title");
                // A missing ConfirmationId extra becomes 0 here, as with the other int extras.
                vehiclePhoto.ConfirmationId = data.getIntExtra("ConfirmationId", 0);
                vehiclePhoto.FileName = data.getStringExtra("FileName");
                vehiclePhoto.CreatedOn = data.getStringExtra("CreatedOn");
                // The item is appended locally rather than reloaded from the server, and
                // notifyDataSetChanged redraws the whole list.
                VehiclePhotosAdapter.VehiclePhotos.add(vehiclePhoto);
                VehiclePhotosAdapter.notifyDataSetChanged();
            }
            else if(requestCode == DOCUMENT_PHOTO_DIALOG_ACTIVITY){
                DocumentPhoto documentPhoto = new DocumentPhoto();
                documentPhoto.DocumentPhotoId = data.getStringExtra("DocumentPhotoId");
                documentPhoto.Title = data.getStringExtra("Title");
                documentPhoto.ConfirmationId = data.getIntExtra("ConfirmationId", 0);
                documentPhoto.FileName = data.getStringExtra("FileName");
                documentPhoto.CreatedOn = data.getStringExtra("CreatedOn");
                DocumentPhotosAdapter.DocumentPhotos.add(documentPhoto);
                DocumentPhotosAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The GET URL is the api_base_url string plus the path and id, so ConfirmationId 15 ends in
     * "GetVehiclePhotos?ConfirmationId=15". The anonymous TypeToken keeps the generic List type so
     * the JSON array can be parsed into VehiclePhoto items.
     */
    private void LoadVehiclePhotos() {
        // Initialize the request url
        String url = getString(R.string.api_base_url) + "api/VehiclePhotos/GetVehiclePhotos?ConfirmationId="+ConfirmationId;

        Ion.with(this)
                .load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<VehiclePhoto>>(){}).withResponse()
                .setCallback(new FutureCallback<Response<List<VehiclePhoto>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<VehiclePhoto>> result) {
                        // Any exception from the request, connection or parsing alike, shows the
                        // no-internet message, and the list is not touched.
                        if(e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        int responseCode = result.getHeaders().code();
                        // 401 and 403 share the unauthorized message; any code not listed, such as
                        // 500, gets the unknown-error message.
                        switch (responseCode) {
                            case 200: // OK
                                break;
                            case 403: // Forbidden
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 422: // HTTP_UNPROCESSABLE_ENTITY
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            case 400: // Bad request
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            case 401: // Unauthorized
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                        }
                        // For any status other than 200 the current list stays as it was.
                        if (responseCode != 200)
                            return;

                        List<VehiclePhoto> VehiclePhotos = result.getResult();
                        // Clearing and then adding keeps the same list object the adapter reads
                        // from; photos appended by onActivityResult before this response arrives
                        // are dropped by the clear.
                        VehiclePhotosAdapter.VehiclePhotos.clear();
                        VehiclePhotosAdapter.VehiclePhotos.addAll(VehiclePhotos);
                        VehiclePhotosAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Follows the same request and status handling as LoadVehiclePhotos, but uses the
     * DocumentPhotos endpoint and fills the document adapter.
     */
    private void LoadVehicleDocuments() {
        // Initialize the request url
        String url = getString(R.string.api_base_url) + "api/DocumentPhotos/GetDocumentPhotos?ConfirmationId="+ConfirmationId;

        Ion.with(this)
                .load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .as(new TypeToken<List<DocumentPhoto>>(){}).withResponse()
                .setCallback(new FutureCallback<Response<List<DocumentPhoto>>>() {
                    @Override
                    public void onCompleted(Exception e, Response<List<DocumentPhoto>> result) {
                        if(e != null) {
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        int responseCode = result.getHeaders().code();
                        switch (responseCode) {
                            case 200: // OK
                                break;
                            case 403: // Forbidden
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 422: // HTTP_UNPROCESSABLE_ENTITY
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            case 400: // Bad request
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            case 401: // Unauthorized
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                        }
                        if (responseCode != 200)
                            return;

                        List<DocumentPhoto> DocumentPhotos = result.getResult();
                        // On 200 this replaces the document list contents in place, just as the
                        // vehicle photo load does.
                        DocumentPhotosAdapter.DocumentPhotos.clear();
                        DocumentPhotosAdapter.DocumentPhotos.addAll(DocumentPhotos);
                        DocumentPhotosAdapter.notifyDataSetChanged();
                    }
                });
    }

}
