/*
 * Holds one branch of a finance, linked by FinanceId, with address, three contact fields and
 * created, modified and uploaded timestamps kept as strings.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class Branch {
    public int BranchId;

    public int FinanceId;

    public String BranchName;

    public String Address;

    public String FirstContactDetails;

    public String SecondContactDetails;

    public String ThirdContactDetails;

    public String CreatedOn;

    public String ModifiedOn;

    public String UploadedOn;

    public int TotalRecords;
}
