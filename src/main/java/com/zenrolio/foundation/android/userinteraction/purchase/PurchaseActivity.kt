/*
 * Shows a purchase screen configured entirely by a PurchaseConfig parcel in the launching intent,
 * and reports back whether a purchase completed. Callers build that intent through
 * PurchaseContract or start(), which fall back to a config supplied by the application when none
 * is given. onCreate applies theme and orientation before super.onCreate, lays out the header and
 * features by screen size and orientation, wires the buttons and subscribes to PurchaseManager.
 * The subscriber logs analytics events and fills in the price. On a completed purchase it sets the
 * purchased flag and finishes, so finish() can put that flag into the result.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import unnamed.DefaultAnalytics
import unnamed.Analytics
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.TextValue
import com.zenrolio.foundation.android.userinteraction.databinding.ActivityPurchaseBinding
import com.zenrolio.foundation.android.userinteraction.TextValueUtils
import com.zenrolio.foundation.applicationmanagement.market.Product
import java.util.Calendar
import unnamed.ActivityHelper
import unnamed.Event2
import unnamed.AspectRatioThresholds
import unnamed.ContainerSlideIn
import unnamed.ContentFadeIn
import unnamed.EventBus
import unnamed.FeatureAdapter
import unnamed.FeatureItem
import unnamed.LazyViewBinding
import unnamed.MissingDependency
import unnamed.NoInternetDialogs
import unnamed.NoInternetDismissListener
import unnamed.ProductListener
import unnamed.Property
import unnamed.PurchaseClickListener
import unnamed.PurchaseCompleteEvent
import unnamed.PurchaseConfigSource
import unnamed.PurchaseInfo
import unnamed.PurchaseManager
import unnamed.PurchaseResult
import unnamed.RestoreClickListener
import unnamed.TransitionHelper
import unnamed.ViewBindingProperty
import unnamed.truncate

/**
 * Extras of the result intent written in finish() and read by PurchaseContract.parseResult;
 * KEY_CONFIG carries the PurchaseConfig parcel into the activity.
 */
private const val EXTRA_PURCHASED = "com.zenrolio.foundation.android.userinteraction.EXTRA_PURCHASED"
private const val EXTRA_PLACEMENT = "com.zenrolio.foundation.android.userinteraction.EXTRA_PLACEMENT"
private const val KEY_CONFIG = "KEY_CONFIG"
/**
 * Request code used by start(); callers that use PurchaseContract get their result through the
 * activity result API instead.
 */
private const val REQUEST_CODE_PURCHASE = 2546

internal class PurchaseActivity() : LocalizedActivity(R.layout.activity_purchase) {

    /**
     * Set only in onProductPurchased just before finish(), so closing the screen any other way
     * reports false.
     */
    private var purchased = false

    /**
     * Binds ActivityPurchaseBinding to the first child of android.R.id.content, because ViewFinder
     * is given View.NO_ID; it is first used after super.onCreate.
     */
    private val binding by LazyViewBinding(
        ViewBindingFactory(ViewBindingProperty(ActivityPurchaseBinding::class.java, ViewFinder(View.NO_ID, this)))
    )

    /**
     * Read from the launch intent on first access and cached. The !! makes an intent without
     * KEY_CONFIG throw there, and the first access is at the start of onCreate.
     */
    internal val config by
        lazy(
            mode = LazyThreadSafetyMode.NONE,
            initializer = { intent.getParcelableExtra<PurchaseConfig>(KEY_CONFIG)!! },
        )

    private val helper = ActivityHelper()

    private val openedAtMillis = Calendar.getInstance().timeInMillis

