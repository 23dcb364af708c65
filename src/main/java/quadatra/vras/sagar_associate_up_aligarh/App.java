/*
 * Holds process-wide static state and helpers. The firm, signed-in user and settings are read
 * lazily from the DbHelper singleton and cached in static fields, and the insert and set methods
 * write to the database first and then replace the cache. The other methods are stateless
 * conversions for server date strings, digit runs and vehicle numbers, plus network, clipboard and
 * file-viewer calls. SetUserRights writes into the cached user, so GetSignedAppUser or
 * InsertSignedAppUser must fill that cache first. Logout empties the database but resets only the
 * user cache.
 */
package quadatra.vras.sagar_associate_up_aligarh;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import quadatra.vras.sagar_associate_up_aligarh.models.AppSettings;
import quadatra.vras.sagar_associate_up_aligarh.models.DbHelper;
import quadatra.vras.sagar_associate_up_aligarh.models.Firm;
import quadatra.vras.sagar_associate_up_aligarh.models.SignedAppUser;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class App {

    /**
     * A null field means not loaded yet; the getters query the database again on each call until
     * it returns a non-null value.
     */
    private static AppSettings _AppSettings;
    private static SignedAppUser _SignedAppUser;
    private static Firm _Firm;
    // English symbols, since SyncService reads its output back with Double.parseDouble, which takes
    // neither a decimal comma nor other digits that the phone's language may use.
    public static final DecimalFormat DecimalFormatProgress= new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * These start at zero until a location is stored; volatile makes each write visible to readers
     * on other threads.
     */
    public static volatile long LocationTime=0;
    public static volatile double Latitude=0, Longitude=0;

    public static Firm GetFirm(Context applicationContext){
        if(_Firm!=null)return _Firm;
        return _Firm= DbHelper.getInstance(applicationContext).GetFirm();
    }

    /**
     * The database write comes first, so if it throws, the cached user is left as it was.
     */
    public static void InsertSignedAppUser(Context applicationContext, SignedAppUser appUser){
        DbHelper.getInstance(applicationContext).InsertLoggedDetails(appUser);
        _SignedAppUser=appUser;
    }

    public static SignedAppUser GetSignedAppUser(Context applicationContext){
        if(_SignedAppUser!=null) return _SignedAppUser;
        return _SignedAppUser= DbHelper.getInstance(applicationContext).GetLoggedDetails();
    }

    public static void Logout(Context applicationContext){
        DbHelper.getInstance(applicationContext).ClearAllData();
        _SignedAppUser=null;
    }

    public static AppSettings GetAppSettings(Context applicationContext){
        if(_AppSettings!=null) return _AppSettings;
        return _AppSettings= DbHelper.getInstance(applicationContext).GetSettings();
    }

    public static void InsertFirm(Context applicationContext, Firm firm){
        DbHelper.getInstance(applicationContext).InsertFirm(firm);
        _Firm=firm;
    }

    public static void SetFirm(Context applicationContext, Firm firm){
        DbHelper.getInstance(applicationContext).SetFirm(firm);
        _Firm=firm;
    }

    public static void SetUserRights(Context applicationContext, boolean isActive, boolean isAdmin,
                                     boolean strictGPS, boolean searchSelectedFinances,boolean AllowVF){
        // Needs _SignedAppUser loaded: when it is null, the database has already been updated
        // before the field writes below throw a NullPointerException.
        DbHelper.getInstance(applicationContext).SetUserRights(isActive,isAdmin,strictGPS,searchSelectedFinances,AllowVF);
        _SignedAppUser.IsActive=isActive;
        _SignedAppUser.IsAdmin=isAdmin;
        _SignedAppUser.StrictGPS=strictGPS;
        _SignedAppUser.SearchSelectedFinances=searchSelectedFinances;
        _SignedAppUser.AllowViewFinance=AllowVF;
    }

    /**
     * Picks the pattern by string length: 19 is whole seconds, and 22, 23 and 24 add a fraction
     * with one, two or three S letters. Any other length keeps the seconds-only default, and parse
     * reads only the prefix that matches it.
     */
    public static Date GetDateFromUTC(String dateTimeInUTC){
        String sdfsource="yyyy-MM-dd'T'HH:mm:ss";

        switch (dateTimeInUTC.length()){
            case 22:
                sdfsource="yyyy-MM-dd'T'HH:mm:ss.S";
                break;
            case 23:
                sdfsource="yyyy-MM-dd'T'HH:mm:ss.SS";
                break;
            case 24:
                sdfsource="yyyy-MM-dd'T'HH:mm:ss.SSS";
                break;
            case 19:
                sdfsource="yyyy-MM-dd'T'HH:mm:ss";
                break;
        }

        SimpleDateFormat sdf= new SimpleDateFormat(sdfsource);
        Date date = null;
        try {
            date = sdf.parse(dateTimeInUTC);
        } catch (ParseException e) {
            // A string that does not match is reported only through the stack trace, and null is
            // returned, so callers must check for null; a null argument throws at length()
            // instead.
            e.printStackTrace();
        }
        return date;
    }

    /**
     * When the argument equals the fixed string below, a fixed id is returned in place of the
     * device's ANDROID_ID; a null argument throws.
     */
    public static String GetDeviceId(Context context, String strictMuliDevice){
        if(strictMuliDevice.equals("0123456789")){
            return "23101990";
        }
        return  Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean IsNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo  activeNetwork = cm.getActiveNetworkInfo();
        return  activeNetwork != null && activeNetwork.isConnected();
    }

    public static String GetReverseString(String  text){
        return new StringBuilder(text).reverse().toString();
    }

    public static String GetCurrentDateTime_Server_Format(){
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        return sdf.format(new Date());
    }

    public static  String GetCurrentDate_Server_Format(){
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());
    }

    /**
     * Appends each run of digits followed by the separator, so "AB12CD345" with "," gives
     * "12,345," with a trailing separator; text with no digits gives an empty string.
     */
    public static String GetNumbersFromString(String str, String seperator) {
        String result = "";
        String numStr;

        // find number sequences using regex
        Matcher matcher = Pattern.compile("\\d+").matcher(str);
        while (matcher.find()) {
            numStr = matcher.group();
            result = result + numStr + seperator;
        }

        return result;
    }

    public static void CopyToClipboard(Context context, String labelText, String copiedText) {

        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(labelText,copiedText);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Hands a downloaded document to a viewer app through the FileProvider.
     */
    public static void OpenWithViewer(Context context, File file) {
        // The extension is taken from the last dot, so a name without a dot makes substring(-1)
        // throw.
        String fileExt = file.getName().substring(file.getName().lastIndexOf("."));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FileProvider accepts only files under the paths configured for this authority and throws
        // IllegalArgumentException for any other file.
        Uri data = FileProvider.getUriForFile(context, "quadatra.vras.sagar_associate_up_aligarh.fileprovider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The check ignores case, so "report.PDF" opens as a PDF; every other extension is sent
        // with the Word document MIME type.
        if (fileExt.toLowerCase().equals(".pdf")) {
            intent.setDataAndType(data, "application/pdf");
        } else {
            intent.setDataAndType(data, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        }
        context.startActivity(intent);
    }

    /**
     * Reverses GetVehicleNoInSearchableFormated: the text after the first slash moves in front of
     * the text before it, so "CD/AB1234" becomes "AB1234CD". Without a slash, the input is
     * returned as is.
     */
    public static String GetVehicleNoFromSearchableFormat(String SearchableVehicleNo){
        String vehicleNo;
        int IndexOfSlash= SearchableVehicleNo.indexOf("/");
        if(IndexOfSlash>-1){
            vehicleNo= SearchableVehicleNo.substring(IndexOfSlash+1, SearchableVehicleNo.length())+SearchableVehicleNo.substring(0,IndexOfSlash);
            return vehicleNo;
        }else{
            return SearchableVehicleNo;
        }
    }

    /**
     * Finds the first run of four digits and moves everything after it to the front, followed by a
     * slash. For example, in "AB1234CD" the run starts at index 2, endIndex is 6, and the result
     * is "CD/AB1234". Text with no four-digit run, or text that ends right after the run, comes
     * back unchanged.
     */
    public static String GetVehicleNoInSearchableFormated(String vehicleNo){
        String searchableVehicleNo="";
        Pattern p = Pattern.compile("\\d{4}");
        Matcher m = p.matcher(vehicleNo);
        if(m.find()){
            int index=m.start();
            int endIndex=index+4;
            int slen=vehicleNo.length();
            if(endIndex<slen){
                searchableVehicleNo=vehicleNo.substring(endIndex);
                searchableVehicleNo +="/";
                searchableVehicleNo += vehicleNo.substring(0,endIndex);
                return searchableVehicleNo;
            }else{
                return vehicleNo;
            }
        }else{
            return vehicleNo;
        }
    }
}
