/*
 * Holds one QR code photo for an app user: id, file name and title.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class UserQRCodePhotos {
    public int UserQRCodeId;

    public int AppUserId;

    public String QRFileName;

    public String Title;
}
