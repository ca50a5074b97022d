package unnamed;

import androidx.datastore.core.CorruptionException;

import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionViewModel;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionTypes;
import com.zenrolio.foundation.android.userinteraction.subscription.model.TrialProducts;
import com.zenrolio.foundation.android.userinteraction.survey.SurveyActivity;
import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.google.firebase.sessions.SessionDataSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ActionDispatcher as another version has it (ActionDispatcher keeps the help page's kind 1).
 * Behaviour depends on kind, and target is cast per kind. Any kind other than 0 to 2 treats target
 * as a SurveyActivity and finishes it.
 */
public final class ActionDispatcherOtherVersion implements Function1 {
    public final int kind;
    public final Object target;

    public ActionDispatcherOtherVersion(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object receiver = this.target;
        switch (i) {
            case 0:
                // This is an identity check. An element that is the collection itself prints as a
                // placeholder instead of recursing into its own string form.
                return obj == (BaseCollection) receiver ? "(this Collection)" : String.valueOf(obj);
            case 1:
                return FirebaseSessionsComponent.MainModule.Companion.d((SessionDataSerializer) receiver,
                        (CorruptionException) obj);
            case 2:
                // Returns Unit because Function1 callers expect a value.
                handleTrialSwitch((Boolean) obj);
                return Unit.INSTANCE;
            default:
                SurveyActivity surveyActivity = (SurveyActivity) receiver;
                surveyActivity.finish();
                return Unit.INSTANCE;
        }
    }

    /**
     * Logs an activation event only when switched on. It then refreshes purchases and stores the
     * new trial state in either case.
     */
    private void handleTrialSwitch(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.target;
        if (booleanValue) {
            Event2 logEvent = new Event2("SubscriptionScreenTrialActivate");
            // When no current service is set, a DefaultAnalyticsService is created once and kept
            // in fallback for later calls. The current service is never assigned here.
            Analytics analyticsService = Analytics.instance;
            if (analyticsService == null) {
                analyticsService = Analytics.defaultInstance;
                if (analyticsService == null) {
                    DefaultAnalytics defaultService = new DefaultAnalytics();
                    analyticsService = defaultService;
                    Analytics.defaultInstance = defaultService;
                }
            }
            analyticsService.logEvent(logEvent);
        }
        subscriptionFragment.purchaseHelper.refresh();
        SubscriptionViewModel viewModel = subscriptionFragment.getViewModel();
        SubscriptionConfig subscriptionConfig = viewModel.config;
        viewModel.setTrialActive(booleanValue);
        if (booleanValue) {
            SubscriptionType subscriptionType = subscriptionConfig.subscriptionType;
            ProductInfo productInfo = ((SubscriptionState) viewModel.state.getValue()).product;
            // With the trial on, if the product chosen for the current selection is unavailable,
            // the first available of the three trial products is selected, checked in order.
            if (!viewModel.isAvailable(TrialProductSelector.selectProduct(SubscriptionTypes.getTrialProducts(subscriptionType), productInfo))) {
                TrialProducts trialProducts = SubscriptionTypes.getTrialProducts(subscriptionConfig.subscriptionType);
                // FIRST stays selected even when none of the three is available.
                ProductInfo productInfo2 = ProductInfo.FIRST;
                if (viewModel.isAvailable(trialProducts.getFirst())) {
                    productInfo2 = ProductInfo.FIRST;
                } else if (viewModel.isAvailable(trialProducts.getSecond())) {
                    productInfo2 = ProductInfo.SECOND;
                } else if (viewModel.isAvailable(trialProducts.getThird())) {
                    productInfo2 = ProductInfo.THIRD;
                }
                viewModel.setSelectedProduct(productInfo2);
            }
        }
    }
}
