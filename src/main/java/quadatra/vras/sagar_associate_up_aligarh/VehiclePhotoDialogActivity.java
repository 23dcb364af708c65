/*
 * Lets the user pick a vehicle photo, give it a title and upload it for the confirmation id passed
 * in the intent extras. The toolbar menu starts ImageDialogActivity for a result, and
 * onActivityResult stores the returned file in finalFile. The send item runs UploadImage, which
 * checks the title and that a file exists, then posts a multipart request with the signed-in
 * user's bearer token. A 200 reply is parsed into a VehiclePhoto, whose fields go back to the
 * caller as a RESULT_OK intent before the activity closes.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import quadatra.vras.sagar_associate_up_aligarh.models.VehiclePhoto;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.io.File;
import java.util.List;

public class VehiclePhotoDialogActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;
    private ImageView img_preview;
    private MaterialCardView mdc_progress;
    private ProgressBar progress_horizontal;
    private TextInputLayout txtIPhotoTitle;
    private EditText txtPhotoTitle;
    /**
     * Read from the "ConfirmationId" extra, defaulting to 0, and sent as a multipart field with
     * every upload.
     */
    private int ConfirmationId;
    private String VehicleNo;
    /**
     * Null until an image is picked, and UploadImage refuses to send while it is null; each new
     * pick replaces it.
     */
    private File finalFile;

    private static String filepath;
    private File compressedImage;
    File path;
    /**
     * Request code that onActivityResult matches to recognise the image-picker result.
     */
    public static final int GET_IMAGE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_photo_dialog);

        Intent intent = getIntent();
        ConfirmationId = intent.getIntExtra("ConfirmationId",0);
        VehicleNo = intent.getStringExtra("VehicleNo");

        // The Dexter check runs asynchronously and its report is not examined, so the rest of
        // setup goes ahead whether or not storage access is granted.
        askPermission();

        // A "quadatra_vras" folder in the app's own external pictures directory, created further
        // down if it is missing.
        path = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES),"quadatra_vras");

        //get references
        materialToolbar = findViewById(R.id.materialToolbar);
        img_preview = findViewById(R.id.img_preview);
        mdc_progress = findViewById(R.id.mdc_progress);
        progress_horizontal = findViewById(R.id.progress_horizontal);
        txtIPhotoTitle = findViewById(R.id.txtIPhotoTitle);
        txtPhotoTitle = findViewById(R.id.txtPhotoTitle);

        //set events
        materialToolbar.setSubtitle(VehicleNo);
        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        materialToolbar.setOnMenuItemClickListener(materialToolbar_OnMenuItemClickListener);

        // The progress card stays hidden until an upload starts.
        mdc_progress.setVisibility(View.GONE);

        // Static, so this value is shared by every instance of the activity.
        filepath = path.getAbsolutePath();

        if(!path.exists()){
            path.mkdirs();
        }
    }

    private void askPermission(){
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Lets the system permission prompt continue without showing any custom
                        // rationale first.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * An empty title puts an error on the input layout and returns false; otherwise it clears any
     * earlier error. The length is not trimmed, so a title of " " (length 1) passes.
     */
    public boolean IsValidated(){
        if(txtPhotoTitle.getText().toString().length() == 0){
            txtIPhotoTitle.setError("Enter title");
            return false;
        }
        else{
            txtIPhotoTitle.setError(null);
        }
        return true;
    }

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private Toolbar.OnMenuItemClickListener materialToolbar_OnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if(item.getItemId() == R.id.menu_select_image){
                //get image reference
                Intent intent = new Intent(VehiclePhotoDialogActivity.this, ImageDialogActivity.class);
                intent.putExtra("AspectRatioX",0);
                intent.putExtra("AspectRatioY",0);
                // The picked image comes back in onActivityResult under request code GET_IMAGE.
                startActivityForResult(intent, GET_IMAGE);
            }
            else if(item.getItemId() == R.id.menu_send){
                   //upload image
                UploadImage();
            }
            // Returning false reports the menu click as not consumed.
            return false;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier preview and finalFile as they were.
        if(resultCode != RESULT_OK){
            return;
        }
        if(requestCode == GET_IMAGE){
            Uri uri = data.getData();
            img_preview.setImageURI(uri);

            // The URI's path is used directly as the path of the file to upload.
            finalFile = new File(uri.getPath());
        }
    }

    /**
     * The title is checked before the photo, so when both are missing only the title error shows.
     */
    private void UploadImage(){
        if(!IsValidated()){
            return;
        }
        if(finalFile == null){
            Toast.makeText(getApplicationContext(),"Select photo",Toast.LENGTH_SHORT).show();
            return;
        }
        String url = getString(R.string.api_base_url) + "api/VehiclePhotos/AddPhoto";
        String title = txtPhotoTitle.getText().toString();
        // Shown here and hidden again when the callback runs, including on an error or non-200 path.
        mdc_progress.setVisibility(View.VISIBLE);

        // uploadProgressBar advances progress_horizontal while the file is sent, and withResponse
        // exposes the HTTP status so the callback can branch on it.
        Ion.with(this)
                .load(url)
                .addHeader("Authorization",App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .uploadProgressBar(progress_horizontal)
                .setMultipartParameter("ConfirmationId", String.valueOf(ConfirmationId))
                .setMultipartParameter("Title",title)
                .setMultipartFile("PhotoFile",finalFile)
                .as(new TypeToken<VehiclePhoto>(){})
                .withResponse().setCallback(new FutureCallback<Response<VehiclePhoto>>() {
            @Override
            public void onCompleted(Exception e, Response<VehiclePhoto> response) {
                mdc_progress.setVisibility(View.GONE);
                // Any exception reported by the request is shown as a lost-connection message.
                if(e != null){
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected,Toast.LENGTH_LONG).show();
                    return;
                }
                int code = response.getHeaders().code();
                // 401 and 403 share one message, and 200 shows nothing here.
                switch (code) {
                    case 422:
                        Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity,Toast.LENGTH_LONG).show();
                        break;
                    case 401:
                        Toast.makeText(getApplicationContext(), R.string.error_unauthorized,Toast.LENGTH_LONG).show();
                        break;
                    case 403:
                        Toast.makeText(getApplicationContext(), R.string.error_unauthorized,Toast.LENGTH_LONG).show();
                        break;
                    case 400:
                        Toast.makeText(getApplicationContext(), R.string.error_bad_request,Toast.LENGTH_LONG).show();
                        break;
                    case 200:
                        break;
                    default:
                        Toast.makeText(getApplicationContext(), R.string.error_unknown,Toast.LENGTH_LONG).show();
                }
                // Every code except 200 stops here, after its message, without setting a result.
                if(code != 200){
                    return;
                }
                VehiclePhoto vehiclePhoto = response.getResult();
                Toast.makeText(getApplicationContext(),vehiclePhoto.FileName,Toast.LENGTH_SHORT).show();
                // The caller reads these extras back under the same key names.
                Intent intent = new Intent();
                intent.putExtra("VehiclePhotoId",vehiclePhoto.VehiclePhotoId);
                intent.putExtra("Title",vehiclePhoto.Title);
                intent.putExtra("ConfirmationId",vehiclePhoto.ConfirmationId);
                intent.putExtra("FileName",vehiclePhoto.FileName);
                intent.putExtra("CreatedOn",vehiclePhoto.CreatedOn);
                setResult(RESULT_OK,intent);
                finish();
            }
           });
    }
}
