/*
 * Groups sync status flags, a device id and an embedded Firm in public fields.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class AutoSync {
    public String MDeviceId;
    public boolean IsNewDataAvailable;
    public boolean StrictGPS;
    public Firm Firm;
    public boolean IsActive;
    public boolean AllowViewFinance;
    public boolean IsAdmin;
    public boolean SearchSelectedFinances;
}
