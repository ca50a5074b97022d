/*
 * Declares a cloneable call that can run synchronously through execute or asynchronously through
 * enqueue, and can be cancelled.
 */
package unnamed;

import java.io.IOException;

public interface Call2<T> extends Cloneable {
    void enqueue(CallCallback<T> callback);

    void cancel();

    Call2<T> clone();

    Result timeout();

    CallResponse<T> execute() throws IOException;

    boolean isCanceled();
}
