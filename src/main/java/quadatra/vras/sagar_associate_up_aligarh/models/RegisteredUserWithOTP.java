/*
 * Holds a newly registered user's name and mobile together with the issued OTPId and its expiry.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class RegisteredUserWithOTP {
    public String FirstName;
    public String LastName;
    public String MobileNo;
    public String ExpiredOn;
    public String OTPId;
}
