/*
 * Answers a calculator screen's questions about buying, licences, ads, rating and feedback by
 * combining a shared billing manager, a store-availability source and up to nine configured
 * products. The ownership checks build on each other: six optional products make up
 * hasOwnedProduct, two more make up hasSubscription, and the licence, ad and pro-description
 * answers are all derived from those two. Buying goes through the billing client when it is ready
 * and offers the base product; otherwise it opens a store intent built by the subclass. Rating and
 * feedback screens get configs that carry the theme, sound and vibration settings and a
 * user-category tag. Subclasses supply the intent and purchase-config builders and may supply a
 * default product.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingAlgorithmParams;
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.Collections;
import java.util.List;

/**
 * Every public method is final except isBuyAvailable, buyNow and getDefaultProduct, so only those
 * three plus the two abstract builders can change behaviour in a subclass.
 */
public abstract class AbstractRatingFeedback implements DiscountService {
    /**
     * Logged before the store intent is built, so it is recorded even when building or starting
     * that intent fails.
     */
    public static final AnalyticsEvent PAID_LINK_OPEN_EVENT;
    /**
     * Used only to report failures to open the store page.
     */
    public static final Logger logger;
    public final Activity activity;
    /**
     * Not passed in; the constructor takes it from the companion's getInstance, and every
     * ownership check reads its entitlements or subscribers.
     */
    public final PurchaseManager billing;
    /**
     * Product the buy flow offers; isPurchased, isBuyAvailable and the -RA category all test it.
     */
    public final Product baseProduct;
    public final EventListener ratingTracker;
    public final ConnectivityState deviceInfo;
    public final ProFeatureFlag resourceProvider;
    public final StatsSink settings;
    public final AdsState appInfo;
    /**
     * This field and the five after it are the products hasOwnedProduct checks, in this order; any
     * of them may be null and is then skipped.
     */
    public final Product premiumProduct;
    public final Product subscriptionProduct;
    public final Product bundleProduct;
    public final Product upgradeProduct;
    public final Product expansionProduct;
    public final Product supportProduct;
    /**
     * This and extraProduct are the only products hasSubscription checks; both may be null.
     */
    public final Product pluginProduct;
    public final Product extraProduct;
    public final Analytics eventLogger;
    /**
     * Supplies store availability, the store id for the web fallback, the package name for rating
     * links, and the isActive value that isPro negates.
     */
    public final StatsSource purchaseManager;


    /**
     * Parameter names differ from field names: keyValueStore becomes resourceProvider, statsSource
     * purchaseManager, statsSink settings, appHooks eventLogger, expiringTimer appInfo and
     * pausable deviceInfo.
     */
    public AbstractRatingFeedback(final Activity activity, final ProFeatureFlag keyValueStore, final StatsSource statsSource, final StatsSink statsSink, final Analytics appHooks, final AdsState expiringTimer, final ConnectivityState pausable, final Product product, final Product premiumProduct, final Product subscriptionProduct, final Product bundleProduct, final Product upgradeProduct, final Product expansionProduct, final Product supportProduct, final Product pluginProduct, final Product extraProduct, final EventListener ratingTracker) {
        this.activity = activity;
        this.resourceProvider = keyValueStore;
        this.purchaseManager = statsSource;
        this.settings = statsSink;
        this.eventLogger = appHooks;
        this.appInfo = expiringTimer;
        this.deviceInfo = pausable;
        this.baseProduct = product;
        this.premiumProduct = premiumProduct;
        this.subscriptionProduct = subscriptionProduct;
        this.bundleProduct = bundleProduct;
        this.upgradeProduct = upgradeProduct;
        this.expansionProduct = expansionProduct;
        this.supportProduct = supportProduct;
        this.pluginProduct = pluginProduct;
        this.extraProduct = extraProduct;
        this.ratingTracker = ratingTracker;
        // getClass on a null companion would throw NullPointerException before getInstance is
        // reached.
        PurchaseManager.Companion.getClass();
        this.billing = PurchaseManager.Companion.getInstance();
    }

    @Override
    public boolean isBuyAvailable() {
        // True only when the store is available, the base product is unpurchased and no product or
        // subscription is owned; an owned extraProduct alone makes it false.
        return this.purchaseManager.isAvailable() && !this.billing.isPurchased(this.baseProduct) && !this.isLicensed();
    }

