/*
 * Keeps the app's local SQLite store: a single shared helper opens one database file, builds the
 * schema on a fresh install, migrates files of version 1, and exposes the reads and writes for
 * users, settings, firms, finances, branches, records, sync state and viewed vehicles. Tables such
 * as SignedAppUser, AppSettings and SyncDetails are read through LIMIT 1 and written by updates
 * without a WHERE clause or by delete-then-insert, so each is treated as holding one row.
 * Finances, Branches and Records are loaded in batches inside transactions. Every getter maps
 * cursor columns by position, so the column order in the CREATE statements is a contract that
 * onCreate, onUpgrade and the getters must share. Vehicle and chassis values read back, and search
 * terms before they are compared, pass through App.GetReverseString, with vehicle numbers also
 * passed through App.GetVehicleNoFromSearchableFormat for display.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import quadatra.vras.sagar_associate_up_aligarh.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// This Helper Class is to make a Local SQLite Database.
//  Tables created in Local Database are as following
//  1) Firm (This table stores Firm information where it will include its Name, Address and ContactNos.)
//  2) SignedAppUser (This table stores all the information of Current Logged In User, one row per DB)
//  3) ActiveSubscription (This table stores all the information of activated Subscription Details)
//  4) Finances (This table stores all the Finance Details.)
//  5) Branches (This table stores all the Branch Details.)
//  6) Records (This table stores all the Record Details.)
//  7) SyncDetails (This table stores info about last successful sync.)
//  8) VehicleDetailsViews (This table stores all the information of vehicle which is viewed by user.)
//  9) AppSettings (All settings that is stored in this database are as follows,)
//          - Two Colum List
//          - View Vehicle Numbers in Hyphenated Format
//          - Offline Vehicle Search
//          - Keep Search Filter Term when returning to Main List
//          - Scroll to Top of the List after performing a new Search.
public class DbHelper extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper: when the stored file has a lower version, onUpgrade runs on
     * first open, and onUpgrade only has a branch for version 1, so raising this value needs a
     * matching migration there.
     */
    public static final int DB_VERSION = 2;

    /**
     * Holds the context from the first getInstance call; GetRecordsDetails passes it to
     * App.GetSignedAppUser to decide which column set to load.
     */
    public Context _Context = null;

    /**
     * Private, so the helper is only made through getInstance; the file name and version given
     * here decide which file opens and whether onCreate or onUpgrade runs on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    private DbHelper(Context context) {
        super(context, "quadatra_vras.db", null, DB_VERSION);
        _Context = context;
    }

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance also sees a fully
     * constructed helper, not a partly built one.
     */
    private static volatile DbHelper _DbHelper = null;

    /**
     * Double-checked locking: the outer check skips the lock once the helper exists, and the inner
     * check stops two threads that both saw null from each building a helper. Only the context of
     * the very first call is stored; contexts passed later are ignored.
     */
    public static DbHelper getInstance(Context context) {
        if (_DbHelper == null) {
            synchronized (DbHelper.class) {
                if(_DbHelper == null) {
                    _DbHelper = new DbHelper(context);
                }
            }
        }
        return _DbHelper;
    }

    // On Creating this Database it will create these Tables and also set default value in AppSettings and in SyncDetails table.
    @Override
    public void onCreate(SQLiteDatabase db) {

        // One variable is pointed at a fresh ContentValues for each seeded table, so columns put
        // for one insert never leak into the next table's insert.
        ContentValues values;

        // For checking Last Sync On
        db.execSQL("CREATE TABLE SyncDetails (" +
                "LastSyncOn TEXT)");
        // Seeds the single SyncDetails row. SetLastSyncOn and ClearAllData only ever update it and
        // never insert, so without this row a stored sync time would be lost. The literal must
        // stay equal to the fallback in GetLastSyncOn and the reset value in ClearAllData.
        values = new ContentValues();
        values.put("LastSyncOn", "2001-01-01T00:00:00.00");
        db.insert("SyncDetails", null, values);


        // For Stating Settings of List
        String AppSettingsTableString = "CREATE TABLE AppSettings (TwoColumnsList int," +
                                                                "HyphenatedVRN int," +
                                                                "OfflineSearch int," +
                                                                "KeepFilterTermOnSearch int," +
                                                                "ScrollToTopOnSearch int";

        // The column list string is built without its closing parenthesis, which is appended here.
        // Its order fixes cursor positions 0 to 4 that GetSettings reads.
        db.execSQL(AppSettingsTableString +")");
        // Seeds the only AppSettings row with defaults of 1 for TwoColumnsList, HyphenatedVRN and
        // ScrollToTopOnSearch and 0 for OfflineSearch and KeepFilterTermOnSearch. The setters
        // below update this row and never insert one.
        values = new ContentValues();
        values.put("TwoColumnsList", 1);
        values.put("HyphenatedVRN", 1);
        values.put("OfflineSearch", 0);
        values.put("KeepFilterTermOnSearch", 0);
        values.put("ScrollToTopOnSearch", 1);
        db.insert("AppSettings", null, values);

        // For storing Firm
        db.execSQL("CREATE TABLE Firm (FirmName TEXT," +
                                        "Address TEXT," +
                                        "ContactNos TEXT," +
                                        "FeedbackPortalFirmId INTEGER DEFAULT 0" +
            ")");


        // For Authenticating User
        String signedDetailsTableString = "CREATE TABLE SignedAppUser (AppUserId INTEGER," +
                                                                "MobileNo TEXT,"+
                                                                "IsActive INTEGER,"+
                                                                "IsAdmin INTEGER," +
                                                                "StrictGPS INTEGER," +
                                                                "SearchSelectedFinances INTEGER," +
                                                                "FirstName TEXT," +
                                                                "MiddleName TEXT," +
                                                                "LastName TEXT," +
                                                                "State TEXT," +
                                                                "District TEXT," +
                                                                "Tehsil TEXT," +
                                                                "Village TEXT," +
                                                                "Pincode INTEGER," +
                                                                "Address TEXT," +
                                                                "ProfileImage TEXT," +
                                                                "Token TEXT," +
                                                                "AllowViewFinance INTEGER";
        // This order defines cursor positions 0 to 17 read by GetLoggedDetails, with StrictGPS and
        // SearchSelectedFinances at 4 and 5; onUpgrade rebuilds the table with the identical list
        // so fresh and upgraded files read the same.
        db.execSQL(signedDetailsTableString + ")");

        String subscriptionDetailsTable = "CREATE TABLE ActiveSubscription (SubscriptionId INTEGER," +
                "AppUserId INTEGER," +
                "Price REAL," +
                "FromDate TEXT," +
                "ToDate TEXT," +
                "CreatedOn TEXT";
        // No primary key, so InsertLoggedDetails empties the table before each insert to keep one
        // row; the order gives positions 0 to 5 read by GetLoggedDetails.
        db.execSQL(subscriptionDetailsTable + ")");


        // For Storing Finance in Database
        db.execSQL("CREATE TABLE Finances (FinanceId INTEGER,"+
                "FinanceName	TEXT,"+
                "CreatedOn	TEXT,"+
                "ModifiedOn	TEXT," +
                "PRIMARY KEY(FinanceId))");


        // For Storing Branch in Database
        db.execSQL("CREATE TABLE Branches (BranchId INTEGER,"+
                "BranchName TEXT,"+
                "FinanceId INTEGER,"+
                "FirstContactDetails TEXT,"+
                "SecondContactDetails TEXT,"+
                "ThirdContactDetails TEXT," +
                "Address TEXT," +
                "UploadedOn TEXT,"+
                "CreatedOn TEXT," +
                "ModifiedOn TEXT," +
                "PRIMARY KEY(BranchId))");



        // For Storing the Details of Records
        String recordDetailsTableString = "CREATE TABLE Records (RecordId	TEXT,"+
                "BranchId	INTEGER,"+
                "VehicleNo TEXT COLLATE NOCASE,"+
                "ChasisNo	TEXT COLLATE NOCASE,"+
                "Model TEXT,"+
                "EngineNo	TEXT," +
                "AgreementNo TEXT,"+
                "CustomerName TEXT,"+
                "CustomerAddress TEXT,"+
                "Region TEXT,"+
                "Area TEXT,"+
                "Bucket TEXT,"+
                "GV TEXT,"+
                "OD TEXT,"+
                "BranchNameImptd TEXT,"+
                "Level1 TEXT,"+
                "Level1ContactNo TEXT,"+
                "Level2 TEXT,"+
                "Level2ContactNo TEXT,"+
                "Level3 TEXT,"+
                "Level3ContactNo TEXT,"+
                "Level4 TEXT,"+
                "Level4ContactNo TEXT,"+
                "Sec9Available TEXT,"+
                "Sec17Available TEXT,"+
                "TBRFlag TEXT,"+
                "Seasoning TEXT,"+
                "SenderMailId1 TEXT,"+
                "SenderMailId2 TEXT,"+
                "ExecutiveName TEXT,"+
                "POS TEXT,"+
                "TOSS TEXT,"+
                "CustomerContactNos TEXT,"+
                "Remark TEXT,"+
                "IsReleased INTEGER,"+
                "CreatedOn TEXT,"+
                "ModifiedOn TEXT," +
                "PRIMARY KEY(RecordId))";
        // RecordId is the primary key, so a second row with the same id cannot be stored. NOCASE
        // on VehicleNo and ChasisNo makes comparisons on those columns ignore ASCII letter case.
        db.execSQL(recordDetailsTableString);

        // Both indexes use the same NOCASE collation as the columns and as the BETWEEN query in
        // GetRecordsByTerm, which lets that prefix range be looked up in the index rather than by
        // reading every record.
        db.execSQL("CREATE INDEX IX_Records_VehicleNo ON Records (VehicleNo COLLATE NOCASE);");
        db.execSQL("CREATE INDEX IX_Records_ChasisNo ON Records (ChasisNo COLLATE NOCASE);");

        // Creating Viewed View Table
        String viewedVehicleDetailsTableString = "CREATE TABLE VehicleDetailsViews (VehicleDetailsViewId	TEXT,"+
                "VehicleNo	TEXT,"+
                "ChasisNo TEXT,"+
                "Model TEXT," +
                "Latitude REAL,"+
                "Longitude	REAL,"+
                "ViewedOn TEXT," +
                "PRIMARY KEY(VehicleDetailsViewId))";
        // VehicleDetailsViewId is the primary key, so inserting a view whose id is already stored
        // adds no second row.
        db.execSQL(viewedVehicleDetailsTableString);

    }

    /**
     * Only a file at version 1 is migrated. SQLiteOpenHelper runs this inside one transaction
     * together with the version change, so an exception here rolls everything back and the file
     * stays at version 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        // Upgrade SignedAppUser with StrictGPS
        if(oldVersion == 1) {

            // The signed-in row is copied out before the table is dropped so the user stays logged
            // in after the upgrade. The indices read here follow the table as it exists before the
            // drop, which has neither StrictGPS nor SearchSelectedFinances.
            Cursor cursor = database.rawQuery("select * from SignedAppUser LIMIT 1", null);
            // If a user row exists, all 16 old values are copied into locals first, because after
            // the DROP neither the cursor nor the table can supply them.
            if (cursor.moveToNext()) {
                int appUserId = cursor.getInt(0);
                String mobileNo = cursor.getString(1);
                int isActive = cursor.getInt(2);
                int isAdmin = cursor.getInt(3);
                String firstName = cursor.getString(4);
                String middleName = cursor.getString(5);
                String lastName = cursor.getString(6);
                String state = cursor.getString(7);
                String appUserDistrict = cursor.getString(8);
                String tehsil = cursor.getString(9);
                String village = cursor.getString(10);
                int pincode = cursor.getInt(11);
                String address = cursor.getString(12);
                String profileImage = cursor.getString(13);
                String token = cursor.getString(14);
                int allowViewFinance = cursor.getInt(15);

                // Closed before the DROP so no cursor is left open on the table being removed.
                cursor.close();

                // The table is dropped and rebuilt rather than altered because the two new columns
                // sit at positions 4 and 5; ALTER TABLE ADD COLUMN would only append them at the
                // end, leaving the later columns at positions GetLoggedDetails does not expect.
                database.execSQL("DROP TABLE SignedAppUser");

                String signedDetailsTableString = "CREATE TABLE SignedAppUser (AppUserId INTEGER," +
                        "MobileNo TEXT," +
                        "IsActive INTEGER," +
                        "IsAdmin INTEGER," +
                        "StrictGPS INTEGER," +
                        "SearchSelectedFinances INTEGER," +
                        "FirstName TEXT," +
                        "MiddleName TEXT," +
                        "LastName TEXT," +
                        "State TEXT," +
                        "District TEXT," +
                        "Tehsil TEXT," +
                        "Village TEXT," +
                        "Pincode INTEGER," +
                        "Address TEXT," +
                        "ProfileImage TEXT," +
                        "Token TEXT," +
                        "AllowViewFinance INTEGER";
                // Same column list as in onCreate, so an upgraded file ends with the same
                // positions as a fresh one.
                database.execSQL(signedDetailsTableString + ")");

                // The carried-over user keeps all old values; the two new flags start at 0, read
                // as false by GetLoggedDetails, until SetUserRights or InsertLoggedDetails writes
                // them.
                ContentValues values = new ContentValues();
                values.put("AppUserId", appUserId);
                values.put("MobileNo", mobileNo);
                values.put("IsActive", isActive);
                values.put("IsAdmin", isAdmin);
                values.put("StrictGPS", 0);
                values.put("SearchSelectedFinances", 0);
                values.put("FirstName", firstName);
                values.put("MiddleName", middleName);
                values.put("LastName", lastName);
                values.put("State", state);
                values.put("District", appUserDistrict);
                values.put("Tehsil", tehsil);
                values.put("Village", village);
                values.put("Pincode", pincode);
                values.put("Address", address);
                values.put("ProfileImage", profileImage);
                values.put("Token", token);
                values.put("AllowViewFinance", allowViewFinance);

                database.insert("SignedAppUser", null, values);
            } else {

                // With no signed-in row nothing is copied; the cursor is still closed and the
                // table rebuilt empty, so both branches leave the version 2 schema.
                cursor.close();
                database.execSQL("DROP TABLE SignedAppUser");

                String signedDetailsTableString = "CREATE TABLE SignedAppUser (AppUserId INTEGER," +
                        "MobileNo TEXT," +
                        "IsActive INTEGER," +
                        "IsAdmin INTEGER," +
                        "StrictGPS INTEGER," +
                        "SearchSelectedFinances INTEGER," +
                        "FirstName TEXT," +
                        "MiddleName TEXT," +
                        "LastName TEXT," +
                        "State TEXT," +
                        "District TEXT," +
                        "Tehsil TEXT," +
                        "Village TEXT," +
                        "Pincode INTEGER," +
                        "Address TEXT," +
                        "ProfileImage TEXT," +
                        "Token TEXT," +
                        "AllowViewFinance INTEGER";

                database.execSQL(signedDetailsTableString + ")");
            }

            // Runs in both branches. Appending is enough here because FeedbackPortalFirmId is also
            // the last Firm column in onCreate, so GetFirm's position 3 matches either way, and
            // existing firm rows take the default 0.
            database.execSQL("ALTER TABLE Firm ADD COLUMN FeedbackPortalFirmId INTEGER DEFAULT 0;");
        }
    }

    /**
     * Reads one Firm row through LIMIT 1 with no ORDER BY; the loop body returns on its first
     * pass, so it acts as an if. An empty table gives null.
     */
    public Firm GetFirm() {
        // Like the other getters, this opens the writable database, so the first call made on a
        // new or old file is what runs onCreate or onUpgrade.
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from Firm LIMIT 1", null);
        while (cursor.moveToNext()) {

            Firm firm = new Firm();
            firm.FirmName = cursor.getString(0);
            firm.Address = cursor.getString(1);
            firm.ContactNos = cursor.getString(2);
            firm.FeedbackPortalFirmId = cursor.getInt(3);

            cursor.close();
            return firm;
        }

        cursor.close();
        return null;
    }

    // Get Setting from Database
    public AppSettings GetSettings() {

        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery("select * from AppSettings LIMIT 1", null);

        while (cursor.moveToNext()) {
            AppSettings appSettings = new AppSettings();

            // Positions 0 to 4 follow the AppSettings CREATE order. Each stored int turns into a
            // boolean through != 0, so 1 gives true, 0 gives false and any other nonzero value
            // also gives true.
            int _TwoColumnsList = cursor.getInt(0);
            int _HyphenatedVRN = cursor.getInt(1);
            int _OfflineSearch = cursor.getInt(2);
            int _KeepFilterTermOnSearch = cursor.getInt(3);
            int _ScrollToTopOnSearch = cursor.getInt(4);

            appSettings.TwoColumnsList = _TwoColumnsList != 0;
            appSettings.HyphenatedVRN = _HyphenatedVRN != 0;
            appSettings.OfflineSearch = _OfflineSearch != 0;
            appSettings.KeepFilterTermOnSearch = _KeepFilterTermOnSearch != 0;
            appSettings.ScrollToTopOnSearch = _ScrollToTopOnSearch != 0;
            cursor.close();
            return appSettings;
        }

        // Null when AppSettings holds no row; onCreate seeds one and no method here deletes it.
        cursor.close();
        return null;
    }

    // Setting Two Colum List Settings.
    public void SetSettings_TwoColumnsList(boolean _TwoColumnsList) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("TwoColumnsList", _TwoColumnsList ? 1 : 0);

        // Update with no WHERE clause, so every AppSettings row takes the new value; on the single
        // seeded row that is the one setting, and on an empty table nothing is written.
        db.update("AppSettings", values, null, null);
    }

    // Setting Hyphenated VRN Settings.
    public void SetSettings_HyphenatedVRN(boolean _HyphenatedVRN) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        // Same single-row update pattern; true is stored as 1 and false as 0, matching the != 0
        // test in GetSettings.
        values.put("HyphenatedVRN", _HyphenatedVRN ? 1 : 0);

        db.update("AppSettings", values, null, null);
    }

    // Setting Offline Search Settings.
    public void SetSettings_OfflineSearch(boolean _OfflineSearch) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        // Written as 1 or 0 to every AppSettings row, like the other settings setters.
        values.put("OfflineSearch", _OfflineSearch ? 1 : 0);

        db.update("AppSettings", values, null, null);
    }

    // Setting Keep Filter Settings.
    public void SetSettings_KeepFilterTermOnSearch(boolean _KeepFilterTermOnSearch) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        // Written as 1 or 0 to every AppSettings row, like the other settings setters.
        values.put("KeepFilterTermOnSearch", _KeepFilterTermOnSearch ? 1 : 0);

        db.update("AppSettings", values, null, null);
    }

    // Setting Scroll To Top On Search Settings.
    public void SetSettings_ScrollToTopOnSearch(boolean _ScrollToTopOnSearch) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        // Written as 1 or 0 to every AppSettings row, like the other settings setters.
        values.put("ScrollToTopOnSearch", _ScrollToTopOnSearch ? 1 : 0);

        db.update("AppSettings", values, null, null);
    }

    /**
     * Always adds a new row, even when one is already stored; GetFirm reads a single row through
     * LIMIT 1 with no ORDER BY.
     */
    public void InsertFirm(Firm firm) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("FirmName", firm.FirmName);
        values.put("Address", firm.Address);
        values.put("ContactNos", firm.ContactNos);
        values.put("FeedbackPortalFirmId", firm.FeedbackPortalFirmId);

        db.insert("Firm", null, values);
    }

    /**
     * Overwrites every Firm row with the same values and writes nothing on an empty table, so a
     * first firm has to be stored through InsertFirm.
     */
    public void SetFirm(Firm firm) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("FirmName", firm.FirmName);
        values.put("Address", firm.Address);
        values.put("ContactNos", firm.ContactNos);
        values.put("FeedbackPortalFirmId", firm.FeedbackPortalFirmId);

        db.update("Firm", values, null, null);
    }

    /**
     * Updates only the rights columns of every SignedAppUser row, which InsertLoggedDetails keeps
     * to at most one, and leaves profile, token and id untouched. Boolean values are bound as 1 or
     * 0, matching the > 0 tests in GetLoggedDetails.
     */
    public void SetUserRights(boolean _IsActive, boolean _IsAdmin, boolean _StrictGPS, boolean _SearchSelectedFinances, boolean _AllowViewFinanceContact) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("IsActive", _IsActive);
        values.put("IsAdmin", _IsAdmin);
        values.put("StrictGPS", _StrictGPS);
        values.put("SearchSelectedFinances", _SearchSelectedFinances);
        values.put("AllowViewFinance", _AllowViewFinanceContact);

        db.update("SignedAppUser", values, null, null);
    }

    // Save Authenticated User Details
    public void InsertLoggedDetails(SignedAppUser signedAppUser) {

        SQLiteDatabase db = getWritableDatabase();
        // All user values are gathered before anything is deleted, so the table is only touched
        // once the new row is ready.
        ContentValues values = new ContentValues();

        values.put("AppUserId", signedAppUser.AppUserId);
        values.put("MobileNo", signedAppUser.MobileNo);
        values.put("IsActive", signedAppUser.IsActive);
        values.put("IsAdmin", signedAppUser.IsAdmin);
        values.put("StrictGPS", signedAppUser.StrictGPS);
        values.put("SearchSelectedFinances", signedAppUser.SearchSelectedFinances);
        values.put("FirstName", signedAppUser.FirstName);
        values.put("MiddleName", signedAppUser.MiddleName);
        values.put("LastName", signedAppUser.LastName);
        values.put("State", signedAppUser.State);
        values.put("District", signedAppUser.District);
        values.put("Tehsil", signedAppUser.Tehsil);
        values.put("Village", signedAppUser.Village);
        values.put("Pincode", signedAppUser.Pincode);
        values.put("Address", signedAppUser.Address);
        values.put("ProfileImage", signedAppUser.ProfileImage);
        values.put("Token", signedAppUser.Token);
        values.put("AllowViewFinance", signedAppUser.AllowViewFinance);

        // Deleting every row before the insert keeps SignedAppUser to a single row, which
        // GetLoggedDetails reads through LIMIT 1.
        db.delete("SignedAppUser", null, null);
        db.insert("SignedAppUser", null, values);

        // The same ContentValues is reused for the subscription; clearing it keeps user keys such
        // as FirstName out of the ActiveSubscription insert, where columns the table lacks would
        // make the insert fail.
        values.clear();

        // Any stored subscription is removed before the null check, so a user without
        // ActiveSubscription leaves the table empty and GetLoggedDetails then sets no subscription
        // on the user it returns.
        db.delete("ActiveSubscription", null, null);

        Subscription subscription = signedAppUser.ActiveSubscription;

        if(subscription == null) {
            return;
        }

        values.put("SubscriptionId", subscription.SubscriptionId);
        values.put("AppUserId", subscription.AppUserId);
        values.put("Price", subscription.Price);
        values.put("FromDate", subscription.FromDate);
        values.put("ToDate", subscription.ToDate);
        values.put("CreatedOn", subscription.CreatedOn);

        db.insert("ActiveSubscription", null, values);

    }

    // Get Authenticated User Details
    public SignedAppUser GetLoggedDetails() {
        // Reads the one signed-in user and attaches the stored subscription, if any, from a second
        // query.
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery("select * from SignedAppUser LIMIT 1", null);

        while (cursor.moveToNext()) {
            SignedAppUser signedAppUser = new SignedAppUser();

            // Positions 0 to 17 follow the SignedAppUser order shared by onCreate and onUpgrade.
            // Flags stored as integers become true when greater than 0, so 1 gives true and 0 or a
            // negative value gives false.
            signedAppUser.AppUserId = cursor.getInt(0);
            signedAppUser.MobileNo = cursor.getString(1);
            signedAppUser.IsActive = cursor.getInt(2) > 0;
            signedAppUser.IsAdmin = cursor.getInt(3) > 0;
            signedAppUser.StrictGPS = cursor.getInt(4) > 0;
            signedAppUser.SearchSelectedFinances = cursor.getInt(5) > 0;
            signedAppUser.FirstName = cursor.getString(6);
            signedAppUser.MiddleName = cursor.getString(7);
            signedAppUser.LastName = cursor.getString(8);
            signedAppUser.State = cursor.getString(9);
            signedAppUser.District = cursor.getString(10);
            signedAppUser.Tehsil = cursor.getString(11);
            signedAppUser.Village = cursor.getString(12);
            signedAppUser.Pincode = cursor.getInt(13);
            signedAppUser.Address = cursor.getString(14);
            signedAppUser.ProfileImage = cursor.getString(15);
            signedAppUser.Token = cursor.getString(16);
            signedAppUser.AllowViewFinance = cursor.getInt(17) > 0;

            // The user cursor is closed before the subscription query opens a second cursor.
            cursor.close();

            Cursor subscriptionCursor = db.rawQuery("select * from ActiveSubscription LIMIT 1", null);

            // LIMIT 1 lets this loop run at most once; positions 0 to 5 follow the
            // ActiveSubscription CREATE order.
            while (subscriptionCursor.moveToNext()) {
                Subscription subscription = new Subscription();

                subscription.SubscriptionId = subscriptionCursor.getInt(0);
                subscription.AppUserId = subscriptionCursor.getInt(1);
                subscription.Price = subscriptionCursor.getDouble(2);
                subscription.FromDate = subscriptionCursor.getString(3);
                subscription.ToDate = subscriptionCursor.getString(4);
                subscription.CreatedOn = subscriptionCursor.getString(5);

                signedAppUser.ActiveSubscription = subscription;
            }

            subscriptionCursor.close();
            return signedAppUser;
        }

        // No SignedAppUser row gives null, as on a fresh database or after ClearAllData.
        cursor.close();
        return null;
    }

    // Bulk Insert Or Update in Finance Table.
    public void BulkInsertFinances(List<Finance> finances) {
        // Saves a batch of finances in one transaction, so the whole list is committed together.
        // If anything in the try block throws, including a null list in the for-each, the
        // exception is printed and the transaction ends without being marked successful, so every
        // change made by this call is rolled back and the method still returns normally.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // One ContentValues is reused for every finance; each pass puts the same four keys, so
            // every value from the previous row is overwritten and nothing carries over.
            ContentValues values = new ContentValues();
            for (Finance finance : finances) {
                values.put("FinanceId", finance.FinanceId);
                values.put("FinanceName", finance.FinanceName);
                values.put("CreatedOn", finance.CreatedOn);
                values.put("ModifiedOn", finance.ModifiedOn);

                // Deleting by id before inserting acts as an upsert: the insert then never meets
                // an existing FinanceId primary key, so a finance already stored is replaced by
                // the incoming one, and a new one is simply added.
                db.delete("Finances", "FinanceId=?", new String[]{String.valueOf(finance.FinanceId)});
                db.insert("Finances", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    // Bulk Insert Or Update in Branch Table.
    public void BulkInsertBranches(List<Branch> branches) {
        // Saves a batch of branches in one transaction with the same rollback-on-exception
        // behaviour as BulkInsertFinances.
        SQLiteDatabase db = getWritableDatabase();

        db.beginTransaction();

        try {

            // Reused across branches; all ten keys are put on every pass, so no value from a
            // previous branch remains.
            ContentValues values = new ContentValues();
            for (Branch branch : branches) {
                values.put("BranchId", branch.BranchId);
                values.put("BranchName", branch.BranchName);
                values.put("FinanceId", branch.FinanceId);
                values.put("FirstContactDetails", branch.FirstContactDetails);
                values.put("SecondContactDetails", branch.SecondContactDetails);
                values.put("ThirdContactDetails", branch.ThirdContactDetails);
                values.put("Address", branch.Address);
                values.put("UploadedOn", branch.UploadedOn);
                values.put("CreatedOn", branch.CreatedOn);
                values.put("ModifiedOn", branch.ModifiedOn);

                // Delete-then-insert by BranchId replaces a branch already stored instead of
                // hitting the primary key; the branch's records in Records are left alone.
                db.delete("Branches", "BranchId=?", new String[]{String.valueOf(branch.BranchId)});
                db.insert("Branches", null, values);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    // Bulk Insert in Records Table.
    public void BulkInsertRecords(List<Record> records) {
        // Adds a batch of records in one transaction, with the same rollback when the try block
        // throws. Unlike finances and branches, no row is deleted first.
        SQLiteDatabase db = getWritableDatabase();

        db.beginTransaction();

        try {

            // Reused across records; every key is put on each pass, so values never carry over
            // from the previous record.
            ContentValues values = new ContentValues();
            for (Record record : records) {
                values.put("RecordId", record.RecordId);
                values.put("BranchId", record.BranchId);
                values.put("VehicleNo", record.VehicleNo);
                values.put("ChasisNo", record.ChasisNo);
                values.put("Model", record.Model);
                values.put("EngineNo", record.EngineNo);
                values.put("AgreementNo", record.AgreementNo);
                values.put("CustomerName", record.CustomerName);
                values.put("CustomerAddress", record.CustomerAddress);
                values.put("Region", record.Region);
                values.put("Area", record.Area);
                values.put("Bucket", record.Bucket);
                values.put("GV", record.GV);
                values.put("OD", record.OD);
                values.put("BranchNameImptd", record.BranchNameImptd);
                values.put("Level1", record.Level1);
                // Record fields named with ContactNos go into columns named ContactNo; each
                // ContentValues key has to match the column name, not the field name.
                values.put("Level1ContactNo", record.Level1ContactNos);
                values.put("Level2", record.Level2);
                values.put("Level2ContactNo", record.Level2ContactNos);
                values.put("Level3", record.Level3);
                values.put("Level3ContactNo", record.Level3ContactNos);
                values.put("Level4", record.Level4);
                values.put("Level4ContactNo", record.Level4ContactNos);
                values.put("Sec9Available", record.Sec9Available);
                values.put("Sec17Available", record.Sec17Available);
                values.put("TBRFlag", record.TBRFlag);
                values.put("Seasoning", record.Seasoning);
                values.put("SenderMailId1", record.SenderMailId1);
                values.put("SenderMailId2", record.SenderMailId2);
                values.put("ExecutiveName", record.ExecutiveName);
                values.put("POS", record.POS);
                values.put("TOSS", record.TOSS);
                values.put("CustomerContactNos", record.CustomerContactNos);
                values.put("Remark", record.Remark);
                values.put("IsReleased", record.IsReleased);
                values.put("CreatedOn", record.CreatedOn);
                values.put("ModifiedOn", record.ModifiedOn);

                // With no prior delete, a record whose RecordId is already stored breaks the
                // primary key; SQLiteDatabase.insert reports that by returning -1 instead of
                // throwing, so the stored row stays as it was and the batch carries on.
                db.insert("Records", null, values);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    // Searching Filtered Record according to the provided input term. It can be a Vehicle No or Chasis No depending upon boolean.
    public List<RecordListTermItem> GetRecordsByTerm(String term, boolean byVehcileNo) {

        // Returns matching records sorted by the item type's own ordering, searching either
        // vehicle numbers or chassis numbers.
        SQLiteDatabase db = getWritableDatabase();

        // The term goes through the same App.GetReverseString call that is applied to stored
        // values when they are read back, so the comparison is made in the stored form.
        String searchTerm = App.GetReverseString(term);

        List<RecordListTermItem> recordListTermItems = new ArrayList<>();

        Cursor cursor = null;
        if (byVehcileNo) {
            // The range from searchTerm to searchTerm plus '~' works as a prefix match: '~' sorts
            // after ASCII digits and letters, and NOCASE folds upper case to lower. For searchTerm
            // "AB12" the range takes "AB12" and "AB12XY" but not "AB13". The bound values go in as
            // parameters, so the term is never spliced into the SQL.
            cursor = db.rawQuery("SELECT " +
                    "r.RecordId, " +
                    "r.VehicleNo as Term, " +
                    "r.Model " +
                    "FROM Records r " +
                    "where " +
                    "r.VehicleNo  COLLATE NOCASE between ? and ?", new String[]{searchTerm, searchTerm + '~'});
        } else {
            // LIKE with a trailing '%' matches any chassis value starting with searchTerm,
            // ignoring ASCII case by SQLite's default. A '%' or '_' inside the term also acts as a
            // wildcard.
            cursor = db.rawQuery("SELECT " +
                    "r.RecordId, " +
                    "r.ChasisNo as Term, " +
                    "r.Model  " +
                    "FROM Records r " +
                    "where " +
                    "r.ChasisNo like ?", new String[]{searchTerm + '%'});
        }

        // Each row becomes one item; an empty result leaves the list empty, never null.
        while (cursor.moveToNext()) {

            RecordListTermItem recordListTermItem = new RecordListTermItem();

            recordListTermItem.RecordId = cursor.getString(0);
            if (byVehcileNo) {
                // Vehicle numbers pass through GetReverseString and then
                // GetVehicleNoFromSearchableFormat, while chassis numbers only pass through
                // GetReverseString, the same conversions GetRecordsDetails applies.
                recordListTermItem.Term = App.GetVehicleNoFromSearchableFormat(App.GetReverseString(cursor.getString(1)));
            } else {
                recordListTermItem.Term = App.GetReverseString(cursor.getString(1));
            }
            recordListTermItem.Model = cursor.getString(2);
            recordListTermItems.add(recordListTermItem);
        }

        cursor.close();

        // Sorting relies on RecordListTermItem's compareTo, so the returned order does not depend
        // on the order SQLite returned the rows.
        Collections.sort(recordListTermItems);

        return recordListTermItems;
    }

    // Getting Record information from Database.
    public RecordDetails GetRecordsDetails(String recordId) {
        // Loads one record by id, with the set of columns chosen by whether the signed-in user is
        // an admin.
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = null;

        // Admins get every Records column plus branch and finance details; other users get a short
        // fixed subset. The two queries place columns at different positions, so each read block
        // below must stay paired with its query.
        if (App.GetSignedAppUser(_Context).IsAdmin) {
            // Left joins keep the record even when its branch or its branch's finance is not
            // stored; the joined columns then come back as NULL.
            cursor = db.rawQuery("select r.*, b.BranchName, b.Address, b.FirstContactDetails, b.SecondContactDetails, b.ThirdContactDetails, b.UploadedOn, b.FinanceId,f.FinanceName " +
                    "from Records r " +
                    "left join Branches b on b.BranchId = r.BranchId " +
                    "left join Finances f on f.FinanceId = b.FinanceId " +
                    "where r.RecordId = ?", new String[]{recordId});
        }else {
            cursor = db.rawQuery("SELECT RecordId," +
                    " r.VehicleNo," +
                    " r.ChasisNo," +
                    " r.Model," +
                    " r.EngineNo," +
                    " r.CustomerName," +
                    " r.IsReleased,b.FinanceId,f.FinanceName " +
                    " FROM Records r " +
                    " left join Branches b on b.BranchId = r.BranchId " +
                    " left join Finances f on f.FinanceId = b.FinanceId " +
                    " where r.RecordId = ?", new String[]{recordId});
        }

        // RecordId is the primary key, so at most one row matches, and the loop returns on its
        // first pass.
        while (cursor.moveToNext()) {
            RecordDetails recordDetailItem = new RecordDetails();

            // The admin check is made again here and has to agree with the one that chose the
            // query, or the positions read below would not match the returned columns.
            if(App.GetSignedAppUser(_Context).IsAdmin) {
                // Positions 0 to 36 are r.* in the Records CREATE order, with IsReleased at 34
                // turned into a boolean by != 0.
                recordDetailItem.RecordId = cursor.getString(0);
                recordDetailItem.BranchId = Integer.parseInt(cursor.getString(1));
                recordDetailItem.VehicleNo = App.GetVehicleNoFromSearchableFormat(App.GetReverseString(cursor.getString(2)));
                recordDetailItem.ChasisNo = App.GetReverseString(cursor.getString(3));
                recordDetailItem.Model = cursor.getString(4);
                recordDetailItem.EngineNo = cursor.getString(5);
                recordDetailItem.AgreementNo = cursor.getString(6);
                recordDetailItem.CustomerName = cursor.getString(7);
                recordDetailItem.CustomerAddress = cursor.getString(8);
                recordDetailItem.Region = cursor.getString(9);
                recordDetailItem.Area = cursor.getString(10);
                recordDetailItem.Bucket = cursor.getString(11);
                recordDetailItem.GV = cursor.getString(12);
                recordDetailItem.OD = cursor.getString(13);
                recordDetailItem.BranchNameImptd = cursor.getString(14);
                recordDetailItem.Level1 = cursor.getString(15);
                recordDetailItem.Level1ContactNos = cursor.getString(16);
                recordDetailItem.Level2 = cursor.getString(17);
                recordDetailItem.Level2ContactNos = cursor.getString(18);
                recordDetailItem.Level3 = cursor.getString(19);
                recordDetailItem.Level3ContactNos = cursor.getString(20);
                recordDetailItem.Level4 = cursor.getString(21);
                recordDetailItem.Level4ContactNos = cursor.getString(22);
                recordDetailItem.Sec9Available = cursor.getString(23);
                recordDetailItem.Sec17Available = cursor.getString(24);
                recordDetailItem.TBRFlag = cursor.getString(25);
                recordDetailItem.Seasoning = cursor.getString(26);
                recordDetailItem.SenderMailId1 = cursor.getString(27);
                recordDetailItem.SenderMailId2 = cursor.getString(28);
                recordDetailItem.ExecutiveName = cursor.getString(29);
                recordDetailItem.POS = cursor.getString(30);
                recordDetailItem.TOSS = cursor.getString(31);
                recordDetailItem.CustomerContactNos = cursor.getString(32);
                recordDetailItem.Remark = cursor.getString(33);
                recordDetailItem.IsReleased = cursor.getInt(34) != 0;
                recordDetailItem.CreatedOn = cursor.getString(35);
                recordDetailItem.ModifiedOn = cursor.getString(36);

                // Positions 37 to 41 are the branch columns in select order; UploadedOn at 42 and
                // FinanceId at 43 come next, which puts FinanceName at 44.
                recordDetailItem.BranchName = cursor.getString(37);
                recordDetailItem.Address = cursor.getString(38);
                recordDetailItem.FirstContactDetails = cursor.getString(39);
                recordDetailItem.SecondContactDetails = cursor.getString(40);
                recordDetailItem.ThirdContactDetails = cursor.getString(41);

                recordDetailItem.FinanceName = cursor.getString(44);
            }else {
                // In this subset query, positions 0 to 6 are the record columns listed, 7 is
                // FinanceId and 8 is FinanceName.
                recordDetailItem.RecordId = cursor.getString(0);
                recordDetailItem.VehicleNo = App.GetVehicleNoFromSearchableFormat(App.GetReverseString(cursor.getString(1)));
                recordDetailItem.ChasisNo = App.GetReverseString(cursor.getString(2));
                recordDetailItem.Model = cursor.getString(3);
                recordDetailItem.EngineNo = cursor.getString(4);
                recordDetailItem.CustomerName = cursor.getString(5);
                recordDetailItem.IsReleased = cursor.getInt(6) != 0;
                recordDetailItem.FinanceName = cursor.getString(8);
            }

            cursor.close();
            return recordDetailItem;
        }

        // No matching record gives null.
        cursor.close();

        return null;
    }

    // Get Last Synced On Date from Database.
    public String GetLastSyncOn() {

        // Reads the stored last sync value from the single SyncDetails row.
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery("select * from SyncDetails LIMIT 1", null);

        while (cursor.moveToNext()) {
            String lastSyncOn = cursor.getString(0);
            cursor.close();
            return lastSyncOn;
        }

        cursor.close();
        // Used only when SyncDetails has no row; this literal matches the one seeded in onCreate
        // and restored by ClearAllData.
        return "2001-01-01T00:00:00.00";
    }

    // Set Last Synced On Date to Database.
    public void SetLastSyncOn(String lastSyncOn) {
        // Only updates; if SyncDetails had no row the value would not be stored and GetLastSyncOn
        // would keep returning its fallback.
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("LastSyncOn", lastSyncOn);

        db.update("SyncDetails", values, null, null);
    }

    // Get Total Number of Records added in Database.
    public int GetNoOfTotalRecords() {

        SQLiteDatabase db = getWritableDatabase();

        // count(RecordId) counts rows whose RecordId is not NULL, and an aggregate with no GROUP
        // BY returns one row even on an empty table, giving 0.
        Cursor cursor = db.rawQuery("select count(RecordId) from Records", null);

        while (cursor.moveToNext()) {
            int noOfTotalRecords = cursor.getInt(0);
            cursor.close();
            return noOfTotalRecords;
        }

        cursor.close();
        return 0;
    }

    // Insert Viewed Vehicle Details
    public void InsertVehicleDetailsView(VehicleDetailsView vehicleDetailsView) {
        // Stores one viewed vehicle; when the id is already present the primary key blocks a
        // second row and insert returns -1 without throwing.
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("VehicleDetailsViewId", vehicleDetailsView.VehicleDetailsViewId);
        values.put("VehicleNo", vehicleDetailsView.VehicleNo);
        values.put("ChasisNo", vehicleDetailsView.ChasisNo);
        values.put("Model", vehicleDetailsView.Model);
        values.put("Latitude", vehicleDetailsView.Latitude);
        values.put("Longitude", vehicleDetailsView.Longitude);
        values.put("ViewedOn", vehicleDetailsView.ViewedOn);

        db.insert("VehicleDetailsViews", null, values);
    }

    // Delete Viewed Vehicle Details by its Id
    public long DeleteVehicleDetailsView(String vehicleDetailsViewId) {

        // Returns how many rows were removed: 0 when the id is not stored and at most 1 because
        // the id is the primary key.
        SQLiteDatabase db = getWritableDatabase();

        return db.delete("VehicleDetailsViews", "VehicleDetailsViewId=?", new String[]{vehicleDetailsViewId});
    }

    // Get All Viewed Vehicles from Database
    public List<VehicleDetailsView> GetVehicleDetailsViews() {

        // Returns every stored view; with no ORDER BY the row order is whatever SQLite returns,
        // and an empty table gives an empty list.
        SQLiteDatabase db = getReadableDatabase();

        List<VehicleDetailsView> vehicleDetailsViews = new ArrayList<>();

        Cursor cursor = db.rawQuery("SELECT * FROM VehicleDetailsViews", new String[]{});

        while (cursor.moveToNext()) {
            VehicleDetailsView vehicleDetailsView = new VehicleDetailsView();
            vehicleDetailsView.VehicleDetailsViewId = cursor.getString(0);
            vehicleDetailsView.VehicleNo = cursor.getString(1);
            vehicleDetailsView.ChasisNo = cursor.getString(2);
            vehicleDetailsView.Model = cursor.getString(3);
            vehicleDetailsView.Latitude = cursor.getDouble(4);
            vehicleDetailsView.Longitude = cursor.getDouble(5);
            vehicleDetailsView.ViewedOn = cursor.getString(6);
            vehicleDetailsViews.add(vehicleDetailsView);
        }

        cursor.close();

        return vehicleDetailsViews;
    }

    // Clear all data from db and reset Last Sync On
    public void ClearAllData() {

        // Empties Branches, Finances, Records, ActiveSubscription and SignedAppUser, while Firm,
        // AppSettings and VehicleDetailsViews keep their rows. These deletes are not wrapped in a
        // transaction.
        SQLiteDatabase db = getWritableDatabase();

        db.delete("Branches", null, null);
        db.delete("Finances", null, null);
        db.delete("Records", null, null);
        db.delete("ActiveSubscription", null, null);
        db.delete("SignedAppUser", null, null);

        ContentValues values = new ContentValues();
        // Resetting the sync value to the same literal seeded in onCreate makes GetLastSyncOn
        // return it, as on a fresh database.
        values.put("LastSyncOn", "2001-01-01T00:00:00.00");
        db.update("SyncDetails", values, null, null);

    }

    // Delete all records of the given Branch Id
    public void DeleteRecords(int branchId) {
        // The int id is turned into a string argument; only Records rows with this BranchId are
        // removed, and the branch itself stays.
        SQLiteDatabase db = getWritableDatabase();
        db.delete("Records", "BranchId=?", new String[]{String.valueOf(branchId)});
    }

    /**
     * Removes at most one record, since RecordId is the primary key.
     */
    public void DeleteRecord(String recordId) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("Records", "RecordId=?", new String[]{String.valueOf(recordId)});
    }

    /**
     * Removes the branch's records first and then the branch, so no stored record is left pointing
     * at a branch that is gone.
     */
    public void DeleteBranch(String branchId) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("Records", "BranchId=?", new String[]{String.valueOf(branchId)});
        db.delete("Branches", "BranchId=?", new String[]{String.valueOf(branchId)});
    }

    /**
     * Removes only the finance row; branches that still carry this FinanceId stay, and
     * GetRecordsDetails then reads a NULL FinanceName for their records through the left join.
     */
    public void DeleteFinance(String financeId) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("Finances", "FinanceId=?", new String[]{String.valueOf(financeId)});
    }

    /**
     * Marks one record as released and stores the given modification time; when the id is not
     * stored, nothing changes.
     */
    public void SetIsReleased(String recordId, String modifiedOn) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("IsReleased", 1);
        values.put("ModifiedOn", modifiedOn);

        db.update("Records", values,"RecordId=?", new String[]{String.valueOf(recordId)});
    }

}
