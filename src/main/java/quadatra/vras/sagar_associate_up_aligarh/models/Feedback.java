/*
 * Holds one feedback entry with the firm's id, name, address and contact, the sender's name,
 * mobile and AdharCardNo, and a title and description.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class Feedback {
    public int FeedbackId;

    public String FirmId;

    public String FirmName;

    public String FirmAddress;

    public String FirmContact;

    public String FullName;

    public String MobileNo;

    public String AdharCardNo;

    public String Title;

    public String Description;
}
