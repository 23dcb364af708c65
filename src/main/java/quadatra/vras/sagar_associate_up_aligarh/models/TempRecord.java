/*
 * Holds a temporary record's id, vehicle number, chasis, customer, imported branch name and model.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class TempRecord {
    public String TempRecordId;

    public String VehicleNo;

    public String ChasisNo;

    public String CustomerName;

    public String BranchNameImptd;

    public String Model;
}
