/*
 * Collection serializer that builds lists. Elements are collected into an ArrayList, which is
 * returned unchanged as the result. The list descriptor wraps the element descriptor taken from
 * the flow channel.
 */
package unnamed;

import java.util.ArrayList;

public final class ListDescriptorSchema<E> extends CollectionSerializerBase {

    public final ListElementDescriptor listDescriptor;

    public ListDescriptorSchema(FlowChannel flowChannel) {
        super(flowChannel);
        // Built once in the constructor, so getDescriptor returns the same instance every time.
        this.listDescriptor = new ListElementDescriptor(flowChannel.getDescriptor());
    }

    @Override
    public final Object builder() {
        return new ArrayList<>();
    }

    @Override
    public final int builderSize(Object obj) {
        ArrayList list = (ArrayList) obj;
        return list.size();
    }

    @Override
    public final Object toBuilder(Object obj) {
        throw null;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.listDescriptor;
    }

    @Override
    public final Object toResult(Object obj) {
        ArrayList list = (ArrayList) obj;
        return list;
    }

    @Override
    public final void insert(int i, Object obj, Object obj2) {
        ArrayList list = (ArrayList) obj;
        // Inserts at index i and shifts later elements along. i must lie between 0 and the current
        // size, or ArrayList throws IndexOutOfBoundsException.
        list.add(i, obj2);
    }
}
