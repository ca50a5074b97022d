/*
 * Serves as a base for values identified only by name: equals and hashCode depend on name alone,
 * so instances of different subclasses with the same name compare equal, and a null name hashes to
 * 0.
 */
package unnamed;

public abstract class NamedValue {
    public final String name;

    public NamedValue(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedValue)) {
            return false;
        }
        String otherName = ((NamedValue) obj).name;
        return Equality.areEqual(this.name, otherName);
    }

    @Override
    public int hashCode() {
        String str = this.name;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }
}
