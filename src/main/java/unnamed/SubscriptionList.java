/*
 * Collects subscriptions so they can be cancelled together on dispose. convert records any
 * Trackable that is a Subscription and returns its argument unchanged. onDispose clears the
 * disposable container, cancels each recorded subscription in insertion order and empties the
 * list.
 */
package unnamed;

import java.util.LinkedList;

public class SubscriptionList
extends OnceDisposable
implements ResultConverter {
    public final DisposableContainer disposables = new DisposableContainer();
    public final LinkedList<Subscription> items = new LinkedList();

    public SubscriptionList(Subscription subscription) {
        // The constructor's subscription is recorded first, so it is cancelled first.
        this.items.add(subscription);
    }

    @Override
    public final Object convert(Trackable trackable) {
        if (trackable instanceof Subscription) {
            this.items.add((Subscription)trackable);
        }
        return trackable;
    }

    @Override
    public final void onDispose() {
        this.disposables.clear();
        for (Subscription subscription : this.items) {
            subscription.cancel();
        }
        this.items.clear();
    }
}
