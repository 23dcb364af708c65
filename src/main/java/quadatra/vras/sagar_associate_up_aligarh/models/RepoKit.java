/*
 * Stores a repo kit's id and finance name, set once by the constructor (id first, name second);
 * getName and toString both return the finance name.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

import androidx.annotation.NonNull;

public class RepoKit {
    private String FinanceName, RepoKitId;

    public RepoKit(String id, String name) {
        this.RepoKitId = id;
        this.FinanceName = name;
    }
    public String getId() {
        return RepoKitId;
    }

    public String getName() {
        return FinanceName;
    }

    @NonNull
    @Override
    public String toString() {
        return FinanceName;
    }
}