    /**
     * With the store unavailable it returns false. With a ready billing client, owning a premium
     * or default product returns false, and a base product listed in subscribers returns whether
     * it is still unpurchased.
     */
    @Override
    public final boolean canPurchaseNow() {
        final StatsSource purchaseManager = this.purchaseManager;
        if (!purchaseManager.isAvailable()) {
            return false;
        }
        final PurchaseManager billing = this.billing;
        if (billing.billingClient.isReady()) {
            if (this.isPremiumVersion() || this.hasOwnedDefaultProduct()) {
                return false;
            }
            billing.getClass();
            final Product baseProduct = this.baseProduct;
            baseProduct.getClass();
            if (billing.subscribers.contains(baseProduct)) {
                billing.getClass();
                baseProduct.getClass();
                return billing.subscribers.contains(baseProduct) && !billing.isPurchased(baseProduct);
            }
        }
        // Reached when billing is not ready or the base product is not listed; a non-empty store
        // id means the store page can still be opened.
        return !ExceptionUtils.isNullOrEmpty(purchaseManager.getStoreId());
    }

    /**
     * Prefers the billing purchase flow. When billing is not ready or the base product is unlisted
     * or already bought, it opens the store page for the store id, and it does nothing when there
     * is no store id.
     */
    @Override
    public final void openBuyNowSite() {
        final PurchaseManager billing = this.billing;
        final Activity activity = this.activity;
        if (billing.billingClient.isReady()) {
            billing.getClass();
            final Product baseProduct = this.baseProduct;
            baseProduct.getClass();
            if (billing.subscribers.contains(baseProduct) && !billing.isPurchased(baseProduct)) {
                billing.launchPurchase(activity, baseProduct, null);
                // Returning here keeps the store page from opening as well.
                return;
            }
        }
        final StatsSource purchaseManager = this.purchaseManager;
        if (!ExceptionUtils.isNullOrEmpty(purchaseManager.getStoreId())) {
            // Declared outside the try so the catch can log the intent's URI when only
            // startActivity failed, or "null" when building the intent failed.
            Intent intent = null;
            try {
                this.eventLogger.logEvent(AbstractRatingFeedback.PAID_LINK_OPEN_EVENT);
                final String storeId = purchaseManager.getStoreId();
                // settings is only null-checked here; nothing from it goes into the intent.
                this.settings.getClass();
                // The last argument tags the link with the upgrade campaign, while rating links
                // use "ratings".
                intent = this.createIntent(storeId, "Fraction Calculator Plus (Free)", "upgrade");
                activity.startActivity(intent);
                return;
            }
            catch (Exception ex) {
                final Logger logger = AbstractRatingFeedback.logger;
                final StringBuilder sb = new StringBuilder("Failed to open buy now site: ");
                String s;
                if (intent == null) {
                    s = "null";
                }
                else {
                    s = intent.toUri(0);
                }
                sb.append(s);
                logger.error(sb.toString(), ex);
                return;
            }
        }
    }

    @Override
    public final void openFeedback() {
        // Starts the issue-reporting form built by createFeedbackConfig, unlike
        // showFeedbackScreen, which asks for an idea.
        FeedbackActivity.start(this.activity, this.createFeedbackConfig());
    }

    @Override
    public final boolean hasOwnedProduct() {
        // An unavailable store counts as owned, so isLicensed becomes true and isEnabled false
        // while the store is missing.
        if (!this.purchaseManager.isAvailable()) {
            return true;
        }
        final PurchaseManager billing = this.billing;
        // The checks stop at the first owned product; a null product is skipped.
        final Product premiumProduct = this.premiumProduct;
        if (premiumProduct != null) {
            billing.getClass();
            if (billing.entitlements.isProductOwned(premiumProduct)) {
                return true;
            }
        }
        final Product subscriptionProduct = this.subscriptionProduct;
        if (subscriptionProduct != null) {
            billing.getClass();
            if (billing.entitlements.isProductOwned(subscriptionProduct)) {
                return true;
            }
        }
        final Product bundleProduct = this.bundleProduct;
        if (bundleProduct != null) {
            billing.getClass();
            if (billing.entitlements.isProductOwned(bundleProduct)) {
                return true;
            }
        }
        final Product upgradeProduct = this.upgradeProduct;
        if (upgradeProduct != null) {
            billing.getClass();
            if (billing.entitlements.isProductOwned(upgradeProduct)) {
                return true;
            }
        }
        final Product expansionProduct = this.expansionProduct;
        if (expansionProduct != null) {
            billing.getClass();
            if (billing.entitlements.isProductOwned(expansionProduct)) {
                return true;
            }
        }
        final Product supportProduct = this.supportProduct;
        if (supportProduct != null) {
            billing.getClass();
            if (billing.entitlements.isProductOwned(supportProduct)) {
                return true;
            }
        }
        // Also reached when all six products are null.
        return false;
    }

    @Override
    public void buyNow() {
        // Overridable hook; showOffer calls it too, so one override changes both paths.
        this.openBuyNowSite();
    }

