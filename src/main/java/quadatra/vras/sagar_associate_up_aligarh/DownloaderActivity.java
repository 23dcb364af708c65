package quadatra.vras.sagar_associate_up_aligarh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.koushikdutta.ion.Response;

import java.io.File;

/**
 * Downloads the file named by the "URL", "Title" and "FileName" extras into a "VRASAndroidApp"
 * folder under the public Downloads directory, showing progress as it goes.
 */
public class DownloaderActivity extends AppCompatActivity {
    //region Fields
    private MaterialToolbar materialToolbar;
    //region Generated Fields
    private ProgressBar progress_downloading;
    private TextView lblProgress;
    private Button btnOpen;
    //endregion
    private String URL, Title, FileName, DownloadPath, folderName;
    //endregion
    //region Constructor
    public DownloaderActivity() {
    }
    //endregion
    //region Events

    //region Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloader);
        folderName = "VRASAndroidApp";
        Intent intent = getIntent();
        URL = intent.getStringExtra("URL");
        Title = intent.getStringExtra("Title");
        FileName = intent.getStringExtra("FileName");
        //region Find Views
        this.materialToolbar = findViewById(R.id.materialToolbar);
        progress_downloading = findViewById(R.id.progress_downloading);
        lblProgress = findViewById(R.id.lblProgress);
        btnOpen = findViewById(R.id.btnOpen);
        //endregion
        //region Set Click Event
        this.materialToolbar.setNavigationOnClickListener(materialToolbar_OnBackClick);
        //endregion
        this.materialToolbar.setTitle(Title);
        // Starts as soon as the activity is created; a file of the same name is replaced.
        Download();
    }
    //endregion

    private View.OnClickListener materialToolbar_OnBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    //endregion
    //region Click Events
    /**
     * Hands the downloaded file to a viewer, as PSOCreateActivity does with its file.
     */
    public void btnOpen_onClick(View view) {
        App.OpenWithViewer(this, new File(DownloadPath));
    }
    //endregion
    //region Private Methods
    private void Download() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile(), folderName);
        if (!folder.exists()) {
            // The result of mkdirs is not checked, so if the folder cannot be created the write
            // below fails instead.
            folder.mkdirs();
        }
        DownloadPath = folder + "/" + FileName;
        final File file = new File(DownloadPath);
        // A file of the same name from an earlier download is deleted first, then downloaded anew.
        if (file.exists()) {
            try {
                boolean deleted = file.delete();
                if (deleted)
                    Toast.makeText(getApplicationContext(), "File deleted successfully", Toast.LENGTH_LONG).show();
            } catch (SecurityException ex) {
                ex.printStackTrace();
            }
        }
            Ion.with(getApplicationContext())
                    .load(URL)
                    .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                    .progressBar(progress_downloading).progress(new ProgressCallback() {
                        @Override
                        public void onProgress(final long downloaded, final long total) {
                            // Progress can be reported off the main thread, so the label update is
                            // posted to the main looper before it touches the view.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    String msg = "Downloading in progress (%.2f%%)";
                                    // The percentage is cut to a whole number before formatting,
                                    // so 512 of 2048 bytes shows "25.00%". Without a content length
                                    // (total 0 or -1) no percentage is shown.
                                    msg = total > 0 ? String.format(msg, (double) ((int) (downloaded * 100 / total))) : "Downloading in progress";
                                    lblProgress.setText(msg);
                                }
                            });
                        }
                    }).write(new File(DownloadPath))
                    .withResponse()
                    .setCallback(new FutureCallback<Response<File>>() {
                        @Override
                        public void onCompleted(Exception e, Response<File> result) {
                            if (e != null) {
                                Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                return;
                            }
                            // A refused request writes the server's error reply, not the document.
                            if (result.getHeaders().code() != 200) {
                                Toast.makeText(getApplicationContext(), "Error: " + result.getHeaders().code() + " " + result.getHeaders().message(), Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(getApplicationContext(), "Downloaded to Downloads/" + FileName, Toast.LENGTH_LONG).show();
                            btnOpen.setEnabled(true);
                        }
                    });
    }
    //endregion
}
