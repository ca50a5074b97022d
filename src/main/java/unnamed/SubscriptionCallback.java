/*
 * A single Function1 that runs one of two callbacks on the stored receiver, chosen by caseIndex.
 * Case 0 records an id as a user property and adds a debug action that copies it. Any other index
 * handles leaving the subscription screen: it either shows a follow-up offer or closes the screen
 * and logs an analytics event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionCommand;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionViewModel;
import com.zenrolio.foundation.android.userinteraction.subscription.model.FollowupOffer;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType;

import java.util.Iterator;

public final class SubscriptionCallback implements Function1 {
    public final int caseIndex;
    public final Object receiver;

    public SubscriptionCallback(Object obj, int i) {
        this.caseIndex = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Object any = this.receiver;
        switch (i) {
            case 0:
                ConstantsHolder constantsHolder = (ConstantsHolder) any;
                String id = (String) obj;
                int marker = ConstantsHolder.MARKER;
                // Case 0 expects a String argument. A null id fails at getClass before anything is
                // stored.
                id.getClass();
                constantsHolder.setUserProperty("fb_id", id);
                DebugMenu.addAction(DebugMenu.defaultCategory, "Copy Firebase installation ID", "Set as fb_id user property", new CopyTextAction(id));
                return Unit.INSTANCE;
            default:
                SubscriptionFragment subscriptionFragment = (SubscriptionFragment) any;
                BackPressCallback callback = (BackPressCallback) obj;
                SubscriptionFragment.Companion companion = SubscriptionFragment.Companion;
                callback.getClass();
                boolean showWithoutTrial = false;
                // Disables the back-press callback and notifies its change listener, if one is
                // set, before deciding what to do.
                callback.isEnabled = false;
                Function0<Unit> function0 = callback.enabledChangedCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                SubscriptionViewModel subscriptionViewModel = subscriptionFragment.getViewModel();
                SubscriptionConfig subscriptionConfig = subscriptionViewModel.config;
                Unit unit;
                // A follow-up offer is considered only when nothing has been purchased and the
                // type is Standard with a follow-up offer set.
                if (!((SubscriptionState) subscriptionViewModel.state.getValue()).isPurchased) {
                    boolean isStandard = subscriptionConfig.getSubscriptionType() instanceof SubscriptionType.Standard;
                    unit = null;
                    FollowupOffer followupOffer;
                    if (isStandard) {
                        followupOffer = ((SubscriptionType.Standard) subscriptionConfig.getSubscriptionType()).getFollowupOffer();
                    } else {
                        followupOffer = null;
                    }
                    if (followupOffer != null) {
                        // Finds the first offering for the offer's product. If none matches,
                        // throwNoSuchElement is called and null is returned.
                        Iterator<SubscriptionViewModel.ProductOffering> it = subscriptionViewModel.offerings.iterator();
                        SubscriptionViewModel.ProductOffering productOffering;
                        do {
                            if (!it.hasNext()) {
                                CollectionErrors.throwNoSuchElement("Collection contains no element matching the predicate.");
                                return unit;
                            }
                            productOffering = it.next();
                        } while (!productOffering.product.equals(followupOffer.getProduct()));
                        // The offer is shown when it is not an extended trial, or its offering has
                        // trial days, and the shown flag in preferences is still false. For
                        // example, an extended trial whose offering has 0 trial days is never
                        // shown and falls through to close. A plain offer with the flag false is
                        // shown.
                        if (!(followupOffer instanceof FollowupOffer.ExtendedTrial) || productOffering.trialDays > 0
                                ? !SharedInstanceHolder2.preferences.getBoolean("subscription_followup_offer_shown", false) : showWithoutTrial) {
                            subscriptionViewModel.sendCommand(new SubscriptionCommand.ShowFollowupOffer(followupOffer,
                                    productOffering, subscriptionViewModel.offerContext));
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Reached when no follow-up offer is shown. Closes the screen, then logs
                // SubscriptionClose with the placement, source, type and analytics type.
                subscriptionViewModel.sendCommand(SubscriptionCommand.Close.INSTANCE);
                String placement = subscriptionConfig.placement;
                String analyticsType = subscriptionConfig.analyticsType;
                String source = subscriptionConfig.source;
                SubscriptionType subscriptionType = subscriptionConfig.type;
                AnalyticsEvent event = AnalyticsEvents.create("SubscriptionClose", new SubscriptionEventParams(placement, source, subscriptionType, analyticsType));
                Analytics logger = Analytics.instance;
                // The logger falls back to Analytics.defaultInstance. If that is also null, a
                // DefaultAnalytics is created and cached there for later calls.
                if (logger == null) {
                    logger = Analytics.defaultInstance;
                    if (logger == null) {
                        DefaultAnalytics defaultLogger = new DefaultAnalytics();
                        logger = defaultLogger;
                        Analytics.defaultInstance = defaultLogger;
                    }
                }
                logger.logEvent(event);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
