/*
 * Lets the user pick a square image through a separate picker activity, preview it, and upload it
 * as a multipart file to the server's photo update endpoint. The toolbar menu drives both steps:
 * the select item launches the picker with request code GET_IMAGE, whose result in
 * onActivityResult sets finalFile, and the send item calls UpdateImage, which refuses to upload
 * until finalFile is set. On creation it requests storage permissions and makes sure a pictures
 * subfolder exists, keeping its path in a static string. A 200 response stores the returned file
 * name on the signed-in user, hands it back to the caller in the result intent and finishes.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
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

public class ProfilePictureDailogActivity extends AppCompatActivity {

    private MaterialToolbar materialToolbar;
    private ImageView img_preview;
    /**
     * Null until the picker returns an image; UpdateImage checks this before building any request.
     */
    private File finalFile;
    private File compressedImage;
    File path;
    private static String filepath;                                     // Images location str
    /**
     * Request code matched in onActivityResult so only the picker's result sets the selected file.
     */
    public static final int GET_IMAGE = 0;
    private ProgressBar progress_horizontal;
    private MaterialCardView mdc_progress;

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    /**
     * Only two menu ids act; any other item falls through and does nothing.
     */
    private Toolbar.OnMenuItemClickListener materialToolbar_OnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.menu_select_image) {
                Intent intent = new Intent(ProfilePictureDailogActivity.this, ImageDialogActivity.class);
                // A 1:1 aspect ratio is passed under the keys AspectRatioX and AspectRatioY.
                intent.putExtra("AspectRatioX", 1);
                intent.putExtra("AspectRatioY", 1);
                startActivityForResult(intent, GET_IMAGE);
            } else if (item.getItemId() == R.id.menu_send)
                UpdateImage();
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_picture_dailog);
        // The permission check runs asynchronously; the rest of onCreate does not wait on its
        // outcome.
        askPermission();

        // Subfolder of the app-specific external pictures directory.
        path = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "quadatra_vras");
        materialToolbar = findViewById(R.id.materialToolbar);
        img_preview = findViewById(R.id.img_preview);
        mdc_progress = findViewById(R.id.mdc_progress);
        progress_horizontal = findViewById(R.id.progress_horizontal);
        //Add Listeners
        materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        materialToolbar.setOnMenuItemClickListener(materialToolbar_OnMenuItemClickListener);

        //Set Current Values
        mdc_progress.setVisibility(View.GONE);

        filepath=path.getAbsolutePath();
        // mkdirs also creates any missing parent directories, and runs only when the folder is
        // absent.
        if (!path.exists()) path.mkdirs();
    }

    /**
     * Asks for read and write storage together; when a rationale should be shown it continues
     * straight to the system prompt, and since onPermissionsChecked is empty, granted and denied
     * lead to the same behaviour.
     */
    private void askPermission() {
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {}

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns early, leaving both the preview and any earlier finalFile
        // unchanged.
        if (resultCode != RESULT_OK) return;
        if(requestCode==GET_IMAGE){
            Uri myUri = data.getData();
            img_preview.setImageURI(myUri);
            // The file is built from the URI's path component, and that path is what the multipart
            // upload later reads.
            finalFile = new File(myUri.getPath());
        }
    }

    /**
     * Shows the progress card, uploads finalFile with the user's bearer token, then reports the
     * status code; the card is hidden in the callback whatever the outcome.
     */
    public void UpdateImage() {
        if (finalFile == null) {
            Toast.makeText(getApplicationContext(), "Select photo", Toast.LENGTH_SHORT).show();
            return;
        }

        // The endpoint path is appended directly, so the base URL resource must end with a slash.
        String url = getString(R.string.api_base_url) + "api/AppUsers/UpdatePhoto";
        // The progress card is shown here and hidden again when the upload completes.
        mdc_progress.setVisibility(View.VISIBLE);

        // The body is read as a string with its response wrapper so the HTTP status code can be
        // inspected; upload progress is shown on progress_horizontal and the file goes under the
        // part name ProfilePhoto.
        Ion.with(this)
                .load(url)
                .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                .uploadProgressBar(progress_horizontal)
                .setMultipartFile("ProfilePhoto", this.finalFile)
                .asString()
                .withResponse()
                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> result) {
                        // Hidden first so every branch, including network failure, clears the
                        // progress card.
                        mdc_progress.setVisibility(View.GONE);
                        if (e != null) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), R.string.error_internet_not_connected, Toast.LENGTH_LONG).show();
                        } else {
                            // 401 and 403 share one message; 200 shows no toast and is handled
                            // below.
                            int code = result.getHeaders().code();
                            switch (code) {
                                case 200:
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
                                case 400:
                                    Toast.makeText(getApplicationContext(), R.string.error_bad_request, Toast.LENGTH_LONG).show();
                                    break;
                                default:
                                    Toast.makeText(getApplicationContext(), R.string.error_unknown, Toast.LENGTH_LONG).show();
                                    break;
                            }
                            // Only a 200 continues; the response body is taken as the new file
                            // name, saved on the signed-in user and returned under the extra key
                            // FileName.
                            if (code == 200) {
                                String FileName = result.getResult();
                                App.GetSignedAppUser(getApplicationContext()).ProfileImage = FileName;
                                Intent intent = new Intent();
                                intent.putExtra("FileName", FileName);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                });
    }
}
