/*
 * Holds one finance's id, name, timestamps and its NoOfBranches count.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class Finance {
    public int FinanceId;

    public String FinanceName;

    public String CreatedOn;

    public String ModifiedOn;

    public int NoOfBranches;
}
