/*
 * Holds a district under a state; toString returns DistrictName, so adapters that call toString
 * show the name.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

import androidx.annotation.NonNull;

public class District {
    public int DistrictId;
    public int StateId;
    public String DistrictName;

    @NonNull
    @Override
    public String toString() {
        return DistrictName;
    }
}
