/*
 * Holds a record id with its finance name, branch, release flag and upload time.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class RecordListTermWithFinanceItem {
    public String RecordId;

    public String FinanceName;

    public String BranchName;

    public int BranchId;

    public boolean IsReleased;

    public String UploadedOn;
}
