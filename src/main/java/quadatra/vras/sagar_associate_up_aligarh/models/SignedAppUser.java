/*
 * Holds the signed-in user's profile, active subscription, password and token, plus helpers that
 * build the full name, the bearer header value and the profile image URL. The last two depend on
 * Token and on the stored signed user, so they only give usable values once those are set.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

import android.content.Context;

import quadatra.vras.sagar_associate_up_aligarh.App;
import quadatra.vras.sagar_associate_up_aligarh.R;

public class SignedAppUser {
    public int AppUserId;
    public String FirstName;
    public String MiddleName;
    public String LastName;
    public String MobileNo;
    public String ProfileImage;
    public String Address;
    public String State;
    public String Tehsil;
    public String District;
    public String Village;
    public int Pincode;
    public boolean IsActive;
    public Subscription ActiveSubscription;
    public String Password;
    public String Token;
    public boolean IsAdmin;
    /**
     * These three flags start false until they are set from elsewhere.
     */
    public boolean AllowViewFinance = false;
    public boolean SearchSelectedFinances = false;
    public boolean StrictGPS = false;

    public String GetFullName(){
        return String.format("%s %s %s", FirstName, MiddleName, LastName);
    }

    public String GetBearerToken(){
        // Returns the value used in an HTTP Authorization header: "Bearer " followed by Token.
        return String.format("Bearer %s", Token);
    }

    /**
     * Get profile image URL
     * @param context of invoking activity
     * @return URL of app user image uploaded
     */
    public String GetProfileImageUrl(Context context){
        // Uses AppUserId and ProfileImage of the user that App.GetSignedAppUser returns for the
        // context, not this object's fields; with base URL B it gives B +
        // "DbContents/AppUsers/42/Profiles/a.jpg", so api_base_url must end in a slash.
        return context.getString(R.string.api_base_url) + "DbContents/AppUsers/" +
                App.GetSignedAppUser(context).AppUserId + "/Profiles/" + App.GetSignedAppUser(context).ProfileImage;
    }
}
