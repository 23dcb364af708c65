/*
 * Holds one confirmation row: vehicle model, number and chasis, status id and name, and timestamps
 * kept as strings.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class ConfirmationListItem {
    public String Model;

    public String VehicleNo;

    public String ChasisNo;

    public int ConfirmationId;

    public String ModifiedOn;

    public String CreatedOn;

    public int ConfirmationStatusId;

    public String ConfirmationStatusName;
}
