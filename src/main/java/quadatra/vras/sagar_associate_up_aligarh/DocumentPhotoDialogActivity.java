/*
 * Lets the user pick an image, give it a title and upload it as a multipart document photo tied to
 * the ConfirmationId passed in by the caller. The image comes from ImageDialogActivity through
 * onActivityResult, which stores the path of the returned URI in finalFile. The send menu item
 * runs UploadImage, which needs both a title and finalFile. On a 200 response, the server's
 * DocumentPhoto fields go back to the caller with RESULT_OK and the activity closes; on any other
 * outcome it stays open so the user can retry. onCreate also requests storage permissions and
 * makes sure the app's pictures folder exists.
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

import quadatra.vras.sagar_associate_up_aligarh.models.DocumentPhoto;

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

public class DocumentPhotoDialogActivity extends AppCompatActivity {

    /**
     * Request code for ImageDialogActivity, which onActivityResult matches on.
     */
    public static final int GET_IMAGE = 0;

    private MaterialToolbar materialToolbar;
    private ImageView img_preview;
    private MaterialCardView mdc_progress;
    private ProgressBar progress_horizontal;
    private TextInputLayout txtIPhotoTitle;
    private EditText txtPhotoTitle;

    private File compressedImage;
    /**
     * Set only by a successful image pick; UploadImage refuses to send while it is null.
     */
    private File finalFile;
    /**
     * Read from the launching intent, defaulting to 0 when absent, and sent as the ConfirmationId
     * form field.
     */
    private int ConfirmationId;
    /**
     * Used only as the toolbar subtitle.
     */
    private String VehicleNo;

    private static String filepath;
    File path;

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private Toolbar.OnMenuItemClickListener materialToolbar_OnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.menu_select_image) {
                Intent intent = new Intent(DocumentPhotoDialogActivity.this, ImageDialogActivity.class);
                // Both aspect extras are passed as 0 for this picker call.
                intent.putExtra("AspectRatioX", 0);
                intent.putExtra("AspectRatioY", 0);
                startActivityForResult(intent, GET_IMAGE);
            } else if (menuItem.getItemId() == R.id.menu_send) {
                 UploadImage();
            }
            // false is returned for every item, so the click event is not consumed.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_photo_dialog);

        Intent intent = getIntent();

        ConfirmationId = intent.getIntExtra("ConfirmationId", 0);
        VehicleNo = intent.getStringExtra("VehicleNo");

        askPermission();
        // An app-specific pictures folder named quadatra_vras under the external files directory.
        path = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "quadatra_vras");

        materialToolbar = findViewById(R.id.materialToolbar);
        img_preview = findViewById(R.id.img_preview);
        mdc_progress = findViewById(R.id.mdc_progress);
        progress_horizontal = findViewById(R.id.progress_horizontal);
        txtIPhotoTitle = findViewById(R.id.txtIPhotoTitle);
        txtPhotoTitle = findViewById(R.id.txtPhotoTitle);

        materialToolbar.setSubtitle(VehicleNo);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        materialToolbar.setOnMenuItemClickListener(materialToolbar_OnMenuItemClickListener);

        mdc_progress.setVisibility(View.GONE);


        // filepath is static, so it is shared by all instances of this activity and overwritten on
        // each onCreate.
        filepath = path.getAbsolutePath();
        // mkdirs also creates any missing parent folders.
        if (!path.exists())
        {
            path.mkdirs();
        }

    }

    /**
     * Requests both storage permissions through Dexter. The report is not inspected, and when a
     * rationale is due the request simply continues without showing one.
     */
    private void askPermission() {
        Dexter.withContext(this).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
            }
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    public boolean IsValidated() {

        // The title is not trimmed, so only an empty field fails; the error is cleared once the
        // title passes.
        String Title = txtPhotoTitle.getText().toString();

        if (Title.length() == 0) {
            txtIPhotoTitle.setError("Enter title");
            return false;
        }else{
            txtIPhotoTitle.setError(null);
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped before the request code is checked, so a
        // cancelled pick keeps any earlier preview and finalFile.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case GET_IMAGE:
                Uri myUri = data.getData();
                img_preview.setImageURI(myUri);

                // The path component of the URI is used directly as a file path, and the upload
                // later reads whatever file is at that path.
                finalFile = new File(myUri.getPath());

                break;
        }

    }


    private void  UploadImage(){
        // The title is checked before the image, so when both are missing only the title error
        // appears.
        if (IsValidated() == false) return;

        if (finalFile == null) {
            Toast.makeText(getApplicationContext(), "Select photo", Toast.LENGTH_SHORT).show();
            return;
        }

        String url = getString(R.string.api_base_url) + "api/DocumentPhotos/AddPhoto";
        String Title = txtPhotoTitle.getText().toString();

        // The progress card is hidden again when the upload completes, on success or on failure.
        mdc_progress.setVisibility(View.VISIBLE);

        // Sends ConfirmationId, Title and the file as PhotoFile in one multipart request
        // authenticated by the bearer token, and uploadProgressBar drives progress_horizontal
        // while the bytes are sent.
        Ion.with(DocumentPhotoDialogActivity.this)
                .load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .uploadProgressBar(progress_horizontal)
                .setMultipartParameter("ConfirmationId", String.valueOf(ConfirmationId))
                .setMultipartParameter("Title", Title)
                .setMultipartFile("PhotoFile", finalFile)
                .as(new TypeToken<DocumentPhoto>(){})
                .withResponse()
                .setCallback(new FutureCallback<Response<DocumentPhoto>>() {
                    @Override
                    public void onCompleted(Exception e, Response<DocumentPhoto> result) {
                        mdc_progress.setVisibility(View.GONE);

                        // A transport failure prints its stack trace and is reported as no
                        // internet, and the activity stays open.
                        if (e != null) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }

                        // 401 and 403 share one message, anything not listed falls to
                        // error_unknown, and only 200 goes on to return a result.
                        int ResponseCode = result.getHeaders().code();
                        switch (ResponseCode) {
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

                        if (ResponseCode != 200) return;

                        DocumentPhoto model = result.getResult();

                        // The file name returned by the server is shown as confirmation.
                        Toast.makeText(getApplicationContext(), model.FileName, Toast.LENGTH_SHORT).show();

                        // The result extras mirror the returned DocumentPhoto fields, and the
                        // calling activity reads them under these keys.
                        Intent intent = new Intent();
                        intent.putExtra("DocumentPhotoId", model.DocumentPhotoId);
                        intent.putExtra("Title", model.Title);
                        intent.putExtra("ConfirmationId", model.ConfirmationId);
                        intent.putExtra("FileName", model.FileName);
                        intent.putExtra("CreatedOn", model.CreatedOn);


                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

    }
}
