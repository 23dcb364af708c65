/*
 * Keeps one WorkerThread polling the server while the service is marked running. The main-thread
 * callbacks onStartCommand and onDestroy only set the shared volatile flag, refresh the database
 * helper and start the thread. Each pass checks the signed-in user and then the network: a missing
 * or inactive user, or one with no subscription, ends the thread, and no network makes it wait one
 * minute and try again. A connected pass makes three Ion calls in order, blocking on each with
 * get(): the location update, one POST per stored VehicleDetailsView row, and the new-data check
 * whose answer is broadcast. Each connected pass ends with a five-minute wait on the thread's own
 * monitor, whether its requests succeed or throw.
 */
package quadatra.vras.sagar_associate_up_aligarh.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import quadatra.vras.sagar_associate_up_aligarh.App;
import quadatra.vras.sagar_associate_up_aligarh.R;
import quadatra.vras.sagar_associate_up_aligarh.models.AutoSync;
import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;
import quadatra.vras.sagar_associate_up_aligarh.models.VehicleDetailsView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.ion.HeadersResponse;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import java.util.List;

/**
 * Background service that repeats a cycle while IsServiceRunning is true. Each cycle reports the
 * live location, uploads stored vehicle detail views, and asks the server whether new vehicle data
 * exists. A start command launches a WorkerThread unless the last one still runs.
 */
public class CheckForNewDataService extends Service
{
    //SYNC, 5 minutes
    private int SYNC_DELAY = 1000 * 60 * 5;

    //SYNC, 1 minutes
    private int SYNC_CANCELED_DELAY = 1000 * 60 * 1;
    /**
     * Set true by onStartCommand and false by onDestroy. The worker reads it once per cycle, so a
     * stopped service ends its loop only after the current wait expires. It is volatile, so the
     * worker sees the change made on the main thread.
     */
    private volatile boolean IsServiceRunning;
    /**
     * Set on every start command before the worker is started, and Thread.start makes the value
     * visible to the new thread, so its first pass finds a non-null helper.
     */
    private DbHelper db;
    /**
     * Last worker started, kept so that a repeated start command can tell whether it still runs.
     */
    private WorkerThread Worker;

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null means the service cannot be bound and runs only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        db = DbHelper.getInstance(this);

        // The flag is set before the thread check, so a worker that is about to test the flag
        // keeps looping after a repeated start.
        IsServiceRunning = true;
        // A new thread is started only when no earlier one still loops, so one worker runs at a
        // time.
        if (Worker == null || !Worker.isAlive())
        {
            Worker = new WorkerThread();
            Worker.start();
        }
        // Returns the base Service's default start mode, which decides how the system treats the
        // service if its process is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy()
    {
        // No interrupt is sent, so a request that is already running also completes before the
        // worker sees the flag.
        IsServiceRunning = false;
        super.onDestroy();
    }

