/*
 * Downloads a pipe-delimited export from the sync endpoint into a cache file and applies it to the
 * local database while running as a foreground service. onStartCommand builds the notification
 * through CreateNotification, goes foreground with it and then starts a WorkerThread, which reuses
 * that builder and manager for every later update. The worker reads the file in a fixed order: a
 * record-count line, a Sync header, then the Deletions, Finances, Branches, Records and Updations
 * sections, each ending where the next marker line appears. Progress, success and failure are
 * reported both as broadcasts with the service_sync action and in the notification, whose tap
 * target at the end is StartupActivity. The static IsServiceRunning flag is set in onCreate and
 * cleared when the worker finishes or fails, and in onDestroy.
 */
package quadatra.vras.sagar_associate_up_aligarh.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import quadatra.vras.sagar_associate_up_aligarh.App;
import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.StartupActivity;
import quadatra.vras.sagar_associate_up_aligarh.models.Branch;
import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;
import quadatra.vras.sagar_associate_up_aligarh.models.Finance;
import quadatra.vras.sagar_associate_up_aligarh.models.Record;

import com.koushikdutta.ion.HeadersResponse;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;
import com.koushikdutta.ion.Response;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one download-and-apply pass per start command. The notification fields are set in
 * CreateNotification, which has to run before the worker reads them.
 */
public class SyncService extends Service {
    /**
     * Channel id registered on Android O and later and passed to the builder on all versions.
     */
    private static final String SYNC_FOREGROUND_SERVICE_CHANNEL_ID = "SYNC_FOREGROUND_SERVICE";
    /**
     * One id serves the foreground notification and all its updates, so each notify replaces the
     * same entry.
     */
    private static final int SYNC_FOREGROUND_SERVICE_NOTIFICATION_ID = 1;
    /**
     * Public and static, so other classes can read it without a reference to the service.
     */
    public static boolean IsServiceRunning = false;
    private DbHelper db;
    private NotificationManagerCompat NotifyManagerCompat;
    /**
     * Created in CreateNotification and shared with the worker, which edits this same builder for
     * each progress update.
     */
    private NotificationCompat.Builder NotifyCompatBuilder;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Fetched before the worker starts, and the worker uses it for the whole pass.
        db = DbHelper.getInstance(this);

        //CREATE NOTIFICATION BUILDER
        CreateNotification();

        //CREATE FOREGROUND SERVICE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The overload that takes a service type exists from Android Q, and older versions use
            // the two-argument call.
            startForeground(SYNC_FOREGROUND_SERVICE_NOTIFICATION_ID, NotifyCompatBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        } else {
            startForeground(SYNC_FOREGROUND_SERVICE_NOTIFICATION_ID, NotifyCompatBuilder.build());
        }

