/*
 * Adapts a ValueConsumer by passing each accepted value, unchanged and on the same thread, to the
 * wrapped delegate.
 */
package unnamed;

public final class DelegatingConsumer implements ValueConsumer<Object> {

    public final ValueConsumer delegate;

    public DelegatingConsumer(ValueConsumer delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object obj) {
        ValueConsumer consumer = this.delegate;
        consumer.accept(obj);
    }
}