    @Override
    public final boolean showRatingScreen() {
        // Passing false leaves showAlways off, so the rating screen's own rules decide whether it
        // appears.
        final RatingConfig ratingConfig = this.createRatingConfig(false);
        final boolean shown = EmpowerRatingScreen.Companion.show(this.activity, ratingConfig);
        if (shown) {
            this.ratingTracker.getClass();
        }
        return shown;
    }

    /**
     * Builds a single-stage idea form without a purchase config, and adds a "PRO" email parameter
     * after the user category, unlike createFeedbackConfig.
     */
    @Override
    public final void showFeedbackScreen() {
        final int redist_feedback_tell_us_your_amazing_idea = R.string.redist_feedback_tell_us_your_amazing_idea;
        final FeedbackConfig.Builder feedbackConfig = new FeedbackConfig.Builder();
        this.settings.getClass();
        feedbackConfig.setAppEmail("support@app.example");
        feedbackConfig.setTheme(R.style.Theme_Feedback_Calc);
        feedbackConfig.addInputStage(redist_feedback_tell_us_your_amazing_idea);
        // Theme, sound and vibration come from the same three collaborators in
        // createFeedbackConfig and createRatingConfig, so a change of source belongs in all three.
        feedbackConfig.setDarkTheme(this.resourceProvider.isDarkTheme());
        feedbackConfig.setSoundEnabled(this.appInfo.isSoundOn());
        feedbackConfig.setVibrationEnabled(this.deviceInfo.isVibrationOn());
        feedbackConfig.setEmailParams(this.getUserCategory(), "PRO");
        FeedbackActivity.start(this.activity, feedbackConfig.build());
    }

    /**
     * The cast throws ClassCastException if the application instance is not a
     * CalculatorApplicationDelegateBase; the result is just hasOwnedProduct.
     */
    @Override
    public final boolean isPremiumVersion() {
        ((CalculatorApplicationDelegateBase) BaseApplication.getInstance()).getClass();
        return this.hasOwnedProduct();
    }

