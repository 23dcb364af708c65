/*
 * Holds a tehsil under a district; toString returns TehsilName, so adapters that call toString
 * show the name.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

import androidx.annotation.NonNull;

public class Tehsil {
    public int TehsilId;
    public int DistrictId;
    public String TehsilName;

    @NonNull
    @Override
    public String toString() {
        return TehsilName;
    }
}
