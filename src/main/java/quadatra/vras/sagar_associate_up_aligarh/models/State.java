package quadatra.vras.sagar_associate_up_aligarh.models;

import androidx.annotation.NonNull;

/**
 * A state; the name is what list adapters display.
 */
public class State {
    public int StateId;
    public String StateName;

    @NonNull
    @Override
    public String toString() {
        return StateName;
    }
}