    /**
     * Runs the polling loop. As a non-static inner class it reads the service's flag, helper and
     * resources directly.
     */
    public class WorkerThread extends Thread
    {
        @Override
        public void run()
        {
            try
            {
                // The wait calls below need this monitor, or they throw
                // IllegalMonitorStateException, and each wait releases the monitor while it
                // sleeps.
                synchronized (this)
                {
                    while (IsServiceRunning)
                    {
                        //CHECK IF USER IS AVAILABLE OR USER IS NULL
                        if (App.GetSignedAppUser(getApplicationContext()) == null || App.GetSignedAppUser(getApplicationContext()).IsActive == false ||
                                App.GetSignedAppUser(getApplicationContext()).ActiveSubscription == null)
                        {
                            // Breaking ends run and the thread, so the next start command sees
                            // isAlive() false and starts a new worker.
                            break;
                        }

                        //CHECK FOR NETWORK
                        if (!App.IsNetworkAvailable(getApplicationContext()))
                        {
                            // Waits 60000 ms, and continue then re-checks the flag and the user
                            // before it tries the network again, without the five-minute wait.
                            wait(SYNC_CANCELED_DELAY);
                            continue;
                        }

                        //RUN GPS TRACKING CODE AND SYNC CODE
                        try
                        {
                            //UPDATE LIVE LOCATIONS
                            long Difference = System.currentTimeMillis() - App.LocationTime;
                            // The resource is compared directly with the millisecond age of
                            // App.LocationTime, so it is read as milliseconds.
                            int ExpireInterval = getResources().getInteger(R.integer.LOCATION_EXPIRE_INTERVAL);
                            double Latitude = App.Latitude, Longitude = App.Longitude;
                            // A fix older than the interval is sent as 0,0 instead of stale
                            // coordinates, and a fix exactly as old as the interval is still sent.
                            if (Difference > ExpireInterval)
                            {
                                Latitude = 0;
                                Longitude = 0;
                            }
                            // get() blocks this worker until the reply arrives, so the three
                            // requests of a cycle run one after another, and %s puts the
                            // coordinates into the query.
                            Response<JsonObject> ResultResponse =
                                    Ion.with(getApplicationContext()).load("GET", getString(R.string.api_base_url) + String.format("api/AppUsers/UpdateLiveLocations?Latitude=%s&Longitude=%s", Latitude, Longitude))
                                            .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                                            .asJsonObject().withResponse().get();
                            HeadersResponse ResultHeaders = ResultResponse.getHeaders();

                            //UPLOAD VEHICLE DETAILS VIEWS AND DELETE EACH ROW AFTER SUCCESSFULL RESPONSE
                            List<VehicleDetailsView> VehicleDetailsViews = db.GetVehicleDetailsViews();
                            // The size is read once before the loop, so rows stored while the loop
                            // runs are posted in the next cycle.
                            for (int i = 0, VehicleDetailsViewsLen = VehicleDetailsViews.size(); i < VehicleDetailsViewsLen; i++)
                            {
                                VehicleDetailsView VehicleDetailsViews_i = VehicleDetailsViews.get(i);

                                JsonObject VehicleDetailsViewJsonObject = new JsonObject();
                                VehicleDetailsViewJsonObject.addProperty("VehicleDetailsViewId", VehicleDetailsViews_i.VehicleDetailsViewId);
                                VehicleDetailsViewJsonObject.addProperty("VehicleNo", VehicleDetailsViews_i.VehicleNo);
                                VehicleDetailsViewJsonObject.addProperty("ChasisNo", VehicleDetailsViews_i.ChasisNo);
                                VehicleDetailsViewJsonObject.addProperty("Model", VehicleDetailsViews_i.Model);
                                VehicleDetailsViewJsonObject.addProperty("Latitude", VehicleDetailsViews_i.Latitude);
                                VehicleDetailsViewJsonObject.addProperty("Longitude", VehicleDetailsViews_i.Longitude);
                                VehicleDetailsViewJsonObject.addProperty("ViewedOn", VehicleDetailsViews_i.ViewedOn);

                                Response<JsonObject> Result = Ion.with(getApplicationContext()).load("POST", getString(R.string.api_base_url) + "api/VehicleDetailsViews/CreateVehicleDetailsView")
                                        .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                                        .setJsonObjectBody(VehicleDetailsViewJsonObject)
                                        .asJsonObject().withResponse().get();

                                HeadersResponse Head = Result.getHeaders();
                                // Only a 200 reply deletes the row, so any other status keeps it
                                // to be posted again next cycle. An exception ends the cycle's try
                                // block and skips the sync check.
                                if (Head.code() == 200)
                                {
                                    db.DeleteVehicleDetailsView(VehicleDetailsViews_i.VehicleDetailsViewId);
                                }
                                // Pauses 50 ms between posts, releasing the monitor while it
                                // waits.
                                wait(50);
                            }

                            //CALL SYNC API TO CHECK IF VEHICLES DATA HAS UPDATE
                            String LastSyncOn = db.GetLastSyncOn();
                            // The stored LastSyncOn goes in the query for the server to check
                            // against, and the TypeToken parses the reply into AutoSync.
                            Response<AutoSync> AutoSyncResponse = Ion.with(getApplicationContext())
                                    .load(getString(R.string.api_base_url) + "api/Sync/GetIsNewDataAvailable")
                                    .addQuery("LastSyncOn", LastSyncOn)
                                    .addHeader("Authorization", App.GetSignedAppUser(getApplicationContext()).GetBearerToken())
                                    .as(new TypeToken<AutoSync>()
                                    {
                                    })
                                    .withResponse().get();
                            HeadersResponse Head = AutoSyncResponse.getHeaders();
                            // Only a 200 reply is broadcast. Any other status is dropped without
                            // notice, and the loop goes on to its wait.
                            if (Head.code() == 200)
                            {
                                AutoSync Sync = AutoSyncResponse.getResult();

                                //SEND BROADCAST
                                Intent ResultIntent = new Intent();
                                // Receivers registered for this action get the account flags and
                                // the firm fields as extras.
                                ResultIntent.setAction(getString(R.string.service_check_for_new_data));
                                ResultIntent.putExtra("IsNewDataAvailable", Sync.IsNewDataAvailable);
                                ResultIntent.putExtra("IsActive", Sync.IsActive);
                                ResultIntent.putExtra("IsAdmin", Sync.IsAdmin);
                                ResultIntent.putExtra("StrictGPS", Sync.StrictGPS);
                                ResultIntent.putExtra("SearchSelectedFinances", Sync.SearchSelectedFinances);
                                ResultIntent.putExtra("MDeviceId", Sync.MDeviceId);
                                ResultIntent.putExtra("FirmName", Sync.Firm.FirmName);
                                ResultIntent.putExtra("Address", Sync.Firm.Address);
                                ResultIntent.putExtra("ContactNos", Sync.Firm.ContactNos);
                                ResultIntent.putExtra("FeedbackPortalFirmId", Sync.Firm.FeedbackPortalFirmId);
                                ResultIntent.putExtra("AllowViewFinance", Sync.AllowViewFinance);
                                sendBroadcast(ResultIntent);
                            }
                        }
                        catch (Exception e)
                        {
                        }

                        //WAIT
                        wait(SYNC_DELAY);
                    }
                }
            }
            catch (InterruptedException ex)
            {
                // Restores the interrupt flag that wait cleared, so code checking the thread's
                // state still sees it. run then returns and the thread ends.
                Thread.currentThread().interrupt();
            }


        }
    }
}
