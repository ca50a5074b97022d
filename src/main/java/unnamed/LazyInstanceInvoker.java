/*
 * Function0 that builds a new serial descriptor on each invoke, named by key, of object kind, with
 * no element descriptors and an initializer wrapping the source serializer.
 */
package unnamed;

public final class LazyInstanceInvoker implements Function0 {
    public final String key;
    public final ObjectSerializer source;

    public LazyInstanceInvoker(final String key, final ObjectSerializer source) {
        this.key = key;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return SerialDescriptors.build(this.key, DescriptorKind.ObjectKind.INSTANCE, new SerialDescriptor[0], new ObjectDescriptorInit(this.source));
    }
}
