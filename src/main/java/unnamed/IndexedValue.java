/*
 * An immutable pair of an int index and a value, with value equality, hashing and a readable
 * toString.
 */
package unnamed;

public final class IndexedValue<T> {
    public final int index;
    public final T value;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IndexedValue)) return false;

        IndexedValue other = (IndexedValue) o;
        if (this.index != other.index) return false;
        // Values are compared through Equality.areEqual, which the hashCode below mirrors by
        // hashing a null value as 0.
        if (!Equality.areEqual(this.value, other.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines index times 31 with the value hash; for example index 2 with a null value
        // hashes to 62.
        int result = this.index * 31;
        T value = this.value;
        return result + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
