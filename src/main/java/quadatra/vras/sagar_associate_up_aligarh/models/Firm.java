/*
 * Holds firm contact details and billing settings, and is carried inside AutoSync.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class Firm {
    public String FirmName;
    public String ContactNos;
    public String Address;
    public int FeedbackPortalFirmId;
    public double BillingAmount;
    public int BillingTypeId;
}