        //START TASK
        new WorkerThread().start();
        // START_NOT_STICKY: if the process is killed, the system does not restart the service by
        // itself, so a new sync has to be requested.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        // Set once per service instance, before the first start command arrives.
        IsServiceRunning = true;
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        IsServiceRunning = false;
        Log.d("onDestroy", "onDestroy");
        super.onDestroy();
    }

    private void CreateNotification() {
        //CREATE NOTIFICATION MANAGER REFERENCE
        NotifyManagerCompat = NotificationManagerCompat.from(this);

        //CREATE NOTIFICATION CHANNEL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from Android O, and creating one with an id that already exists makes
            // no duplicate.
            NotificationChannel channel = new NotificationChannel(SYNC_FOREGROUND_SERVICE_CHANNEL_ID, "Sync Foreground Service", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager NotifyManager = getSystemService(NotificationManager.class);
            NotifyManager.createNotificationChannel(channel);
        }

        //CREATE NOTIFICATION BUILDER
        String Message = String.format("Preparing to download");

        // This first broadcast, with progress 0, tells receivers that a sync is starting before
        // any download begins.
        Intent ResultIntent = new Intent();
        ResultIntent.setAction(getString(R.string.service_sync));
        ResultIntent.putExtra("ProgressType", "PROGRESS_PREPARING");
        ResultIntent.putExtra("Progress", 0d);
        ResultIntent.putExtra("Message", Message);
        sendBroadcast(ResultIntent);

        // setOnlyAlertOnce stops the many later notify calls on this builder from alerting again.
        // The bar stays indeterminate until the first download update.
        NotifyCompatBuilder = new NotificationCompat.Builder(SyncService.this, SYNC_FOREGROUND_SERVICE_CHANNEL_ID)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.ic_baseline_downloading_24)
                .setContentTitle(Message)
                .setProgress(100, 0, true);
        NotifyManagerCompat.notify(SYNC_FOREGROUND_SERVICE_NOTIFICATION_ID, NotifyCompatBuilder.build());
    }

    /**
     * Wraps an intent for StartupActivity. Request code 0 with FLAG_UPDATE_CURRENT makes each call
     * replace the extras of the same pending intent, so the notification opens with the latest
     * message.
     */
    private PendingIntent GetPendingIntent(Intent IntentObject) {
        PendingIntent ActivityPendingIntent;
        // From Android S a pending intent must state its mutability, so FLAG_MUTABLE is added only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityPendingIntent = PendingIntent.getActivity(SyncService.this, 0, IntentObject, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            ActivityPendingIntent = PendingIntent.getActivity(SyncService.this, 0, IntentObject, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return ActivityPendingIntent;
    }

    /**
     * Performs one sync pass and ends. Unlike a polling worker it has no loop.
     */
    private class WorkerThread extends Thread {
        @Override
        public void run() {
            //TEMP FILE, ITS READER AND THE DATABASE IN TRANSACTION, RELEASED WHEN THE WORKER ENDS
            File tempFile = null;
            BufferedReader bufferedReader = null;
            SQLiteDatabase Database = null;
            try {
                synchronized (this) {
                    //HTTP VARIABLES
                    Response<File> ResultResponse;

                    //RECORD PROCESSING VARIABLES
                    int RecordsSyncedCount = 0;
                    // Stays null unless a Sync header line is found. It is stored as the new last
                    // sync time after all sections are applied.
                    String LastSyncOnFromServer = null;
                    // When true the 37-field record layout is used, and when false the 8-field
                    // layout.
                    boolean IsAdminSync = false;

                    //START CREATING SYNC
                    String LastSyncOn = db.GetLastSyncOn();

                    //CREATE FILE
                    tempFile = File.createTempFile("vras_app_data_", ".csv", getApplicationContext().getCacheDir());

                    //CALL SYNC API TO DOWNLOAD DATA FROM SERVER
                    String Url = getString(R.string.api_base_url) + "api/Sync/GetNewData";
                    // get() blocks until the whole body is written to tempFile or the 300000 ms
                    // timeout passes. The stored LastSyncOn goes in the query for the server.
                    ResultResponse = Ion.with(getApplicationContext())
                            .load(Url)
                            .setTimeout(1000 * 60 * 5)
                            .addQuery("LastSyncOn", LastSyncOn)
                            .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                            .progress(new ProgressCallback() {
                                @Override
                                public void onProgress(long downloaded, long total) {
                                    //CALCULATE PROGRESS
                                    double DownloadProgress = downloaded * 100.0 / total;
                                    // The percentage is rounded by App.DecimalFormatProgress and
                                    // parsed back, so the whole-number test below works on the
                                    // rounded value.
                                    DownloadProgress = Double.parseDouble(App.DecimalFormatProgress.format(DownloadProgress));

                                    // Only whole percentages update the notification and the
                                    // broadcast, which gives about one update per percent instead
                                    // of one per chunk. For example, 512 of 1024 bytes gives 50.0
                                    // and updates.
                                    if (DownloadProgress % 1 == 0) {
                                        //WRITE RECORDS TO NOTIFICATION ALERT BAR
                                        String Message = String.format("Downloading in progress (%.2f%%)", DownloadProgress);

                                        NotifyCompatBuilder.setContentTitle(Message);
                                        NotifyCompatBuilder.setProgress(100, (int) DownloadProgress, false);
                                        NotifyManagerCompat.notify(SYNC_FOREGROUND_SERVICE_NOTIFICATION_ID, NotifyCompatBuilder.build());

                                        //SEND BROADCAST
                                        Intent ResultIntent = new Intent();
                                        ResultIntent.setAction(getString(R.string.service_sync));
                                        ResultIntent.putExtra("ProgressType", "PROGRESS_DOWNLOAD");
                                        ResultIntent.putExtra("Progress", DownloadProgress);
                                        ResultIntent.putExtra("Message", Message);
                                        sendBroadcast(ResultIntent);
                                    }
                                }
                            })
                            .write(tempFile)
                            .withResponse()
                            .get();

                    //GET RESPONSE HEADERS
                    HeadersResponse ResultHeaders = ResultResponse.getHeaders();
                    int StatusCode = ResultHeaders.code();

                    //HANDLE RESPONSE
                    File downloadedFile = ResultResponse.getResult();
                    // A non-200 status or a missing file goes to the error branch, which reports a
                    // download error and returns.
                    if (StatusCode == 200 && downloadedFile != null) {
                        //CREATE INPUT STREAM FOR READING DATA
                        FileInputStream inputStream = new FileInputStream(downloadedFile);
                        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                        bufferedReader = new BufferedReader(inputStreamReader);

                        //READ METADATA E.G. RECORDS COUNT
                        int RecordsCount = Integer.parseInt(bufferedReader.readLine());

                        //READ INFORMATION E.G. LAST SYNC
                        String line;
                        String[] StrArr;
                        int Len;
                        // Scans for the Sync header. The loop stops at the Sync line or at a
                        // Deletions line, whichever comes first.
                        while ((line = bufferedReader.readLine()) != null) {
                            if (line.equals("Deletions")) {
                                break;
                            }

                            // Limit 3 splits only at the first two pipes, so any later pipes stay
                            // inside the third part.
                            StrArr = line.split("\\|", 3);
                            Len = StrArr.length;
                            if (Len < 3) {
                                continue;
                            } else if (!StrArr[0].equals("Sync")) {
                                continue;
                            }

                            //SAVE LAST SYNC ON INFORMATION
                            //Sync|LastSyncOn|admin
                            LastSyncOnFromServer = StrArr[1];
                            // Any third field other than exactly admin selects the shorter record
                            // layout.
                            IsAdminSync = StrArr[2].equals("admin");
                            break;
                        }

                        //APPLY THE FILE IN ONE TRANSACTION, SO A FAILED SYNC LEAVES THE STORED DATA AS IT WAS
                        Database = db.getWritableDatabase();
                        Database.beginTransaction();

                        //PROCESS DELETIONS
                        while ((line = bufferedReader.readLine()) != null) {
                            //BREAK IF FINANCES COME INTERRUPTING DELETIONS TASK
                            if (line.equals("Finances")) {
                                break;
                            }

                            //PROCESS DELETIONS
                            //Id|EntityType
                            StrArr = line.split("\\|", 2);
                            Len = StrArr.length;

                            // When the header loop stopped at the Sync line, the Deletions marker
                            // is read here next. It has no pipe, splits into one part and is
                            // skipped by this check.
                            if (Len < 2) {
                                continue;
                            }
                            String ID = StrArr[0];
                            String EntityType = StrArr[1];

                            //3 = record, 2 = branch, otherwise finance
                            if (EntityType.equals("3")) {
                                db.DeleteRecord(ID);
                            } else if (EntityType.equals("2")) {
                                db.DeleteBranch(ID);
                            } else {
                                db.DeleteFinance(ID);
                            }
                        }

                        // Finances are collected and inserted once after the section ends, not
                        // line by line.
                        List<Finance> finances = new ArrayList<>();
                        while ((line = bufferedReader.readLine()) != null) {
                            //BREAK IF BRANCHES COME INTERRUPTING FINANCES TASK
                            if (line.equals("Branches")) {
                                break;
                            }

                            //PROCESS FINANCES
                            StrArr = line.split("\\|", 4);
                            Len = StrArr.length;
                            // Limit 4 puts everything after the third pipe into ModifiedOn, so
                            // 7|Name|a|b|c gives ModifiedOn b|c. A line with fewer than three
                            // pipes is skipped.
                            if (Len < 4) {
                                continue;
                            }

                            Finance _finance = new Finance();
                            // A non-numeric id throws NumberFormatException, which aborts the
                            // pass, and finally rolls the transaction back.
                            _finance.FinanceId = Integer.parseInt(StrArr[0]);
                            _finance.FinanceName = StrArr[1];
                            _finance.CreatedOn = StrArr[2];
                            _finance.ModifiedOn = StrArr[3];
                            finances.add(_finance);
                        }

                        db.BulkInsertFinances(finances);

                        //PROCESS BRANCHES
                        List<Branch> branches = new ArrayList<>();
                        while ((line = bufferedReader.readLine()) != null) {
                            //BREAK IF RECORDS COME INTERRUPTING BRANCHES TASK
                            if (line.equals("Records")) {
                                break;
                            }

                            //BranchId|BranchName|FinanceId|ContactNo1|ContactNo2|ContactNo3|Address|UploadedOn|CreatedOn|ModifiedOn
                            StrArr = line.split("\\|", 10);
                            Len = StrArr.length;
                            // Branch lines with fewer than ten fields are skipped without notice,
                            // while short record lines abort the whole sync.
                            if (Len < 10) {
                                continue;
                            }

                            Branch _branch = new Branch();
                            _branch.BranchId = Integer.parseInt(StrArr[0]);
                            _branch.BranchName = StrArr[1];
                            _branch.FinanceId = Integer.parseInt(StrArr[2]);
                            _branch.FirstContactDetails = StrArr[3];
                            _branch.SecondContactDetails = StrArr[4];
                            _branch.ThirdContactDetails = StrArr[5];
                            _branch.Address = StrArr[6];
                            _branch.UploadedOn = StrArr[7];
                            _branch.CreatedOn = StrArr[8];
                            _branch.ModifiedOn = StrArr[9];
                            branches.add(_branch);

                            // Each incoming branch first loses its stored records, so the records
                            // that come later in the Records section replace them instead of
                            // adding to them, inside the same transaction.
                            db.DeleteRecords(_branch.BranchId);
                        }

                        //BULK INSERT DATA INTO DATABASE
                        db.BulkInsertBranches(branches);

                        // One buffer serves both layouts and is flushed in batches.
                        List<Record> records = new ArrayList<>();
                        // Admin syncs carry 37 fields per record, and other syncs carry 8.
                        if (IsAdminSync) {
                            while ((line = bufferedReader.readLine()) != null) {
                                //BREAK IF UPDATIONS COME INTERRUPTING RECORDS TASK
                                if (line.equals("Updations")) {
                                    break;
                                }

                                // Limit 37 keeps any further pipes inside the last field,
                                // ModifiedOn.
                                StrArr = line.split("\\|", 37);
                                Len = StrArr.length;
                                if (Len < 37) {
                                    // A short record line aborts the whole pass with the line's
                                    // first field in the message, and finally rolls back the open
                                    // transaction.
                                    throw new Exception("Error at: " + StrArr[0]);
                                }

                                Record record = new Record();
                                record.RecordId = StrArr[0];
                                record.BranchId = Integer.parseInt(StrArr[1]);
                                record.VehicleNo = StrArr[2];
                                record.ChasisNo = StrArr[3];
                                record.Model = StrArr[4];
                                record.EngineNo = StrArr[5];
                                record.AgreementNo = StrArr[6];
                                record.CustomerName = StrArr[7];
                                record.CustomerAddress = StrArr[8];
                                record.Region = StrArr[9];
                                record.Area = StrArr[10];
                                record.Bucket = StrArr[11];
                                record.GV = StrArr[12];
                                record.OD = StrArr[13];
                                record.BranchNameImptd = StrArr[14];
                                record.Level1 = StrArr[15];
                                record.Level1ContactNos = StrArr[16];
                                record.Level2 = StrArr[17];
                                record.Level2ContactNos = StrArr[18];
                                record.Level3 = StrArr[19];
                                record.Level3ContactNos = StrArr[20];
                                record.Level4 = StrArr[21];
                                record.Level4ContactNos = StrArr[22];
                                record.Sec9Available = StrArr[23];
                                record.Sec17Available = StrArr[24];
                                record.TBRFlag = StrArr[25];
                                record.Seasoning = StrArr[26];
                                record.SenderMailId1 = StrArr[27];
                                record.SenderMailId2 = StrArr[28];
                                record.ExecutiveName = StrArr[29];
                                record.POS = StrArr[30];
                                record.TOSS = StrArr[31];
                                record.CustomerContactNos = StrArr[32];
                                record.Remark = StrArr[33];
                                // Boolean.parseBoolean gives true only for "true" in any letter
                                // case, and anything else, an empty field included, gives false.
                                record.IsReleased = Boolean.parseBoolean(StrArr[34]);
                                record.CreatedOn = StrArr[35];
                                record.ModifiedOn = StrArr[36];
                                records.add(record);

                                //BULK INSERT DATA INTO DATABASE
                                if (records.size() >= 5000) {
                                    db.BulkInsertRecords(records);
                                    records.clear();
                                }

                                //CALCULATE PROGRESS
                                RecordsSyncedCount++;
                                // The count comes from the file's first line. With a count of 200,
                                // record 2 gives exactly 1.0 and updates the bar, so updates come
                                // about once per percent.
                                double RecordsSyncProgress = RecordsSyncedCount * 100.0 / RecordsCount;
                                RecordsSyncProgress = Double.parseDouble(App.DecimalFormatProgress.format(RecordsSyncProgress));

                                if (RecordsSyncProgress % 1 == 0) {
                                    //WRITE RECORDS TO NOTIFICATION ALERT BAR
                                    String Message = String.format("Processing in progress (%.2f%%)", RecordsSyncProgress);

                                    NotifyCompatBuilder.setContentTitle(Message);
                                    NotifyCompatBuilder.setProgress(100, (int) RecordsSyncProgress, false);
                                    NotifyManagerCompat.notify(SYNC_FOREGROUND_SERVICE_NOTIFICATION_ID, NotifyCompatBuilder.build());

                                    //SEND BROADCAST
                                    Intent ResultIntent = new Intent();
                                    ResultIntent.setAction(getString(R.string.service_sync));
                                    ResultIntent.putExtra("ProgressType", "PROGRESS_DB");
                                    ResultIntent.putExtra("Progress", RecordsSyncProgress);
                                    ResultIntent.putExtra("Message", Message);
                                    sendBroadcast(ResultIntent);
                                }
                            }
                        } else {
                            // Same flow as the admin branch with the 8-field layout, where
                            // EngineNo is at index 5 and CustomerName at index 6.
                            while ((line = bufferedReader.readLine()) != null) {
                                //BREAK IF UPDATIONS COME INTERRUPTING RECORDS TASK
                                if (line.equals("Updations")) {
                                    break;
                                }

                                StrArr = line.split("\\|", 8);
                                Len = StrArr.length;
                                if (Len < 8) {
                                    throw new Exception("Error at: " + StrArr[0]);
                                }

                                Record record = new Record();
                                record.RecordId = StrArr[0];
                                record.BranchId = Integer.parseInt(StrArr[1]);
                                record.VehicleNo = StrArr[2];
                                record.ChasisNo = StrArr[3];
                                record.Model = StrArr[4];
                                record.EngineNo = StrArr[5];
                                record.CustomerName = StrArr[6];
                                record.IsReleased = Boolean.parseBoolean(StrArr[7]);
                                records.add(record);

                                //BULK INSERT DATA INTO DATABASE
                                if (records.size() >= 5000) {
                                    db.BulkInsertRecords(records);
                                    records.clear();
                                }

                                //CALCULATE PROGRESS
                                RecordsSyncedCount++;
                                double RecordsSyncProgress = RecordsSyncedCount * 100.0 / RecordsCount;
                                RecordsSyncProgress = Double.parseDouble(App.DecimalFormatProgress.format(RecordsSyncProgress));

                                if (RecordsSyncProgress % 1 == 0) {
                                    //WRITE RECORDS TO NOTIFICATION ALERT BAR
                                    String Message = String.format("Processing in progress (%.2f%%)", RecordsSyncProgress);

                                    NotifyCompatBuilder.setContentTitle(Message);
                                    NotifyCompatBuilder.setProgress(100, (int) RecordsSyncProgress, false);
                                    NotifyManagerCompat.notify(SYNC_FOREGROUND_SERVICE_NOTIFICATION_ID, NotifyCompatBuilder.build());

                                    //SEND BROADCAST
                                    Intent ResultIntent = new Intent();
                                    ResultIntent.setAction(getString(R.string.service_sync));
                                    ResultIntent.putExtra("ProgressType", "PROGRESS_DB");
                                    ResultIntent.putExtra("Progress", RecordsSyncProgress);
                                    ResultIntent.putExtra("Message", Message);
                                    sendBroadcast(ResultIntent);
                                }
                            }
                        }

                        // Writes the rows left after the last full batch, so 12000 rows are
                        // written as 5000 twice in the loop and 2000 here.
                        if (records.size() > 0) {
                            db.BulkInsertRecords(records);
                            records.clear();
                        }

                        // Updations runs to the end of the file. Each "RecordId|ModifiedOn" line
                        // updates an existing record, and lines without a pipe are skipped.
                        while ((line = bufferedReader.readLine()) != null) {
                            //PROCESS RELEASED RECORDS
                            //RecordId|ModifiedOn
                            StrArr = line.split("\\|", 2);
                            Len = StrArr.length;

                            if (Len < 2) {
                                continue;
                            }
                            String ID = StrArr[0];
                            String ModifiedOn = StrArr[1];

                            db.SetIsReleased(ID, ModifiedOn);
                        }

                        //SET LAST SYNC ON
                        db.SetLastSyncOn(LastSyncOnFromServer);

                        //COMMIT CHANGES
                        Database.setTransactionSuccessful();
                        // endTransaction after setTransactionSuccessful commits the changes, and
                        // the check in finally then finds no open transaction.
                        Database.endTransaction();

                        //DELETE TEMP FILE
                        downloadedFile.delete();
                    } else {
                        // Error branch: clears the flag, reports through a broadcast and the
                        // notification, and returns, and the finally block still deletes the temp
                        // file.
                        IsServiceRunning = false;

                        //STATUS 200 NOT RECEIVED FROM SERVER
                        String Message = String.format("Error occurred while downloading data.");

                        Intent ResultIntent = new Intent();
                        ResultIntent.setAction(getString(R.string.service_sync));
                        ResultIntent.putExtra("ProgressType", "PROGRESS_DOWNLOAD_ERROR");
                        ResultIntent.putExtra("Progress", 0d);
                        ResultIntent.putExtra("Message", Message);
                        sendBroadcast(ResultIntent);

                        // Tapping the notification opens StartupActivity with the same error type
                        // and message.
                        Intent StartUpActivityIntent = new Intent(getApplicationContext(), StartupActivity.class);
                        StartUpActivityIntent.putExtra("ProgressType", "PROGRESS_DOWNLOAD_ERROR");
                        StartUpActivityIntent.putExtra("Progress", 0);
                        StartUpActivityIntent.putExtra("Message", Message);
                        PendingIntent ActivityPendingIntent = GetPendingIntent(StartUpActivityIntent);

                        NotifyCompatBuilder.setContentTitle(Message);
                        NotifyCompatBuilder.setContentIntent(ActivityPendingIntent);
                        NotifyManagerCompat.notify(SYNC_FOREGROUND_SERVICE_NOTIFICATION_ID, NotifyCompatBuilder.build());
                        // Returning from inside the try still runs finally, and no transaction was
                        // opened on this path.
                        return;
                    }

                    //CHANGES COMMITED SUCCESSFULLY
                    IsServiceRunning = false;
                    // RecordsSyncedCount counts only lines from the Records section, not
                    // deletions, finances, branches or updations.
                    String Message = String.format("%d records downloaded successfully.", RecordsSyncedCount);

                    // Progress 100 with PROGRESS_DB_SUCCEED tells receivers that the data has been
                    // committed.
                    Intent ResultIntent = new Intent();
                    ResultIntent.setAction(getString(R.string.service_sync));
                    ResultIntent.putExtra("ProgressType", "PROGRESS_DB_SUCCEED");
                    ResultIntent.putExtra("Progress", 100d);
                    ResultIntent.putExtra("Message", Message);
                    sendBroadcast(ResultIntent);

                    //CREATE INTENT FOR PENDING ACTIVITY
                    Intent StartUpActivityIntent = new Intent(getApplicationContext(), StartupActivity.class);
                    StartUpActivityIntent.putExtra("ProgressType", "PROGRESS_DB_SUCCEED");
                    StartUpActivityIntent.putExtra("Progress", 100d);
                    StartUpActivityIntent.putExtra("Message", Message);

                    PendingIntent ActivityPendingIntent = GetPendingIntent(StartUpActivityIntent);

                    NotifyCompatBuilder.setContentTitle(Message);
                    NotifyCompatBuilder.setContentIntent(ActivityPendingIntent);
                    NotifyManagerCompat.notify(SYNC_FOREGROUND_SERVICE_NOTIFICATION_ID, NotifyCompatBuilder.build());
                }
            } catch (Exception ex) {
                // Any exception from the download, the parsing or the database ends up here, and
                // finally then rolls back an open transaction.
                IsServiceRunning = false;
                // The message is shown as it is, not used as a format, so a '%' in it is kept. An
                // exception with no message is shown by its class name.
                String Message = ex.getMessage() != null ? ex.getMessage() : ex.toString();

                Intent ResultIntent = new Intent();
                ResultIntent.setAction(getString(R.string.service_sync));
                ResultIntent.putExtra("ProgressType", "PROGRESS_DB_ERROR");
                ResultIntent.putExtra("Progress", 0d);
                ResultIntent.putExtra("Message", Message);
                sendBroadcast(ResultIntent);

                //CREATE INTENT FOR PENDING ACTIVITY
                Intent StartUpActivityIntent = new Intent(getApplicationContext(), StartupActivity.class);
                StartUpActivityIntent.putExtra("ProgressType", "PROGRESS_DB_ERROR");
                StartUpActivityIntent.putExtra("Progress", 0d);
                StartUpActivityIntent.putExtra("Message", Message);

                // Replaces the tap target so the notification opens StartupActivity with the
                // error.
                PendingIntent ActivityPendingIntent = GetPendingIntent(StartUpActivityIntent);

                NotifyCompatBuilder.setContentTitle(Message);
                NotifyCompatBuilder.setContentIntent(ActivityPendingIntent);
                NotifyManagerCompat.notify(SYNC_FOREGROUND_SERVICE_NOTIFICATION_ID, NotifyCompatBuilder.build());
            } finally {
                // A transaction still open here was not committed, so its changes are rolled back.
                if (Database != null && Database.inTransaction()) {
                    Database.endTransaction();
                }
                try {
                    if (bufferedReader != null) {
                        // Closing the reader also closes the file stream under it. A close failure
                        // is ignored, so the temp file is still deleted.
                        bufferedReader.close();
                    }
                } catch (IOException ignored) {
                }
                if (tempFile != null) {
                    // Deletes the download on every path. On success it was already deleted, and
                    // delete then just returns false.
                    tempFile.delete();
                }
            }
        }
    }
}