    /**
     * Unlike hasOwnedProduct, it ignores store availability, so it returns false when the store is
     * unavailable and neither product is owned.
     */
    @Override
    public final boolean hasSubscription() {
        final PurchaseManager billing = this.billing;
        final Product pluginProduct = this.pluginProduct;
        if (pluginProduct != null) {
            billing.getClass();
            if (billing.entitlements.isProductOwned(pluginProduct)) {
                return true;
            }
        }
        final Product extraProduct = this.extraProduct;
        if (extraProduct != null) {
            billing.getClass();
            if (billing.entitlements.isProductOwned(extraProduct)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: with the store available and only extraProduct owned, hasOwnedProduct is false and
     * hasSubscription true, so the result is true.
     */
    @Override
    public final boolean isLicensed() {
        return this.hasOwnedProduct() || this.hasSubscription();
    }

    /** The base product is bought. */
    @Override
    public final boolean isPurchased() {
        return this.billing.isPurchased(this.baseProduct);
    }

    /** The app runs as the paid edition, not the free one (an upgrade bought in the free app leaves this false). */
    @Override
    public final boolean isPro() {
        return !this.purchaseManager.isActive();
    }

    /** Any product or subscription is owned; the settings grey their pro rows then. */
    @Override
    public final boolean isActive() {
        return this.isLicensed();
    }

    /** The ad banner is shown until any product or subscription is owned. */
    @Override
    public final boolean isEnabled() {
        return !this.isLicensed();
    }

    /**
     * Alias of isBuyAvailable, so a subclass override of isBuyAvailable changes this as well.
     */
    @Override
    public final boolean isAvailable() {
        return this.isBuyAvailable();
    }

    @Override
    public final void showOffer() {
        this.buyNow();
    }

    /** The pro-mode description shows until any product or subscription is owned. */
    @Override
    public final boolean descriptionShownByDefault() {
        return !this.isActive();
    }

    /**
     * Builds the store intent from a package or store id, an app name and a campaign tag
     * ("upgrade" or "ratings").
     */
    public abstract Intent createIntent(final String packageName, final String appName, final String campaign);

    /**
     * This class passes "FEEDBACK_PLACEMENT" or "RATING_PLACEMENT".
     */
    public abstract PurchaseConfig createPurchaseConfig(final String placement);

    /**
     * Adds four issue stages in a fixed order and a purchase config for the feedback placement;
     * the email params carry only the user category.
     */
    public final FeedbackConfig createFeedbackConfig() {
        final FeedbackConfig.Builder feedbackConfig = new FeedbackConfig.Builder();
        feedbackConfig.setPurchaseConfig(this.createPurchaseConfig("FEEDBACK_PLACEMENT"));
        this.settings.getClass();
        feedbackConfig.setAppEmail("support@app.example");
        feedbackConfig.setTheme(R.style.Theme_Feedback_Calc);
        feedbackConfig.addIssueStage(R.string.NoOperationsWithParentheses);
        feedbackConfig.addIssueStage(R.string.IncorrectCalculationResults);
        feedbackConfig.addIssueStage(R.string.redist_feedback_lots_of_annoying_ads);
        feedbackConfig.addIssueStage(R.string.DesignLeavesMuchToBeDesired);
        feedbackConfig.setDarkTheme(this.resourceProvider.isDarkTheme());
        feedbackConfig.setSoundEnabled(this.appInfo.isSoundOn());
        feedbackConfig.setVibrationEnabled(this.deviceInfo.isVibrationOn());
        feedbackConfig.setEmailParams(this.getUserCategory());
        return feedbackConfig.build();
    }

    /**
     * Starts with FV for the full version, otherwise PV, and only FV gets a suffix, chosen in
     * priority order: -PRPH (both kinds owned), -PH, -PR, -RA (base bought), -NB (default product
     * owned). Example: full version with only extraProduct owned gives "FV-PH"; the free version
     * is always "PV".
     */
    public final String getUserCategory() {
        String s;
        // settings must be a CalculatorSettings; any other StatsSink throws ClassCastException
        // here.
        if (((CalculatorSettings)this.settings).versionInfo.isFullVersion()) {
            s = "FV";
        }
        else {
            s = "PV";
        }
        if (s.equals("FV")) {
            if (this.hasSubscription() && this.hasOwnedProduct()) {
                return s.concat("-PRPH");
            }
            if (this.hasSubscription()) {
                return s.concat("-PH");
            }
            if (this.hasOwnedProduct()) {
                return s.concat("-PR");
            }
            // With the store unavailable, hasOwnedProduct is already true, so such users get -PR
            // or -PRPH and never reach -RA or -NB.
            if (this.billing.isPurchased(this.baseProduct)) {
                return s.concat("-RA");
            }
            if (this.hasOwnedDefaultProduct()) {
                return s.concat("-NB");
            }
        }
        return s;
    }

    /**
     * Null here, which keeps hasOwnedDefaultProduct false; a subclass returns a product to enable
     * that check.
     */
    public Product getDefaultProduct() {
        return null;
    }

    /**
     * The builder gathers values and the RatingConfig constructor is then called directly. Only
     * the values read back from the builder, the vibration flag and the literal arguments reach
     * the config.
     */
    public final RatingConfig createRatingConfig(final boolean debugMode) {
        final String packageName = this.purchaseManager.getPackageName();
        this.settings.getClass();
        final Intent intent = this.createIntent(packageName, "Fraction Calculator Plus (Free)", "ratings");
        final RatingConfig.Builder builder = new RatingConfig.Builder(intent);
        builder.setShowAlways(debugMode);
        builder.setStyleResId(R.style.Theme_RatingEmpower);
        builder.setPurchaseInput(this.createPurchaseConfig("RATING_PLACEMENT"));
        builder.setDarkTheme(this.resourceProvider.isDarkTheme());
        builder.setSoundEnabled(this.appInfo.isSoundOn());
        builder.setPersistenceScope("v4-");
        // A one-element list such as ["FV-PH"].
        final List<String> categories = Collections.singletonList(this.getUserCategory());
        categories.getClass();
        builder.setEmailParams(categories);
        return new RatingConfig(intent, builder.getStyleResId(), builder.getPurchaseInput(), builder.getShowAlways(), builder.getEmailParams(), 5, false, builder.isDarkTheme(), false, this.deviceInfo.isVibrationOn(), builder.isSoundEnabled(), false, builder.getPersistenceScope(), false, new EmpowerRatingAlgorithmParams(), false);
    }

    /**
     * True only if a default product exists, is listed in the billing manager's subscribers and is
     * owned; an owned product that is absent from subscribers counts as not owned.
     */
    public final boolean hasOwnedDefaultProduct() {
        final Product defaultProduct = this.getDefaultProduct();
        if (defaultProduct != null) {
            final PurchaseManager billing = this.billing;
            billing.getClass();
            if (billing.subscribers.contains(defaultProduct)) {
                billing.getClass();
                if (billing.entitlements.isProductOwned(defaultProduct)) {
                    return true;
                }
            }
        }
        return false;
    }

    static {
        logger = LogFactory.getLogger("AndroidSupportBehavior", LogLevel.Info);
        PAID_LINK_OPEN_EVENT = new AnalyticsEvent("GooglePlayPaidLinkOpen");
    }
}
