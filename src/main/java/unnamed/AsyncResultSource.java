/*
 * Describes a result produced asynchronously: callbacks registered with an executor receive either
 * the value or an error, and the result can also be taken as a ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public interface AsyncResultSource<T> {
    void addListener(Executor executor, ResultCallback<? super T> callback);

    void removeListener(ResultCallback<? super T> callback);

    ListenableFuture<T> toFuture();

    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onError(Throwable error);

    }
}
