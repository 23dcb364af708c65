/*
 * Holds one account transaction entry in public fields with no logic: ids, type name, note,
 * amount, creation time and balance.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class AccountTransactionListItem {
    public int AccountTransactionId;

    public int TransactionTypeId;

    public String TransactionTypeName;

    public String Note;

    public int AppUserId;

    public double Amount;

    public String CreatedOn;

    public double BalanceAmount;
}
