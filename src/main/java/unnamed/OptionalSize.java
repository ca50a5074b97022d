/*
 * Holds an int size where -1 means unset; getEffectiveSize then yields 10, otherwise the stored
 * size.
 */
package unnamed;

public class OptionalSize {
    static {
        new OptionalSize(-1);
    }

    public final int size;

    public OptionalSize(int i) {
        this.size = i;
    }

    public final boolean isUnset() {
        return this.size == -1;
    }

    public final int getEffectiveSize() {
        return isUnset() ? 10 : this.size;
    }

    public final int getSize() {
        return this.size;
    }
}
