/*
 * Holds one QR code entry's id, file name and title.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class QRCodeList {

    public int QRCodeId;

    public String QRFileName;

    public String Title;
}
