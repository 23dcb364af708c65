/*
 * Holds one app user's list row: name parts, contact, address hierarchy, pincode, profile image,
 * admin and active flags, and account balance, all public with no logic.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class AppUserListItem {
    public int AppUserId;
    public String FirstName;
    public String MiddleName;
    public String LastName;
    public String MobileNo;
    public String Address;
    public String State;
    public String Tehsil;
    public String District;
    public String Village;
    public int Pincode;
    public String ProfileImage;
    public boolean IsAdmin;
    public boolean IsActive;
    public double AccountBalance;
    public boolean CanProfileChange;
}
