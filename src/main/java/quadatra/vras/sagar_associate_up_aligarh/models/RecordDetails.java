/*
 * Holds the same vehicle record fields as Record, in the same order and types, followed by the
 * finance and branch fields shown on a details screen.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class RecordDetails {
    public int BranchId;

    public String RecordId;

    public String VehicleNo;

    public String ChasisNo;

    public String ModifiedOn;

    public String CreatedOn;

    public String CustomerName;

    public String CustomerContactNos;

    public String CustomerAddress;

    public String BranchNameImptd;

    public String AgreementNo;

    public String Bucket;

    public String Level1;

    public String Level2;

    public String Level3;

    public String Level4;

    public String Level1ContactNos;

    public String Level2ContactNos;

    public String Level3ContactNos;

    public String Level4ContactNos;

    public String EngineNo;

    public String Model;

    public String OD;

    public String POS;

    public String Seasoning;

    public String TBRFlag;

    public String GV;

    public String Region;

    public String Area;

    public String TOSS;

    public String SenderMailId1;

    public String SenderMailId2;

    public String Sec17Available;

    public String Sec9Available;

    public String ExecutiveName;

    public String Remark;

    public boolean IsReleased;

    /**
     * From here on the fields repeat Finance.FinanceName and Branch's name, address and three
     * contact fields, so one object carries the record together with its finance and branch.
     */
    public String FinanceName;

    public String BranchName;

    public String Address;

    public String FirstContactDetails;

    public String SecondContactDetails;

    public String ThirdContactDetails;
}
