/*
 * Holds one vehicle photo tied to a confirmation by ConfirmationId; its own id is a String.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class VehiclePhoto {
    public String VehiclePhotoId;

    public int ConfirmationId;

    public String FileName;

    public String Title;

    public String CreatedOn;
}
