/*
 * Holds one BlackList entry: its id, the app user, name, mobile number, note and creation time.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class BlackList {
    public int BlackListId;

    public int AppUserId;

    public String FullName;

    public String MobileNo;

    public String Note;

    public String CreatedOn;
}
