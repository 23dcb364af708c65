/*
 * Lets the user take a photo or pick one from the gallery, crop and rotate it in a CropImageView,
 * and return the result to the caller as a JPEG file URI with RESULT_OK. The toolbar menu drives
 * the flow. The pick item opens an options dialog whose choice starts the camera or the gallery
 * for a result, and onActivityResult loads the returned image into the crop view. The done item
 * compresses the current crop, writes it to a new file and finishes. PickedImageUri is shared
 * between starting the camera and receiving its result, and it is kept across recreation through
 * the saved state.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageDialogActivity extends AppCompatActivity {
    //region "View Attributes"
    public MaterialToolbar materialToolbar;
    public CropImageView cropImageView;
    //endregion

    //region "Attributes"
    public static final int PICK_IMAGE_FROM_GALLERY = 0;
    /**
     * Request codes for the two pickers; onActivityResult tells the results apart by them.
     */
    public static final int PICK_IMAGE_FROM_CAMERA = 1;
    /**
     * Holds the URI the camera writes to, or the one the gallery returned; the camera result
     * carries no URI of its own, so this value is needed when the result comes back.
     */
    private Uri PickedImageUri;
    private File FinalImageFile;
    /**
     * Built once in onCreate; each show() creates and shows a fresh dialog from it.
     */
    AlertDialog.Builder BrowseImageDialog;
    /**
     * The labels double as choice keys: ImagePickerDialog_OnCLick compares the tapped entry's text
     * with these exact strings, so renaming one means changing both places.
     */
    public final CharSequence[] BrowseImageOptions = {"Capture photo", "Choose from Gallery", "Exit"};
    //endregion

    //region "Events"
    private Toolbar.OnMenuItemClickListener materialToolbar_MenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.menu_image_pick) {
                BrowseImageDialog.show();
            } else if (menuItem.getItemId() == R.id.menu_image_rotate) {
                // Each tap adds 90 degrees, so four taps bring the image back to where it started.
                cropImageView.rotateImage(90);
            } else if (menuItem.getItemId() == R.id.menu_image_crop) {
                Bitmap bitmap = cropImageView.getCroppedImage();
                // Replacing the image with its crop means later crops and rotations work on the
                // smaller image.
                cropImageView.setImageBitmap(bitmap);
            } else if (menuItem.getItemId() == R.id.menu_image_done) {
                Bitmap bitmap = cropImageView.getCroppedImage();
                // No image has been loaded yet, so there is nothing to save.
                if (bitmap == null) {
                    Toast.makeText(ImageDialogActivity.this, "Select photo", Toast.LENGTH_SHORT).show();
                    return false;
                }
                // Showing the final crop keeps the view in step with what is saved.
                cropImageView.setImageBitmap(bitmap);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG at quality 80 out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                byte[] imageBytes = stream.toByteArray();
                try{
                    // Each Done writes a new file, so files from earlier attempts stay in the
                    // directory.
                    FinalImageFile = createImageFile();
                    // try-with-resources closes the stream even when the write fails, and the
                    // IOException goes to the catch below, which keeps the screen open.
                    try (FileOutputStream fos = new FileOutputStream(FinalImageFile)) {
                        fos.write(imageBytes);
                        fos.flush();
                    }

                    Uri croppedFile = Uri.fromFile(FinalImageFile);
                    String ImagePath = FinalImageFile.getAbsolutePath();
                    Intent data = new Intent();
                    data.setData(croppedFile);
                    setResult(RESULT_OK, data);
                    finish();
                } catch (IOException ex) {
                    Toast.makeText(ImageDialogActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
            return false;
        }
    };

    private DialogInterface.OnClickListener ImagePickerDialog_OnCLick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int item) {
            if (BrowseImageOptions[item].equals("Capture photo")) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // When no app can handle image capture, resolveActivity returns null and the tap
                // does nothing.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                    } catch (IOException ex) {
                        Toast.makeText(ImageDialogActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // FileProvider turns the file into a content URI that the camera app can
                        // write to; the authority string must match a provider declared for this
                        // app.
                        PickedImageUri = FileProvider.getUriForFile(ImageDialogActivity.this,
                                "quadatra.vras.sagar_associate_up_aligarh.fileprovider",
                                photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, PickedImageUri);
                        // With EXTRA_OUTPUT set, the image ends up at PickedImageUri, which is why
                        // onActivityResult reads that field instead of the returned data.
                        startActivityForResult(takePictureIntent, PICK_IMAGE_FROM_CAMERA);
                    }
                }
            } else if (BrowseImageOptions[item].equals("Choose from Gallery")) {
                // ACTION_PICK on external images returns the chosen image's URI as the result's
                // data.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_IMAGE_FROM_GALLERY);
            } else if (BrowseImageOptions[item].equals("Exit")) {
            }
        }
    };
    //endregion

    //region "Methos"
    /**
     * Creates a uniquely named JPEG file in the app's external pictures directory.
     *
     * @return the created image file
     * @throws IOException
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The timestamp goes only down to the second; createTempFile adds its own characters to
        // the prefix, so two calls in the same second still get different files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // Create the file with the specified filename and extension and return it.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_dialog);
        // A screen recreated while the camera app was in front gets back the URI the camera writes to.
        if (savedInstanceState != null) {
            PickedImageUri = savedInstanceState.getParcelable("PickedImageUri");
        }
        Intent data = getIntent();
        // Defaults of 0 mean the caller fixed no aspect ratio.
        int AspectRatioX = data.getIntExtra("AspectRatioX", 0);
        int AspectRatioY = data.getIntExtra("AspectRatioY", 0);

        materialToolbar = findViewById(R.id.materialToolbar);
        cropImageView = findViewById(R.id.cropImageView);
        // The dialog lists BrowseImageOptions, and a tap is routed to ImagePickerDialog_OnCLick
        // with the index of the tapped entry.
        BrowseImageDialog = new AlertDialog.Builder(ImageDialogActivity.this);
        BrowseImageDialog.setItems(BrowseImageOptions, ImagePickerDialog_OnCLick);

        materialToolbar.setOnMenuItemClickListener(materialToolbar_MenuItemClick);
        cropImageView.setGuidelines(CropImageView.Guidelines.ON);
        // Both values must be positive, so 4 and 3 lock the crop frame to 4:3, while a missing or
        // zero value leaves the frame free.
        if (AspectRatioX > 0 && AspectRatioY > 0) {
            cropImageView.setAspectRatio(AspectRatioX, AspectRatioY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a recreation while the camera app is open would lose the target URI, and
        // the captured photo could not be loaded.
        outState.putParcelable("PickedImageUri", PickedImageUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current image in the crop view unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PICK_IMAGE_FROM_CAMERA) {
            // The camera returns no URI, so the one stored before launch is loaded;
            // setImageUriAsync decodes it off the main thread.
            cropImageView.setImageUriAsync(PickedImageUri);
        } else if (requestCode == PICK_IMAGE_FROM_GALLERY) {
            // A gallery result without data gives no image, so nothing changes.
            if (data == null) {
                return;
            }
            PickedImageUri = data.getData();
            cropImageView.setImageUriAsync(PickedImageUri);
        }
    }
}
