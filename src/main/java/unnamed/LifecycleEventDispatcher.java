/*
 * Adds a back callback to the dispatcher's list when its owner's lifecycle reaches a minimum
 * state, and takes it off when the lifecycle drops back below that state. The dispatcher's
 * fallback runnable runs after each such change. On ON_DESTROY the callback goes to the
 * dispatcher's removeCallback instead.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleEventDispatcher
        implements LifecycleEventObserver {
    public final OnBackPressedDispatcher2 dispatcher;
    public final Lifecycle.State minState;
    public final BackCallback observer;

    public LifecycleEventDispatcher(OnBackPressedDispatcher2 dispatcher, Lifecycle.State minState, BackCallback observer) {
        this.dispatcher = dispatcher;
        this.minState = minState;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Runnable onEventRemoveAction;
        Lifecycle.Event requiredEvent;
        OnBackPressedDispatcher2 dispatcher = this.dispatcher;
        onEventRemoveAction = dispatcher.fallbackRunnable;
        final CopyOnWriteArrayList<BackCallback> callbacks = dispatcher.callbacks;
        Lifecycle.State state = this.minState;
        requiredEvent = null;
        // Ordinals follow Lifecycle.State: CREATED, STARTED and RESUMED map to ON_CREATE, ON_START
        // and ON_RESUME. Any lower state leaves the event null, so no event adds the callback.
        int stateNum = state.ordinal();
        if (stateNum != 2) {
            if (stateNum != 3) {
                if (stateNum == 4) {
                    requiredEvent = Lifecycle.Event.ON_RESUME;
                }
            } else {
                requiredEvent = Lifecycle.Event.ON_START;
            }
        } else {
            requiredEvent = Lifecycle.Event.ON_CREATE;
        }
        if (event == requiredEvent) {
            // The list allows duplicates, so each matching upward event appends one more entry.
            callbacks.add(observer);
            onEventRemoveAction.run();
        } else {
            Lifecycle.Event destroyEvent = Lifecycle.Event.ON_DESTROY;
            if (event == destroyEvent) {
                dispatcher.removeCallback(this.observer);
            } else {
                requiredEvent = null;
                // The matching downward events are ON_DESTROY, ON_STOP and ON_PAUSE; for a RESUMED
                // minimum, pausing removes the callback.
                stateNum = this.minState.ordinal();
                if (stateNum != 2) {
                    if (stateNum != 3) {
                        if (stateNum == 4) {
                            requiredEvent = Lifecycle.Event.ON_PAUSE;
                        }
                    } else {
                        requiredEvent = Lifecycle.Event.ON_STOP;
                    }
                } else {
                    requiredEvent = destroyEvent;
                }
                if (event == requiredEvent) {
                    // remove drops a single occurrence, pairing with the one add above.
                    callbacks.remove(observer);
                    onEventRemoveAction.run();
                }
            }
        }
    }
}
