/*
 * Callback that takes an Integer and stores it as the frame index on the screen state and, when
 * present, on the subscription details, then returns Unit.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment;

public final class FrameIndexSetter implements Function1 {
    public final SubscriptionScreenState owner;
    public final SubscriptionDetails details;

    public FrameIndexSetter(SubscriptionScreenState owner, SubscriptionDetails details) {
        this.owner = owner;
        this.details = details;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        SubscriptionFragment.Companion companion = SubscriptionFragment.Companion;
        SubscriptionScreenState owner = this.owner;
        owner.frameIndex = intValue;
        SubscriptionDetails details = this.details;
        // details may be null; then only the owner's frame index changes.
        if (details != null) {
            details.frameIndex = intValue;
        }
        return Unit.INSTANCE;
    }
}
