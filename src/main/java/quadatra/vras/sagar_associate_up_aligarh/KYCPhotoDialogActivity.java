/*
 * Lets the user pick one image for a KYC document and upload it to the server, then hands the
 * saved record back to the caller. onCreate requests storage permissions, reads the "Title" extra
 * into the toolbar and creates a pictures subfolder. The "select image" menu item starts
 * ImageDialogActivity for a result, and onActivityResult keeps the chosen file in finalFile, which
 * UpdateImage needs before it will upload. UpdateImage sends the bearer token, Title and file as a
 * multipart request. A 200 response finishes the activity with RESULT_OK and the returned fields
 * as extras; any other outcome shows a toast and leaves the screen open.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import quadatra.vras.sagar_associate_up_aligarh.models.AppUserKyc;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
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

public class KYCPhotoDialogActivity extends AppCompatActivity {
    /**
     * Request code for the image picker; onActivityResult only reads data for this code.
     */
    public static final int GET_IMAGE = 0;
    private MaterialToolbar materialToolbar;
    private ImageView img_preview;
    private ProgressBar progress_horizontal;
    private MaterialCardView mdc_progress;

    /**
     * App-specific folder under the external pictures directory, built in onCreate.
     */
    File path;
    private String Title;
    private File compressedImage;
    /**
     * Set only by onActivityResult; while it is null, UpdateImage refuses to upload and asks the
     * user to select a photo.
     */
    private File finalFile;
    /**
     * Static, so it holds the absolute folder path from the latest onCreate of any instance of
     * this activity.
     */
    private static String filepath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kycphoto_dialog);
        // The Dexter check runs asynchronously, so onCreate carries on without waiting for the
        // user's answer.
        askPermission();
        path = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "quadatra_vras");

        Title = getIntent().getStringExtra("Title");
        materialToolbar = findViewById(R.id.materialToolbar);
        img_preview = findViewById(R.id.img_preview);
        mdc_progress = findViewById(R.id.mdc_progress);
        progress_horizontal = findViewById(R.id.progress_horizontal);


        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        materialToolbar.setOnMenuItemClickListener(materialToolbar_OnMenuItemClickListener);
        mdc_progress.setVisibility(View.GONE);
        materialToolbar.setTitle(Title);
        filepath = path.getAbsolutePath();
        // mkdirs also creates missing parent folders, and it only runs when the folder is not
        // already there.
        if (!path.exists()) {
            path.mkdirs();
        }
    }

    private void askPermission() {
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues straight to the system permission dialog without showing any
                        // rationale screen first.
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

                    }
                }).check();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns early, so the previous preview and finalFile stay as they
        // were and the possibly null data is never read.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == GET_IMAGE) {

            Uri uri = data.getData();
            img_preview.setImageURI(uri);
            // The URI's path part is used directly as a file path, so the upload reads whichever
            // file sits at that path.
            finalFile = new File(uri.getPath());
        }
    }

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private Toolbar.OnMenuItemClickListener materialToolbar_OnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.menu_select_image) {
                Intent intent = new Intent(KYCPhotoDialogActivity.this, ImageDialogActivity.class);
                intent.putExtra("AspectRatioX", 0);
                intent.putExtra("AspectRatioY", 0);
                startActivityForResult(intent, GET_IMAGE);
            } else if (item.getItemId() == R.id.menu_send) {
                UpdateImage();
            }

            // Returns false for both items, so the click is reported as not consumed.
            return false;
        }
    };

    /**
     * Checks for a selected file, builds the endpoint, shows the progress card and posts the file
     * asynchronously; the callback below handles every outcome.
     */
    public void UpdateImage() {

        String url;
        if (finalFile == null) {
            Toast.makeText(getApplicationContext(), "Select photo", Toast.LENGTH_SHORT).show();
            return;
        }
        // Plain concatenation, so api_base_url must end with a slash for the path to join
        // correctly.
        url = getString(R.string.api_base_url) + "api/AppUsers/AddKYCPhoto";

        mdc_progress.setVisibility(View.VISIBLE);


        // Ion reports upload progress directly to progress_horizontal while the multipart body is
        // being sent.
        Ion.with(this).load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .uploadProgressBar(progress_horizontal)
                .setMultipartParameter("Title", Title)
                .setMultipartFile("File", finalFile)
                .as(new TypeToken<AppUserKyc>() {
                })
                .withResponse()
                .setCallback(new FutureCallback<Response<AppUserKyc>>() {
                    @Override
                    public void onCompleted(Exception e, Response<AppUserKyc> result) {
                        // The card is hidden before any branch so that failures and successes both
                        // end the progress display.
                        mdc_progress.setVisibility(View.GONE);
                        // A transport failure is always shown as "not connected", whatever its
                        // cause.
                        if (e != null) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // 401 and 403 show the same message; for example, a 500 falls to default
                        // and shows error_unknown.
                        int responseCode = result.getHeaders().code();
                        switch (responseCode) {
                            case 401:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 400:
                                Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                break;
                            case 403:
                                Toast.makeText(getApplicationContext(), R.string.error_unauthorized, Toast.LENGTH_LONG).show();
                                break;
                            case 422:
                                Toast.makeText(getApplicationContext(), R.string.error_unprocessable_entity, Toast.LENGTH_LONG).show();
                                break;
                            default:
                                // Needed because 200 also lands in default, and it must not show
                                // an error toast.
                                if (responseCode != 200) {
                                    Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                            }
                        }
                        // Success is handled after the switch: a 200 skips every toast and closes
                        // the screen, while any other code leaves it open for a retry.
                        if (responseCode == 200)
                        {
                            AppUserKyc item = result.getResult();
                            Intent intent = new Intent();
                            intent.putExtra("AppUserKycId", item.AppUserKycId);
                            intent.putExtra("AppUserId", item.AppUserId);
                            intent.putExtra("Title", item.Title);
                            intent.putExtra("FileName", item.FileName);
                            intent.putExtra("CreatedOn", item.CreatedOn);

                            // When this screen was opened from KYCTypeDialogActivity with
                            // FLAG_ACTIVITY_FORWARD_RESULT, this result reaches the activity that
                            // started the type dialog.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });

    }
}
