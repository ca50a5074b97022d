/*
 * Immutable record of a label, a type, a count and an index.
 */
package unnamed;

final
public class ValueRecord {
    public final String label;
    public final int type;
    public final int index;
    public final int count;

    public ValueRecord(int type, int count, String label, int index) {
        this.label = label;
        this.type = type;
        this.count = count;
        this.index = index;
    }

    /**
     * The index defaults to -1. The argument order differs from the four-value constructor.
     */
    public ValueRecord(String label, int type, int count) {
        this.label = label;
        this.type = type;
        this.count = count;
        this.index = -1;
    }
}
