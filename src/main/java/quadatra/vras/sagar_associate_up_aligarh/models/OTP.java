/*
 * Holds one OTP with its id, mobile number and expiry string.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class OTP {
    public String OTPNo;
    public String OTPId;
    public String MobileNo;
    public String ExpiredOn;
}
