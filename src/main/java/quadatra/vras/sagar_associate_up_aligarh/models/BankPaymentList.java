/*
 * Holds one bank payment method: its id, bank name, account number and IFSC code.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class BankPaymentList {
    public int PaymentMethodId;

    public String BankName;

    public String AccNo;

    public String IFSCCode;
}
