/*
 * Walks a decoded array element by position. Element names are decimal indexes, and currentElement
 * parses a name back to an index to fetch the item.
 */
package unnamed;

public final class ListNavigator extends AbstractTreeDecoder {
    public final ArrayElement list;
    public final int size;
    public int position = -1;

    public ListNavigator(FormatConfig configuration, ArrayElement value) {
        super(configuration, value, null);
        configuration.getClass();
        value.getClass();
        this.list = value;
        // The size is fixed at construction, so decoding visits only the items present at that
        // time.
        this.size = value.items.size();
    }

    @Override
    public final String elementName(ElementDescriptor descriptor, int i) {
        descriptor.getClass();
        return String.valueOf(i);
    }

    @Override
    public final TreeElement currentElement(String str) {
        str.getClass();
        return this.list.items.get(Integer.parseInt(str));
    }

    @Override
    public final TreeElement getValue() {
        return this.list;
    }

    @Override
    public final int decodeElementIndex(ElementDescriptor descriptor) {
        descriptor.getClass();
        int i = this.position;
        // position starts at -1. With a size of 3, successive calls return 0, 1, 2 and then -1 to
        // signal the end, and every later call also returns -1.
        if (i < this.size - 1) {
            int i2 = i + 1;
            this.position = i2;
            return i2;
        }
        return -1;
    }
}
