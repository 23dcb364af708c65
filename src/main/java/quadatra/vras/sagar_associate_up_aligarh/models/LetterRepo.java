/*
 * Stores a letter's id and type, set once by the constructor and read only through getters.
 * getName and toString both return the type, so the type is what a list or spinner shows.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

import androidx.annotation.NonNull;

public class LetterRepo {
    private String LetterId, LetterType;

    public LetterRepo(String id, String type) {
        this.LetterId = id;
        this.LetterType = type;
    }
    public String getId() {
        return LetterId;
    }

    public String getName() {
        return LetterType;
    }

    @NonNull
    @Override
    public String toString() {
        return LetterType;
    }
}
