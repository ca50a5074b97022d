/*
 * Bundles six zero-argument actions behind one hi1 type. kind picks the branch at invoke time, and
 * target is cast to whatever that branch needs, so a kind paired with the wrong target fails with
 * ClassCastException. The branches look up a bind(View) method by reflection, close the rating
 * screen, build a plan button value, inflate the solution screen binding, start a subscription
 * purchase with analytics, or inflate a qc3 from an XML resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionCommand;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionFragment;
import com.zenrolio.foundation.android.userinteraction.subscription.SubscriptionViewModel;
import com.zenrolio.foundation.android.userinteraction.subscription.model.Promotion;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionType;
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionTypes;
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PlanButtonHorizontal;
import com.zenrolio.foundation.android.userinteraction.themes.ThemePreview;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.photocalc.databinding.ActivitySolutionBinding;
import com.zenrolio.photocalc.solution.SolutionActivity;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SwitchFunction0 implements hi1 {

    /**
     * Values 0 to 3 pick their own case; every other value falls to the XML branch.
     */
    public final int kind;

    public final Object target;

    public SwitchFunction0(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // getMethod finds only public methods, inherited ones included; if none
                    // matches, NoSuchMethodException escapes through the outer catch.
                    return ((o3) this.target).a
                            .getMethod("bind", new Class[]{View.class});
                case 1: {
                    EmpowerRatingScreen empowerRatingScreen = (EmpowerRatingScreen) this.target;
                    EmpowerRatingScreen.Companion companion = EmpowerRatingScreen.companion;
                    // Closes the rating screen and returns the shared oz3.a result.
                    empowerRatingScreen.finish();
                    return oz3.a;
                }
                case 2:
                    return PlanButtonHorizontal.createLazyValue((PlanButtonHorizontal) this.target);
                case 3: {
                    SolutionActivity solutionActivity = (SolutionActivity) this.target;
                    SolutionActivity.Companion companion = SolutionActivity.companion;
                    // Inflating with a null root and attachToRoot false gives a detached view
                    // tree, so the root's XML layout params are not resolved against any parent.
                    return ActivitySolutionBinding.bind(solutionActivity.getLayoutInflater()
                            .inflate(com.zenrolio.photocalc.R.layout.activity_solution, null, false));
                }
                case 4: {
                    SubscriptionFragment subscriptionFragment = (SubscriptionFragment) this.target;
                    // The purchase helper is prepared before the readiness check, so this runs
                    // even when the purchase is then reported unavailable.
                    subscriptionFragment.purchaseHelper.prepare();
                    final SubscriptionViewModel viewModel = subscriptionFragment.getViewModel();
                    tk3 state = viewModel.state;
                    final SubscriptionConfig config = viewModel.config;
                    PurchaseManager.companion.getClass();
                    // When the billing client is not ready, an error event is logged and
                    // PurchaseUnavailable(false) is sent; no product is chosen and selectedProduct
                    // is left as it was.
                    if (!PurchaseManager.Companion.getInstance().billingClient.isReady()) {
                        AnalyticsEvent2 event = new AnalyticsEvent2("SubscriptionInitiateError", null, 2, null);
                        // Analytics goes to the current service, else to the fallback; if both are
                        // null, a DefaultAnalyticsService is created and stored as the fallback,
                        // so later calls reuse that instance.
                        AnalyticsService instance = AnalyticsService.Instances.current;
                        if (instance == null) {
                            instance = AnalyticsService.Instances.fallback;
                            if (instance == null) {
                                DefaultAnalyticsService defaultService = new DefaultAnalyticsService();
                                instance = defaultService;
                                AnalyticsService.Instances.fallback = defaultService;
                            }
                        }
                        instance.logEvent(event);
                        viewModel.sendCommand(new SubscriptionCommand.PurchaseUnavailable(false));
                    } else {
                        SubscriptionState currentState = (SubscriptionState) state.h();
                        SubscriptionType type = config.type;
                        // The product comes from the config's subscription type plus the state's
                        // selected plan and trial flag.
                        Product product = SubscriptionViewModel.findProduct(type, currentState.selectedPlan, currentState.trialEnabled);
                        // Elapsed time is the milliseconds since the view model's startTime,
                        // formatted in the FORMATTED style.
                        String elapsed = TimeRangeFormatter.format(System.currentTimeMillis() - viewModel.startTime, TimeRangeFormatter.Style.FORMATTED);
                        Promotion promotion = SubscriptionTypes.getPromot(type, ((SubscriptionState) state.h()).selectedPlan);
                        String productName = DiagnosticsTracker.getProductName(product);
                        boolean trialEnabled = ((SubscriptionState) state.h()).trialEnabled;
                        // The event carries the product name, placement, elapsed time, feature
                        // key, promotion, type and trial flag, plus the fixed value
                        // base_subscription.
                        AnalyticsEvent2 event = AnalyticsEventFactory.create("SubscriptionInitiate",
                                new AnalyticsEventParams(productName, config.placement, elapsed, config.featureKey, promotion, type, trialEnabled, "base_subscription", config.analyticsType));
                        AnalyticsService instance = AnalyticsService.Instances.current;
                        if (instance == null) {
                            instance = AnalyticsService.Instances.fallback;
                            if (instance == null) {
                                DefaultAnalyticsService defaultService = new DefaultAnalyticsService();
                                instance = defaultService;
                                AnalyticsService.Instances.fallback = defaultService;
                            }
                        }
                        instance.logEvent(event);
                        // The chosen product is stored on the view model before the StartPurchase
                        // command is sent with the config's purchase options.
                        viewModel.selectedProduct = product;
                        viewModel.sendCommand(new SubscriptionCommand.StartPurchase(product, config.purchaseOptions));
                    }
                    // Both outcomes return oz3.a, so the result does not show whether a purchase
                    // started.
                    return oz3.a;
                }
                default: {
                    Context context = (Context) this.target;
                    int themePreviewFlags = ThemePreview.flags;
                    // The resource id is fixed, so this branch always inflates the same XML
                    // resource.
                    int resId = com.zenrolio.foundation.android.userinteraction.themes.R.drawable.avd_theme_selector_normal_to_checked;
                    int drawableFlags = qc3.c;
                    Resources resources = context.getResources();
                    try {
                        XmlPullParser parser = resources.getXml(resId);
                        AttributeSet attrs = Xml.asAttributeSet(parser);
                        int type;
                        // Skips leading events up to the first START_TAG; reaching END_DOCUMENT
                        // first means there is no root element and parsing fails.
                        do {
                            type = parser.next();
                        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
                        if (type != XmlPullParser.START_TAG) {
                            throw new XmlPullParserException("No start tag found");
                        }
                        Resources inflateResources = context.getResources();
                        Resources.Theme theme = context.getTheme();
                        // The parser is passed on positioned at the root tag, together with the
                        // context's resources and theme.
                        qc3 drawable = new qc3();
                        drawable.inflate(inflateResources, parser, attrs, theme);
                        return drawable;
                    } catch (XmlPullParserException e) {
                        Log.e("SeekableAVD", "parser error", e);
                    } catch (IOException e2) {
                        Log.e("SeekableAVD", "parser error", e2);
                    }
                    return null;
                }
            }
        } catch (Throwable t) {
            // Every Throwable is rethrown unchanged, so checked exceptions from reflection reach
            // the caller unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
