/*
 * Holds a search term tied to a record, with natural ordering by Term.
 */
package quadatra.vras.sagar_associate_up_aligarh.models;

public class RecordListTermItem implements Comparable<RecordListTermItem> {
    public String RecordId;
    public String Term;
    public String Model;

    @Override
    public int compareTo(RecordListTermItem o) {
        // Uses String.compareTo, so the order is case-sensitive and by character code, and a null
        // Term on either side throws NullPointerException.
        return Term.compareTo(o.Term);
    }
}
