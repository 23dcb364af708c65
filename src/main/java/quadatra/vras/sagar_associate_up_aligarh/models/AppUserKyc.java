/*
 * Holds one KYC file record for an app user; its own id is a String.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class AppUserKyc {
    public int AppUserId;

    public String CreatedOn;

    public String FileName;

    public String Title;

    public String AppUserKycId;
}
