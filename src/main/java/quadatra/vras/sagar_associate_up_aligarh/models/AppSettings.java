package quadatra.vras.sagar_associate_up_aligarh.models;

/**
 * User-toggled display and search preferences.
 */
public class AppSettings {
    public boolean HyphenatedVRN;

    /**
     * Scroll RecyclerView to top when search performed
     */
    public boolean ScrollToTopOnSearch;

    /**
     * When set, the filter text is kept after a search runs.
     */
    public boolean KeepFilterTermOnSearch;

    public boolean OfflineSearch;

    /**
     * Toggle RecyclerView list between one and two columns
     */
    public boolean TwoColumnsList;
}
