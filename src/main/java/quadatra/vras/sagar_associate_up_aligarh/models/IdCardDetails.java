/*
 * Holds an ID card's validity period as FromDate and ToDate strings.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class IdCardDetails {
    public String ToDate;
    public String FromDate;
}
