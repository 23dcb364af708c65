/*
 * Shows the progress of a data sync and moves to MainActivity once the user confirms it has
 * finished. Each time the activity starts it registers a receiver for the broadcast action named
 * by the service_sync string resource, and starts SyncService if that service is not running. The
 * receiver turns each broadcast's ProgressType, Progress and Message extras into updates on two
 * progress bars, two labels and snackbars. A second path, DownloadData, fetches a pipe-delimited
 * file with Ion into the cache directory and hands it to RecordProcessor. RecordProcessor reads
 * the file's sections in a fixed order and writes them through DbHelper. The RECEIVER_REGISTERED
 * flag is shared by StartService and onStop so that the receiver is registered once.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import quadatra.vras.sagar_associate_up_aligarh.models.Branch;
import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;
import quadatra.vras.sagar_associate_up_aligarh.models.Finance;
import quadatra.vras.sagar_associate_up_aligarh.models.Record;
import quadatra.vras.sagar_associate_up_aligarh.services.SyncService;

import com.google.android.material.snackbar.Snackbar;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SyncActivity extends AppCompatActivity {

    /**
     * progress_downloading follows the file transfer and progress_processing follows the database
     * work, each on a 0–100 scale.
     */
    private ProgressBar progress_downloading,progress_processing;
    private TextView lblDownloadingMsg,lblProcessingMsg;
    private Button btnOk;

    private DbHelper db;
    /**
     * Set only on the main looper by the first posted download-progress callback. Until then the
     * download bar stays indeterminate.
     */
    private boolean DOWNLOAD_STARTED = false;
    /**
     * True between StartService and onStop, so StartService can unregister a registration that is
     * still live before it registers again.
     */
    private boolean RECEIVER_REGISTERED = false;

    /**
     * The receiver is registered in both branches so that progress is shown even when the service
     * is already running; only a service that is not running gets started. A retry tap calls this
     * again while the receiver is registered, so that registration is dropped first and the
     * receiver is held once.
     */
    private  void  StartService(){
        if (RECEIVER_REGISTERED) unregisterReceiver(broadcastReceiver);
        RECEIVER_REGISTERED = true;

        if(!SyncService.IsServiceRunning) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(getString(R.string.service_sync));

            // The three-argument registerReceiver overload exists from API 26.
            // RECEIVER_NOT_EXPORTED stops broadcasts from other apps reaching this receiver. Older
            // devices use the plain overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(broadcastReceiver, filter, RECEIVER_NOT_EXPORTED);
            }else{
                registerReceiver(broadcastReceiver, filter);
            }

            Intent intent = new Intent(SyncActivity.this, SyncService.class);
            startService(intent);
        }else{
            IntentFilter filter = new IntentFilter();
            filter.addAction(getString(R.string.service_sync));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(broadcastReceiver, filter, RECEIVER_NOT_EXPORTED);
            }else{
                registerReceiver(broadcastReceiver, filter);
            }
        }
    }

    /**
     * Runs on the main thread for each broadcast from the sync. It branches on the ProgressType
     * string, and any value not listed is ignored.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            String progressType = intent.getStringExtra("ProgressType");
            // Progress is sent as a double and truncated here; for example, 57.9 becomes 57.
            int progress = (int) intent.getDoubleExtra("Progress", 0);
            String msg = intent.getStringExtra("Message");

            if (progressType == null) {
                return;
            }

            // The service is preparing and has no size yet, so the download bar spins without a
            // value.
            if (progressType.equals("PROGRESS_PREPARING")) {
                lblDownloadingMsg.setText(msg);
                progress_downloading.setIndeterminate(true);
            }else if (progressType.equals("PROGRESS_DOWNLOAD")) {

                lblDownloadingMsg.setText(msg);
                progress_downloading.setIndeterminate(false);
                progress_downloading.setProgress(progress);
            }else if (progressType.equals("PROGRESS_DOWNLOAD_ERROR")) {
                Snackbar.make(findViewById(R.id.view_snackbar),msg, Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartService();
                    }
                }).show();
            }else if (progressType.equals("PROGRESS_DB")) {
                // Each database stage implies the download has finished. The download bar is
                // therefore forced to 100 and its label reads "Downloading completed (100.00%)",
                // even if no download broadcast arrived.
                String message = String.format("Downloading completed (%.2f%%)", 100.0);
                lblDownloadingMsg.setText(message);
                progress_downloading.setIndeterminate(false);
                progress_downloading.setProgress(100);

                lblProcessingMsg.setText(msg);
                progress_processing.setProgress(progress);
            }else if (progressType.equals("PROGRESS_DB_ERROR")) {
                String message = String.format("Downloading completed (%.2f%%)", 100.0);
                lblDownloadingMsg.setText(message);
                progress_downloading.setIndeterminate(false);
                progress_downloading.setProgress(100);

                Snackbar.make(findViewById(R.id.view_snackbar),msg, Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartService();
                    }
                }).show();
            }else if (progressType.equals("PROGRESS_DB_SUCCEED")) {
                String message = String.format("Downloading completed (%.2f%%)", 100.0);
                lblDownloadingMsg.setText(message);
                progress_downloading.setIndeterminate(false);
                progress_downloading.setProgress(100);

                lblProcessingMsg.setText(msg);
                progress_processing.setProgress(progress);


                // The OK action stops the service before leaving, so MainActivity opens with the
                // sync finished.
                Snackbar.make(findViewById(R.id.view_snackbar),msg, Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SyncActivity.this, SyncService.class);
                        stopService(intent);

                        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(mainIntent);
                        finish();
                    }
                }).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);

        // The msg extra is only logged and does not affect the screen.
        String msg = getIntent().getStringExtra("msg");
        Log.d("msg", "msg: "+msg);


        progress_downloading = findViewById(R.id.progress_downloading);
        progress_processing = findViewById(R.id.progress_processing);

        lblDownloadingMsg = findViewById(R.id.lblDownloadingMsg);
        lblProcessingMsg = findViewById(R.id.lblProcessingMsg);
        btnOk = findViewById(R.id.btnOk);

        // The helper is shared with RecordProcessor, which writes through it from its background
        // thread.
        db = DbHelper.getInstance(this);
    }

    @Override
    protected void onStart() {
        // Registration and service start happen on every start, including a return from the
        // background, because onStop unregisters the receiver.
        StartService();
        super.onStart();
    }

    /**
     * The receiver registered in onStart is released while the activity is not visible; onStart
     * registers it again.
     */
    @Override
    protected void onStop() {
        unregisterReceiver(broadcastReceiver);
        RECEIVER_REGISTERED = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d("onDestroy", "onDestroy: SyncActivity");

        // stopService is sent only when SyncService.IsServiceRunning is false. A sync that is
        // still running keeps going after this activity is gone.
        if(!SyncService.IsServiceRunning) {
            Intent intent = new Intent(SyncActivity.this, SyncService.class);
            stopService(intent);
        }

        super.onDestroy();
    }

    /**
     * Public with a single View parameter, the form an XML onClick handler needs. It is enabled
     * once RecordProcessor finishes.
     */
    public void btnOk_OnClick(View v){
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Downloads the changes since the stored last sync time into a fresh temp file, then starts
     * RecordProcessor on it. Every failure offers a RETRY that calls this method again and creates
     * a new temp file.
     */
    private void DownloadData() {

            String downloadUrl = getString(R.string.api_base_url) + "api/Sync/GetNewData";


            File cacheDir = getCacheDir();
            File outputFile;
            try {
                // createTempFile adds a unique part between the prefix and suffix, so repeated
                // retries never overwrite an earlier file.
                outputFile = File.createTempFile("vras_app_data_", ".csv", cacheDir);
            } catch (IOException e) {
                Snackbar.make(findViewById(R.id.view_snackbar), "Error occurred while downloading data.", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DownloadData();
                    }
                }).show();
                return;
            }

            // The server receives the stored sync time as the LastSyncOn query value.
            // RecordProcessor later replaces it with the time sent in the file's Sync line.
            String lastSyncOn = db.GetLastSyncOn();
            // The timeout is 5 × 60 × 1000 = 300,000 ms. The bearer token comes from the signed-in
            // user held by App.
            Ion.with(this)
                    .load(downloadUrl)
                    .setTimeout(5 * 60 * 1000)
                    .addQuery("LastSyncOn", lastSyncOn)
                    .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                    .progressBar(progress_downloading)
                    .progress(new ProgressCallback() {
                        @Override
                        public void onProgress(long downloaded, long total) {
                            // Ion may call this off the main thread, so the flag and views are
                            // changed only inside posted runnables. Several callbacks can arrive
                            // before the first runnable sets the flag.
                            if (!DOWNLOAD_STARTED) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        DOWNLOAD_STARTED = true;
                                        progress_downloading.setIndeterminate(false);
                                    }
                                });
                            }
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // Whole-percent progress from bytes. For example, 3,000,000 of
                                    // 12,000,000 gives 300,000,000 / 12,000,000 = 25, shown as
                                    // "25.00%".
                                    int progress = (int) ((downloaded * 100) / total);

                                    String message = String.format("Downloading in progress (%.2f%%)", Double.valueOf(progress));
                                    lblDownloadingMsg.setText(message);
                                }
                            });
                        }
                    })
                    .write(outputFile)
                    .setCallback(new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, File file) {
                            // A failed request or a missing file shows RETRY and does not start
                            // processing.
                            if (e != null || file == null) {
                                Snackbar.make(findViewById(R.id.view_snackbar), "Error occurred while downloading data.", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DownloadData();
                                    }
                                }).show();
                                return;
                            }

                            progress_downloading.setProgress(100);
                            String message = "Downloading completed (100%)";
                            lblDownloadingMsg.setText(message);

                            message = "Preparing for process";
                            lblProcessingMsg.setText(message);

                            // Parsing runs on an AsyncTask so the database writes stay off the
                            // main thread.
                            RecordProcessor recordProcessor = new RecordProcessor();
                            recordProcessor.execute(file);
                        }
                    });
    }

    @Override
    public void onBackPressed() {
        // Back is ignored without calling super, so the user leaves only through the OK actions or
        // btnOk.
        return;
    }

    /**
     * Parses the downloaded file in one pass. It returns "ERROR" if the file cannot be opened;
     * otherwise it returns a message with the number of inserted records.
     */
    private class RecordProcessor extends AsyncTask<File, Integer, String> {
        Exception e;

        @Override
        protected String doInBackground(File... files) {
            // Only the first file passed to execute is processed.
            File file = files[0];

            FileInputStream inputStream;
            InputStreamReader inputStreamReader;
            try {
                inputStream = new FileInputStream(file);
                inputStreamReader = new InputStreamReader(inputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return ("ERROR");
            }

            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            int totalRecords = 0;

            String lastSyncOn = null;
            boolean isSyncAuthorized = false;

            int insCount = 0;

            try {

                // The first line holds the total record count. It is the divisor for processing
                // progress.
                totalRecords = Integer.parseInt(bufferedReader.readLine());

                String line;

                //Sync
                while ((line = bufferedReader.readLine()) != null) {
                    // A Sync line breaks out before the Deletions marker is read. The next loop
                    // then reads that marker, finds it has no pipe, and skips it.
                    if (line.equals("Deletions")) {
                        break;
                    }

                    String[] words = line.split("\\|", 3);
                    if (words.length < 3) {
                        continue;
                    }

                    if (words[0].equals("Sync")) {
                        lastSyncOn = words[1];
                        // A third field of exactly "admin" switches the Records section to the
                        // full layout.
                        isSyncAuthorized = words[2].equals("admin");
                        break;
                    }
                }

                //Delete
                while ((line = bufferedReader.readLine()) != null) {
                    if (line.equals("Finances")) {
                        break;
                    }

                    // A limit of 2 keeps any further pipes inside the action field, so "abc|3|x"
                    // has the action "3|x". That action matches neither code and goes to
                    // DeleteFinance.
                    String[] words = line.split("\\|", 2);
                    if (words.length < 2) {
                        continue;
                    }


                    String ItemId = words[0];
                    String ActionId = words[1];
                    // Action "3" deletes a record and "2" deletes a branch. Every other action,
                    // including an empty one, deletes a finance.
                    if(ActionId.equals("3")) {
                        db.DeleteRecord(ItemId);
                    }else if(ActionId.equals("2")) {
                        db.DeleteBranch(ItemId);
                    }else{
                        db.DeleteFinance(ItemId);
                    }

                }

                //Finances
                List<Finance> finances = new ArrayList<>();
                while ((line = bufferedReader.readLine()) != null) {
                    if (line.equals("Branches")) {
                        break;
                    }

                    // Lines with fewer than four fields are skipped. Integer.parseInt on the id is
                    // not caught, so a non-numeric id ends the task with an exception.
                    String[] words = line.split("\\|", 4);
                    if (words.length < 4) {
                        continue;
                    }

                    Finance finance = new Finance();
                    finance.FinanceId = Integer.parseInt(words[0]);
                    finance.FinanceName = words[1];
                    finance.CreatedOn = words[2];
                    finance.ModifiedOn = words[3];

                    finances.add(finance);
                }
                // Finances are inserted in one bulk call after the whole section is read, so an
                // empty section inserts an empty list.
                db.BulkInsertFinances(finances);


                //Branches
                List<Branch> branches = new ArrayList<>();
                while ((line = bufferedReader.readLine()) != null) {
                    if (line.equals("Records")) {
                        break;
                    }

                    String[] words = line.split("\\|", 10);
                    if (words.length < 10) {
                        continue;
                    }

                    Branch branch = new Branch();
                    branch.BranchId = Integer.parseInt(words[0]);
                    branch.BranchName = words[1];
                    branch.FinanceId = Integer.parseInt(words[2]);
                    branch.FirstContactDetails = words[3];
                    branch.SecondContactDetails = words[4];
                    branch.ThirdContactDetails = words[5];
                    branch.Address = words[6];
                    branch.UploadedOn = words[7];
                    branch.CreatedOn = words[8];
                    branch.ModifiedOn = words[9];

                    branches.add(branch);

                    // The stored records of each branch listed are cleared before the Records
                    // section is read. After this run, that branch's records are the ones this
                    // file supplies.
                    db.DeleteRecords(branch.BranchId);
                }
                // Branches are inserted after their finances. This order holds whether or not
                // DbHelper checks the FinanceId link.
                db.BulkInsertBranches(branches);

                //Records (Insertions); admin users get the full 37-field format
                List<Record> records = new ArrayList<>();

                    while ((line = bufferedReader.readLine()) != null) {
                        if (line.equals("Updations")) {
                            break;
                        }

                            // Admin lines are split into at most 37 fields and must have all 37.
                            // Other lines are split into at most 8 fields and need 7, so the
                            // released flag is optional. For example, "R1|4|V|C|M|E|Name" gives 7
                            // fields with IsReleased false.
                            String[] words = line.split("\\|", isSyncAuthorized ? 37 : 8);
                            if (words.length < (isSyncAuthorized ? 37 : 7)) {
                                continue;
                            }

                            Record record = new Record();
                            record.RecordId = words[0];
                            record.BranchId = Integer.parseInt(words[1]);
                            record.VehicleNo = words[2];
                            record.ChasisNo = words[3];
                            record.Model = words[4];
                            record.EngineNo = words[5];

                            if (isSyncAuthorized) {
                                record.AgreementNo = words[6];
                                record.CustomerName = words[7];
                                record.CustomerAddress = words[8];
                                record.Region = words[9];
                                record.Area = words[10];
                                record.Bucket = words[11];
                                record.GV = words[12];
                                record.OD = words[13];
                                record.BranchNameImptd = words[14];
                                record.Level1 = words[15];
                                record.Level1ContactNos = words[16];
                                record.Level2 = words[17];
                                record.Level2ContactNos = words[18];
                                record.Level3 = words[19];
                                record.Level3ContactNos = words[20];
                                record.Level4 = words[21];
                                record.Level4ContactNos = words[22];
                                record.Sec9Available = words[23];
                                record.Sec17Available = words[24];
                                record.TBRFlag = words[25];
                                record.Seasoning = words[26];
                                record.SenderMailId1 = words[27];
                                record.SenderMailId2 = words[28];
                                record.ExecutiveName = words[29];
                                record.POS = words[30];
                                record.TOSS = words[31];
                                record.CustomerContactNos = words[32];
                                record.Remark = words[33];
                                // Boolean.parseBoolean gives true only for "true" in any case. Any
                                // other text gives false.
                                record.IsReleased = Boolean.parseBoolean(words[34]);
                                record.CreatedOn = words[35];
                                record.ModifiedOn = words[36];
                            } else {
                                record.CustomerName = words[6];
                                record.IsReleased = words.length > 7 && Boolean.parseBoolean(words[7]);
                            }

                            records.add(record);

                            // Records are written in batches of 5000 to limit memory. For example,
                            // 12,345 records go in as 5000, 5000 and then 2,345 after the loop.
                            if (records.size() >= 5000) {
                                db.BulkInsertRecords(records);
                                records.clear();
                            }

                            insCount++;
                            // Integer arithmetic runs before the result is widened to double. With
                            // 250 of 1000 records, 25000 / 1000 gives 25, and that value is
                            // published.
                            double progress = insCount * 100 / totalRecords;
                            if (progress % 1 == 0) {
                                publishProgress((int) progress);
                            }

                    }

                    // Writes the last batch, which holds fewer than 5000 records.
                    if (records.size() > 0) {
                        db.BulkInsertRecords(records);
                        records.clear();
                    }

                //Records (Updations & Releasings)
                while ((line = bufferedReader.readLine()) != null) {
                    // Each remaining line, up to the end of the file, is a record id and an action
                    // string passed unchanged to SetIsReleased.
                    String[] words = line.split("\\|", 2);
                    if (words.length < 2) {
                        continue;
                    }

                    String RecordId = words[0];
                    String Action = words[1];

                    db.SetIsReleased(RecordId, Action);
                }

                //Update Sync Time
                db.SetLastSyncOn(lastSyncOn);

                file.delete();
            } catch (IOException e) {
                // An IOException skips the sync-time update and the file delete. The method still
                // returns a count message with the records inserted so far.
                e.printStackTrace();
            }

            return ((insCount) + " records downloaded successfully.");
        }

        /**
         * Runs on the main thread for each publishProgress call. It sets the processing bar and
         * label to the whole percent.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            int pro_per=values[0];
            progress_processing.setProgress(pro_per);
            String message = String.format("Processing in progress (%d%%)", pro_per);
            lblProcessingMsg.setText(message);

            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String s) {
            // btnOk is enabled on both outcomes, so the user can always leave once processing
            // ends.
            btnOk.setEnabled(true);
            // "ERROR" comes only from a file that could not be opened. RETRY then downloads a new
            // file rather than reprocessing the old one.
            if (s.equals("ERROR"))
                Snackbar.make(findViewById(R.id.view_snackbar), "Error occurred while processing data.", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DownloadData();
                    }
                }).show();
            else
                Snackbar.make(findViewById(R.id.view_snackbar), s, Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }).show();
            super.onPostExecute(s);
        }
    }
}
