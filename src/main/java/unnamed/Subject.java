package unnamed;

import java.util.ArrayList;

/**
 * Hands each dispatched value to its subscribers, in subscription order.
 */
public final class Subject<T> {
    /**
     * Duplicates are kept, so a callback subscribed twice receives each value twice.
     */
    public final ArrayList<ValueCallback<T, Object>> subscribers = new ArrayList<>();

    public final void subscribe(ValueCallback<T, Object> callback) {
        this.subscribers.add(callback);
    }

    public final void dispatch(Object sender, T value) {
        // Looping over a copy lets a callback subscribe during dispatch without a
        // ConcurrentModificationException; the new subscriber receives only later values.
        for (ValueCallback<T, Object> callback : new ArrayList<>(this.subscribers)) {
            callback.accept(value);
        }
    }
}
