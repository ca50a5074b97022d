/*
 * Value key pairing a name with an index; equals and hashCode both use the two fields, so equal
 * keys hash alike in maps.
 */
package unnamed;

public class NameIndexKey {
    public final String name;
    public final int index;

    public NameIndexKey(String name, int index) {
        this.name = name;
        this.index = index;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameIndexKey)) {
            return false;
        }
        NameIndexKey nameIndexKey = (NameIndexKey) obj;
        if (this.index != nameIndexKey.index) {
            return false;
        }
        return this.name.equals(nameIndexKey.name);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: name "a" (hash 97) with index 2 gives 97 * 31 + 2 = 3009.
        return (this.name.hashCode() * 31) + this.index;
    }
}
