/*
 * Holds one KYC type's numeric id and display name.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class KycType {
    public int KycTypeId;

    public String KycTypeName;
}