    /**
     * Always reports RESULT_OK, so the purchased extra alone decides the outcome: backing out
     * sends purchased=false and PurchaseContract.parseResult returns false. The placement goes
     * back alongside it.
     */
    override fun finish() {
        val result =
            Intent().apply {
                putExtra(EXTRA_PURCHASED, purchased)
                putExtra(EXTRA_PLACEMENT, config.placement)
            }

        setResult(RESULT_OK, result)

        super.finish()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and theme are set before super.onCreate, so the views created there pick them
        // up; a null isDarkTheme leaves the delegate's night mode as it is.
        config.isDarkTheme?.let {
            delegate.localNightMode = if (it) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        }
        setTheme(config.theme)

        // Portrait is only forced when the config asks; otherwise the orientation checks below
        // choose between the landscape and portrait layouts.
        if (config.forcePortraitOrientation) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        val isVibrationEnabled = config.isVibrationEnabled
        val isSoundEnabled = config.isSoundEnabled
        helper.setup(this, isVibrationEnabled, isSoundEnabled)

        val transition = ContentFadeIn()

        TransitionHelper.apply(binding.content, transition)

        binding.purchaseButton.setOnClickListener(PurchaseClickListener(this, 0))
        binding.restoreButton.setOnClickListener(RestoreClickListener(this))

        // Long side over short side, so the value is the same in both orientations: 1080x2400 and
        // 2400x1080 both give about 2.22.
        val metrics = resources.displayMetrics
        val aspectRatio = maxOf(metrics.widthPixels, metrics.heightPixels).toFloat() /
            minOf(metrics.widthPixels, metrics.heightPixels)

        // Below a smallest width of 600dp, the header's vertical bias grows with the aspect ratio.
        // LARGE is checked before MEDIUM, so the first threshold reached wins: 0.3, then 0.25,
        // otherwise 0.2. Wider screens use a fixed 0.33.
        if (resources.configuration.smallestScreenWidthDp < 600) {
            val container = binding.header

            container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                verticalBias =
                    when {
                        aspectRatio >= AspectRatioThresholds.LARGE -> 0.3f
                        aspectRatio >= AspectRatioThresholds.MEDIUM -> 0.25f
                        else -> 0.2f
                    }
            }
        } else {
            val container = binding.header

            container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                verticalBias = 0.33f
            }
        }

        // These custom texts decide below whether the middle feature row exists.
        val customTitle = TextValueUtils.toText(config.featureTitle, this)
        val customSummary = TextValueUtils.toText(config.featureSummary, this)

        // listOfNotNull drops the middle item when takeIf yields null, that is, when the custom
        // title and summary are both blank; a row with only one of them filled is kept. The list
        // therefore holds two or three items, with no-ads first and support last.
        val features = listOfNotNull(
            FeatureItem(
                title = getString(R.string.purchase_no_ads),
                summary = getString(R.string.purchase_no_ads_summary),
            ),
            FeatureItem(
                title = customTitle,
                summary = customSummary
            ).takeIf { !customTitle.isBlank() || !customSummary.isBlank() },
            FeatureItem(
                title = getString(R.string.purchase_support_us),
                summary = TextValueUtils.toText(config.supportSummary, this).let {
                    // A blank configured support summary falls back to the default string
                    // formatted with the app name.
                    when {
                        it.isBlank() -> getString(R.string.purchase_support_us_summary, TextValueUtils.toText(config.appName, this))
                        else -> it
                    }
                }
            ),
        )

        // Both featuresContainer and featuresList are nullable bindings, so each branch does
        // nothing when the current layout lacks that view. inflate with attachToRoot false returns
        // the row itself, which gets its texts and is then added.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            with(LayoutInflater.from(this)) {
                binding.featuresContainer?.apply {
                    features.forEach {
                        inflate(R.layout.item_purchase_feature, this, false).apply {
                            requireViewById<TextView>(R.id.title).text = it.title
                            requireViewById<TextView>(R.id.summary).text = it.summary
                            addView(this)
                        }
                    }
                }
            }
        } else {
            // Portrait hands the same features to an adapter instead of inflating rows.
            binding.featuresList?.adapter = FeatureAdapter(features)
        }

        // Do not animate for the landscape
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // ContainerSlideIn runs only outside landscape; the content fade above runs in both.
            TransitionHelper.apply(binding.container, ContainerSlideIn())
        }

        // Subscribes with this activity as owner; the callbacks read config and binding, which
        // onCreate has already set up by this point.
        PurchaseManager.instance.addSubscriber(
            owner = this,
            listener = object : ProductListener {

                // Logs PurchaseComplete with the bought product's sku, then posts the completion
                // with its placement on the EventBus.
                override fun onProductPurchased(product: Product) {
                    val event = Event2(
                        name = "PurchaseComplete",
                        Property("product", product.sku),
                        Property(
                            "placement",
                            config.placement,
                        ),
                    )
                    // Logger lookup repeated for every event here: the current Analytics instance,
                    // else the default one, else a new DefaultAnalytics stored as the default so
                    // later lookups reuse it.
                    val logger = Analytics.instance
                        ?: Analytics.defaultInstance
                        ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                    logger.logEvent(event)
                    EventBus.instance.post(
                        PurchaseCompleteEvent(
                            placement = config.placement
                        )
                    )

                    // Set before finish(), because finish() copies this flag into the result
                    // intent.
                    purchased = true

                    finish()
                }

                override fun onProductCancelled(product: Product) {}

                override fun onProductRefunded(product: Product) {
                    // Ignore
                }

                // Only the results matched below are acted on; any other PurchaseResult returns
                // without logging.
                override fun onProductStateChanged(result: PurchaseResult, errorMessage: String, isErrorExpected: Boolean) {
                    when (result) {
                        // Both results log PurchaseOpenError and show the no-internet dialog
                        // styled from the config, with a NoInternetDismissListener bound to this
                        // activity.
                        PurchaseResult.PurchaseReadyToSell,
                        PurchaseResult.PurchaseNotReadyToSell -> {
                            val event = Event2(
                                name = "PurchaseOpenError",
                                Property("placement", config.placement)
                            )
                            val logger = Analytics.instance
                                ?: Analytics.defaultInstance
                                ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                            logger.logEvent(event)

                            NoInternetDialogs.showNoInternetDialog(
                                this@PurchaseActivity,
                                TextValue.Res(
                                    com.zenrolio.foundation.android.localization.R.string.localization_no_internet_title
                                ),
                                TextValue.Res(
                                    com.zenrolio.foundation.android.localization.R.string.localization_no_internet_description
                                ),
                                config.noInternetDialogTheme,
                                config.isDarkTheme,
                                config.isVibrationEnabled,
                                config.isSoundEnabled,
                                NoInternetDismissListener(this@PurchaseActivity),
                            )
                        }
                        PurchaseResult.PurchaseFailed,
                        PurchaseResult.PurchaseFlowCanceled -> {
                            // An expected cancel is logged as user_cancel. Otherwise the message
                            // goes through truncate with a length of 20 for a cancel and 100 for a
                            // failure.
                            val error = if (result == PurchaseResult.PurchaseFlowCanceled) {
                                if (isErrorExpected) {
                                    "user_cancel"
                                } else {
                                    errorMessage.truncate(length = 20)
                                }
                            } else {
                                errorMessage.truncate(length = 100)
                            }

                            // The sku comes from the config, as this callback receives no Product.
                            val event = Event2(
                                name = "PurchaseFailed",
                                Property("error", error),
                                Property("product", config.product.sku),
                                Property("placement", config.placement),
                            )
                            val logger = Analytics.instance
                                ?: Analytics.defaultInstance
                                ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                            logger.logEvent(event)
                        }
                        else -> return // Ignore
                    }
                }

                override fun onProductsLoaded(productInfo: List<PurchaseInfo>) {
                    // Shows the price of the configured product from the loaded list; if that sku
                    // is absent, the text is set to empty rather than left unchanged.
                    binding.priceText.text = productInfo.find { it.sku == config.product.sku }?.price ?: ""

                    val event = Event2(
                        name = "PurchaseReadyToPurchase",
                        Property("placement", config.placement)
                    )
                    val logger = Analytics.instance
                        ?: Analytics.defaultInstance
                        ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
                    logger.logEvent(event)
                }
            }
        )

        // PurchaseOpen is logged last, after the subscription is in place.
        val event = Event2(
            name = "PurchaseOpen",
            Property("placement", config.placement)
        )
        val logger = Analytics.instance
            ?: Analytics.defaultInstance
            ?: DefaultAnalytics().also { Analytics.defaultInstance = it }
        logger.logEvent(event)
    }

    /**
     * Supplies the root view to bind. With View.NO_ID it takes the first child of the host's
     * android.R.id.content and ignores the activity argument; any other id is looked up in the
     * given activity. requireViewById throws when the id is absent.
     */
    private class ViewFinder(@IdRes private val id: Int, private val host: PurchaseActivity) : Function1<Activity, View> {

        override fun invoke(activity: Activity): View = when (id) {
            View.NO_ID -> (ActivityCompat.requireViewById<View>(host, android.R.id.content) as ViewGroup).getChildAt(0)
            else -> ActivityCompat.requireViewById(activity, id)
        }
    }

    /**
     * Adapts a ViewBindingProperty to the (Activity) -> T function that LazyViewBinding is built
     * from.
     */
    private class ViewBindingFactory<T : ViewBinding>(
        private val binder: ViewBindingProperty<T>
    ) : (Activity) -> T {

        override fun invoke(activity: Activity): T = binder.bind(activity)
    }

    companion object {

        /**
         * Uses the older result API, so the caller receives the outcome in onActivityResult under
         * REQUEST_CODE_PURCHASE, with EXTRA_PURCHASED in the data.
         */
        @JvmStatic
        fun start(activity: Activity, config: PurchaseConfig) {
            activity.startActivityForResult(
                PurchaseContract.createIntent(activity, config),
                REQUEST_CODE_PURCHASE
            )
        }
    }

    /**
     * Contract for the activity result API: the input is the config, and the output is whether a
     * purchase completed.
     */
    class PurchaseContract : ActivityResultContract<PurchaseConfig, Boolean>() {

        override fun createIntent(context: Context, input: PurchaseConfig): Intent = Companion.createIntent(context, input)

        /**
         * True only for RESULT_OK with EXTRA_PURCHASED set to true; a null intent, a missing extra
         * or any other result code gives false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            resultCode == Activity.RESULT_OK && intent?.getBooleanExtra(EXTRA_PURCHASED, false) == true

        companion object {

            fun createIntent(context: Context, config: PurchaseConfig?): Intent {
                // A null config is replaced by the one the application provides. If that fails,
                // for instance because BaseApplication's instance is not a PurchaseConfigSource
                // and the cast throws, the failure is handed to MissingDependency.throwFor for
                // PurchaseConfigSource.
                val value = runCatching {
                    when (config) {
                        null -> {
                            val application = BaseApplication.getInstance() as PurchaseConfigSource

                            application.config()
                        }
                        else -> config
                    }
                }.getOrElse { MissingDependency.throwFor(PurchaseConfigSource::class.java) }

                return Intent(context, PurchaseActivity::class.java).apply {
                    putExtra(KEY_CONFIG, value)
                }
            }
        }
    }
}
