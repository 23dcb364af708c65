/*
 * Collects a set of bank details and an image chosen through ImageDialogActivity, and uploads them
 * as one multipart request. onCreate binds the views, starts a storage-permission request and
 * makes sure a pictures subfolder exists. The toolbar menu drives the rest: "select image"
 * launches the picker, and onActivityResult records the returned file in finalFile. "Send" calls
 * UpdateImage, which needs that file and all five filled fields before it uploads with the
 * signed-in user's bearer token. On HTTP 200 the activity hands the created record back to its
 * caller through setResult and finishes.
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

import quadatra.vras.sagar_associate_up_aligarh.models.UserQRCodePhotos;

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

public class UserQRCodePhotoActivity extends AppCompatActivity {


    private static final int QRcode_PHOTO_DIALOG_ACTIVITY = 3;
    private ImageView img_preview;
    private MaterialToolbar materialToolbar;
    private MaterialCardView mdc_progress;
    private ProgressBar progress_horizontal;
    private String Title;
    /**
     * Null until the picker returns RESULT_OK; UpdateImage refuses to upload while it is still
     * null.
     */
    private File finalFile;
    File path;
    /**
     * Static, so it holds the absolute path of the pictures subfolder last set by any instance of
     * this activity.
     */
    private static String filepath;
    private File compressedImage;
    private TextInputLayout txtIPhotoTitle;
    private EditText txtPhotoTitle;
    private EditText txtIFSCCode;
    private TextInputLayout txtIIFSCCode;
    private EditText txtAccNo;
    private TextInputLayout txtIAccNo;
    private EditText txtMobileNo;
    private TextInputLayout txtIMobileNo;
    private EditText txtUPIIDs;
    private TextInputLayout txtIUPIIDs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_qrcode_photo);
        // Dexter's check runs asynchronously; onCreate continues binding views without waiting for
        // the user's answer.
        askPermission();
        // Subfolder of the app-specific external pictures directory; it is created further down if
        // it does not exist yet.
        path = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "quadatra_vras");
        materialToolbar = findViewById(R.id.materialToolbar);
        img_preview = findViewById(R.id.img_preview);
        mdc_progress = findViewById(R.id.mdc_progress);
        progress_horizontal = findViewById(R.id.progress_horizontal);

        materialToolbar = findViewById(R.id.materialToolbar);
        img_preview = findViewById(R.id.img_preview);
        mdc_progress = findViewById(R.id.mdc_progress);
        progress_horizontal = findViewById(R.id.progress_horizontal);

        txtIPhotoTitle = findViewById(R.id.txtIPhotoTitle);
        txtPhotoTitle= findViewById(R.id.txtPhotoTitle);
        txtIFSCCode= findViewById(R.id.txtIFSCCode);
        txtIIFSCCode= findViewById(R.id.txtIIFSCCode);
        txtAccNo= findViewById(R.id.txtAccNo);
        txtIAccNo= findViewById(R.id.txtIAccNo);
        txtMobileNo= findViewById(R.id.txtMobileNo);
        txtIMobileNo= findViewById(R.id.txtIMobileNo);
        txtUPIIDs= findViewById(R.id.txtUPIIDs);
        txtIUPIIDs= findViewById(R.id.txtIUPIIDs);

        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        materialToolbar.setOnMenuItemClickListener(materialToolbar_OnMenuItemClickListener);

        // The progress card stays hidden until UpdateImage starts an upload.
        mdc_progress.setVisibility(View.GONE);
        materialToolbar.setTitle(Title);
        filepath = path.getAbsolutePath();
        if (!path.exists()) {
            path.mkdirs();
        }

    }

    /**
     * Asks for external storage read and write permissions. The report in onPermissionsChecked is
     * ignored, so granting or denying does not change what the activity does next.
     */
    private void askPermission() {

        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system permission dialog, without showing an
                // explanation first.
                token.continuePermissionRequest();
            }
        }).check();

    }

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    /**
     * Request code for the image picker; onActivityResult matches on it.
     */
    public final static int GET_IMAGE = 0;

    /**
     * Handles the two toolbar actions. Returning false reports the click as not consumed in both
     * cases.
     */
    private Toolbar.OnMenuItemClickListener materialToolbar_OnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            if (item.getItemId() == R.id.menu_select_image) {

                Intent intent = new Intent(UserQRCodePhotoActivity.this, ImageDialogActivity.class);
                // Both aspect-ratio extras are passed as 0 to the picker activity.
                intent.putExtra("AspectRatioX", 0);
                intent.putExtra("AspectRatioY", 0);
                startActivityForResult(intent, GET_IMAGE);

            } else if (item.getItemId() == R.id.menu_send) {
               UpdateImage();
            }
            return false;
        }
    };




    /**
     * Checks that each of the five text fields is non-empty. It does not stop at the first
     * failure, so every empty field shows its error at once and every filled field has its error
     * cleared. validCount counts the filled fields, and the result is true only when it reaches 5.
     * For example, with only the title and IFSC filled, validCount ends at 2, three errors appear
     * and the method returns false.
     */
    public boolean IsValidated() {
        int validCount = 0;

        if (txtPhotoTitle.getText().toString().length() == 0) {
            txtIPhotoTitle.setError("Enter Bank Name.");
        } else {
            txtIPhotoTitle.setError(null);
            validCount++;
        }

        if (txtIFSCCode.getText().toString().length() == 0) {
            txtIIFSCCode.setError("Enter IFSC Code");
        } else {
            txtIIFSCCode.setError(null);
            validCount++;
        }

        if (txtAccNo.getText().toString().length() == 0) {
            txtIAccNo.setError("Enter Account Number");
        } else {
            txtIAccNo.setError(null);
            validCount++;
        }

        if (txtMobileNo.getText().toString().length() == 0) {
            txtIMobileNo.setError("Enter Mobile Number");
        } else {
            txtIMobileNo.setError(null);
            validCount++;
        }

        if (txtUPIIDs.getText().toString().length() == 0) {
            txtIUPIIDs.setError("Enter UPIIDs");
        } else {
            txtIUPIIDs.setError(null);
            validCount++;
        }

        return (validCount == 5);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, such as a cancelled picker, keeps the previous preview and finalFile
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == GET_IMAGE) {

            final Uri dataUri = data.getData();
            img_preview.setImageURI(dataUri);
            // The Uri's path component is taken directly as a filesystem path for the upload.
            finalFile = new File(dataUri.getPath());

        }

    }


    /**
     * Checks for an image first, then the fields, so no field errors appear while the photo is
     * still missing. It then sends the five trimmed-free text values and the file as multipart
     * parts. Upload progress is drawn on progress_horizontal.
     */
    public void UpdateImage() {

        if (finalFile == null) {
            Toast.makeText(getApplicationContext(), "Select QRCode photo", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!IsValidated()) {
            return;
        }

        // The endpoint path is appended to the base URL string resource.
        String url = getString(R.string.api_base_url) + "api/UserQRCodePhoto/AddUserQRCodePhotos";
        String Title = txtPhotoTitle.getText().toString();
        String IFSCCode = txtIFSCCode.getText().toString();
        String Accno = txtAccNo.getText().toString();
        String MobileNo = txtMobileNo.getText().toString();
        String UPIIDs = txtUPIIDs.getText().toString();
        // The progress card is hidden again in the callback, on success or on failure.
        mdc_progress.setVisibility(View.VISIBLE);
        Ion.with(UserQRCodePhotoActivity.this)
                .load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .uploadProgressBar(progress_horizontal)
                .setMultipartParameter("Title", Title)
                .setMultipartParameter("IFSCCode", IFSCCode)
                .setMultipartParameter("Accno", Accno)
                .setMultipartParameter("MobileNo", MobileNo)
                .setMultipartParameter("UPIIDs", UPIIDs)
                .setMultipartFile("File", finalFile)
                .as(new TypeToken<UserQRCodePhotos>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<UserQRCodePhotos>>() {

                    @Override
                    public void onCompleted(Exception exception, Response<UserQRCodePhotos> result) {
                        mdc_progress.setVisibility(View.GONE);

                        // Any exception from the request or from parsing the reply is reported
                        // with the same no-connection message.
                        if (exception != null) {
                            exception.printStackTrace();
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }

                        int responseCode = result.getHeaders().code();

                        // 401 and 403 share the unauthorized message. 200 shows nothing, and any
                        // status not listed falls to the unknown-error message.
                        switch (responseCode) {
                            case 200:
                                break;
                            case 403:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 401:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 400:
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                break;
                        }

                        // Only a 200 reply goes on to read the body; every other status stops
                        // after its toast.
                        if (responseCode != 200) return;

                        UserQRCodePhotos item = result.getResult();

                        Intent iResult = new Intent();
                        // The record's UserQRCodeId is returned to the caller under the key
                        // "AppUserKycId".
                        iResult.putExtra("AppUserKycId", item.UserQRCodeId);
                        iResult.putExtra("AppUserId", item.AppUserId);
                        iResult.putExtra("Title", item.Title);
                        iResult.putExtra("QRFileName", item.QRFileName);
                        setResult(RESULT_OK, iResult);
                        finish();

                    }

                });

    }



}
