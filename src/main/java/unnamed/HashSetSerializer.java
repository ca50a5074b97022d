/*
 * HashSet-backed collection serializer built on t90. a supplies an empty set as the builder, b
 * reports its size, i adds each element, and h returns the builder itself as the result. The
 * descriptor wraps the element's descriptor in mm1.
 */
package unnamed;

import java.util.HashSet;

public final class HashSetSerializer<E> extends t90 {
    public final mm1 descriptor;

    public HashSetSerializer(z62 channel) {
        super(channel);
        channel.getClass();
        // A null channel throws here, after it has already been passed to super.
        this.descriptor = new mm1(channel.getDescriptor());
    }

    @Override
    public final Object a() {
        return new HashSet<>();
    }

    @Override
    public final int b(Object obj) {
        HashSet<Object> collection = (HashSet<Object>) obj;
        collection.getClass();
        return collection.size();
    }

    @Override
    public final Object g(Object collection) {
        throw null;
    }

    @Override
    public final zd3 getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object h(Object obj) {
        HashSet<Object> collection = (HashSet<Object>) obj;
        collection.getClass();
        // The same set instance is returned, and no copy is made.
        return collection;
    }

    @Override
    public final void i(int i, Object builder, Object obj) {
        HashSet<Object> hashSet = (HashSet<Object>) builder;
        hashSet.getClass();
        // The index argument is ignored. A duplicate element collapses into the existing one, so
        // the set can end up smaller than the number of calls.
        hashSet.add(obj);
    }

}
