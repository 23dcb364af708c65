/*
 * Holds one vehicle view event: the vehicle, the viewer's name, mobile and address, GPS latitude
 * and longitude, and view and creation times as strings.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class VehicleDetailsView {
    public String VehicleDetailsViewId;

    public String Model;

    public String VehicleNo;

    public String ChasisNo;

    public double Latitude;

    public double Longitude;

    public String FullName;

    public String MobileNo;

    public String Address;

    public String ViewedOn;

    public String CreatedOn;
}
