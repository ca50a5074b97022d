/*
 * Runs when one input future of an AllValuesFuture finishes, and stores that input's result at its
 * own index in the owner's shared value list. Cancellation and exceptions cancel or fail the owner
 * only when the owner's propagate flag is set. An Error fails it in every case. Each call that
 * enters the try block lowers the owner's shared remaining counter. The call that brings the
 * counter to zero completes the owner with a copy of the collected values if the list is still
 * present.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class FutureValueCollector implements Runnable {
    public final AllValuesFuture collector;
    public final int index;
    public final ListenableFuture future;

    public FutureValueCollector(AllValuesFuture owner, int i, ListenableFuture listenableFuture) {
        collector = owner;
        index = i;
        future = listenableFuture;
    }

    public final void run() {
        int i = index;
        ListenableFuture listenableFuture = future;
        AllValuesFuture owner = collector;
        boolean z = owner.propagate;
        AtomicInteger atomicInteger = owner.remaining;
        ArrayList<Object> values = owner.values;
        // If the owner has already finished or its value list is null, this input is skipped and
        // the counter is not decremented.
        if (!owner.isDone() && values != null) {
            try {
                Preconditions.checkState(listenableFuture.isDone(), "Tried to set value from future which is not done");
                values.set(i, FutureHelper.getDoneValue(listenableFuture));
            } catch (CancellationException e) {
                if (z) {
                    owner.cancel(false);
                }
            } catch (ExecutionException e) {
                if (z) {
                    owner.completer.setException(e.getCause());
                }
            } catch (RuntimeException e) {
                if (z) {
                    owner.completer.setException(e);
                }
            } catch (Error e) {
                owner.completer.setException(e);
            } finally {
                // The last finished input completes the combined result.
                int remainingCount = atomicInteger.decrementAndGet();
                Preconditions.checkState(remainingCount >= 0, "Less than 0 remaining futures");
                if (remainingCount == 0) {
                    ArrayList currentValues = owner.values;
                    if (currentValues != null) {
                        // A new list is handed to the completer so the result does not share
                        // storage with owner.values.
                        owner.completer.set(new ArrayList(currentValues));
                    } else {
                        Preconditions.checkState(owner.isDone(), (String) null);
                    }
                }
            }
            return;
        }
        // On the skip path, this check passes only when the owner's propagate flag is set.
        Preconditions.checkState(z, "Future was done before all dependencies completed");
    }
}
