/*
 * Shows a subscription offer screen driven by a SubscriptionConfig, taken from the launching
 * intent or else from the application, and reports the purchase outcome to the caller when it
 * closes. onCreate applies the config's night mode and theme before the layout is inflated. It
 * registers purchase listeners and, on a fresh start, shows one of three fragments chosen by the
 * config type. finish returns the purchased flag as a result extra. The companion helpers launch
 * the screen for a result from an Activity, or as a new task from any other Context.
 */
package com.zenrolio.foundation.android.userinteraction.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.view.get
import com.zenrolio.foundation.android.BaseApplication
import com.zenrolio.foundation.android.LocalizedActivity
import com.zenrolio.foundation.android.userinteraction.subscription.databinding.ActivitySubscriptionBinding
import com.zenrolio.foundation.android.userinteraction.subscription.model.ProductOffering
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig
import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfigProvider
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionMonths
import unnamed.AnalyticsEvent
import unnamed.KeyValue
import app.config.handleMissingConfiguration
import unnamed.EventBus
import unnamed.Analytics
import unnamed.PurchaseManager
import app.support.ObjectCallbackAdapter
import unnamed.PurchaseInfo as ProductDetails
import app.subscription.ui2.SubscriptionDiscountFragment
import app.subscription.ui2.SubscriptionFragment
import app.subscription.ui2.SubscriptionNewFeaturesFragment
import subscriptionui.Close
import subscriptionui.Open
import subscriptionui.SubscriptionPurchaseListener
import binder.ActivityViewBinder as ViewBinder
import bindingdelegate.activityViewBinding

public class SubscriptionActivity: LocalizedActivity(R.layout.activity_subscription) {

    // The binding is bound to the first child of the activity's content view
    @Suppress("unused")
    private val binding: ActivitySubscriptionBinding by activityViewBinding(
        this,
        ViewBinder(ActivitySubscriptionBinding::class.java) { _: Activity ->
            val rootViewGroup = ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content)
            // Reading child 0 throws if the content view has no children yet, so the binding is
            // only usable after the layout has been set.
            rootViewGroup[0]
        }::bind
    )

    /**
     * Starts false and is sent back by finish as EXTRA_PURCHASED.
     */
    var purchased = false

    var retryCount = 0

    /**
     * Computed once, on first access. An extra passed to start wins over the application's config.
     * Any exception, including a failed cast when the application is not a
     * SubscriptionConfigProvider, goes to handleMissingConfiguration.
     */
    public val config: SubscriptionConfig by lazy {
        runCatching {
            intent.getParcelableExtra<SubscriptionConfig>(KEY_CONFIG)
                ?: (application as SubscriptionConfigProvider).subscriptionConfig
        }.getOrElse { handleMissingConfiguration(SubscriptionConfigProvider::class.java) }
    }

    val productOfferings = ArrayList<ProductOffering>()

    val purchasedProducts = ArrayList<Product>()

    val creationTime = System.currentTimeMillis()

    /**
     * The result code is RESULT_OK whether or not anything was bought, so callers must read the
     * extra to tell the outcomes apart. Close is posted before the activity actually finishes.
     */
    override fun finish() {
        EventBus.instance.post(Close.instance)
        val intent = Intent()
        intent.putExtra("com.zenrolio.foundation.android.userinteraction.subscription.EXTRA_PURCHASED", purchased)
        setResult(RESULT_OK, intent)
        super.finish()
    }

    fun createProductOffering(product: Product, productDetails: List<ProductDetails>): ProductOffering {
        // first throws NoSuchElementException when no detail entry has this product's sku.
        val details = productDetails.first { it.sku == product.sku }
        val price = details.price
        // Title variant: a line break follows the leading symbol or number
        val title = when (product) {
            is Product.Purchase -> getString(R.string.subscription_forever).replace(Regex("\u221e ?"), "\u221e\n")
            is Product.Subscription.Monthly,
            is Product.Subscription.Trimonthly,
            is Product.Subscription.Semiannual -> {
                // For example, if the plural reads "%d months", the regex turns it into
                // "%d\nmonths", and formatting with 3 gives "3\nmonths". The annual branch does
                // the same with the positional "%1$d" placeholder and a count of 1.
                val months = SubscriptionMonths.toMonths(product as Product.Subscription)
                String.format(
                    resources.getQuantityText(R.plurals.subscription_months, months).replace(Regex("%d ?"), "%d\n"),
                    months
                )
            }
            is Product.Subscription.Weekly -> throw NoWhenBranchMatchedException()
            is Product.Subscription.Annual -> String.format(
                getString(R.string.subscription_year).replace(Regex("%1\\\$d ?"), "%1\\\$d\n"),
                1
            )
        }
        // Covers the same cases as the title, but without inserted line breaks. Weekly throws here
        // as well, so a weekly product can never be offered.
        val description = when (product) {
            is Product.Purchase -> getString(R.string.subscription_forever)
            is Product.Subscription.Monthly,
            is Product.Subscription.Trimonthly,
            is Product.Subscription.Semiannual -> {
                val months = SubscriptionMonths.toMonths(product as Product.Subscription)
                resources.getQuantityString(R.plurals.subscription_months, months, months)
            }
            is Product.Subscription.Weekly -> throw NoWhenBranchMatchedException()
            is Product.Subscription.Annual -> getString(R.string.subscription_year, 1)
        }
        return ProductOffering(product, price, title, description)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and theme must be set before super.onCreate so the inflated layout picks them
        // up.
        delegate.localNightMode =
            if (config.isDarkTheme) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        @StyleRes
        val theme: Int = config.theme
        setTheme(theme)
        super.onCreate(savedInstanceState)
        // The listener is tied to this activity as a lifecycle owner, and the "RC_PURCHASE"
        // fragment results are handled by the adapter wrapping this activity.
        PurchaseManager.requireInstance().addSubscriber(this, SubscriptionPurchaseListener(this))
        supportFragmentManager.setFragmentResultListener(
            "RC_PURCHASE", this, ObjectCallbackAdapter(
                this
            )
        )
        // Skipped on recreation: the fragment manager restores the existing fragment, and Open is
        // not posted a second time.
        if (savedInstanceState == null) {
            EventBus.instance.post(Open(config.type))
            val transaction = supportFragmentManager.beginTransaction()
            val containerId = R.id.fragment_container
            transaction.replace(
                containerId, when (config.type.ordinal) {
                    0 -> SubscriptionFragment().apply {
                        this.config = this@SubscriptionActivity.config
                    }
                    1,
                    2 -> SubscriptionNewFeaturesFragment().apply {
                        this.config = this@SubscriptionActivity.config
                    }
                    3 -> SubscriptionDiscountFragment().apply {
                        this.config = this@SubscriptionActivity.config
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            transaction.commit()
        }
        // Unlike Open, these analytics events are sent on every onCreate, including after
        // configuration changes.
        Analytics.sendEvent(AnalyticsEvent("SubscriptionOpen", arrayOf(KeyValue("placement", config.placement), KeyValue(
            "type", config.analyticsType))))
        Analytics.sendEvent(AnalyticsEvent("view_item"))
        Analytics.sendEvent(AnalyticsEvent("add_to_cart"))
    }

    public companion object {
        private const val KEY_CONFIG = "KEY_CONFIG"

        public fun start(activity: Activity, config: SubscriptionConfig?) {
            // The config may be null. In that case no usable extra is found and the config falls
            // back to the application's.
            val intent = Intent(null, null, activity, SubscriptionActivity::class.java)
            intent.putExtra(KEY_CONFIG, config)
            BaseApplication.getInstance()
            intent.putExtra("allow_start_activity", true)
            // The caller can read EXTRA_PURCHASED from the result for request code 3596, which the main screen reads.
            activity.startActivityForResult(intent, 3596, null)
        }
        
        public fun startFromContext(context: Context, config: SubscriptionConfig?) {
            // Only the Activity path starts for a result and sets allow_start_activity. Other
            // contexts need FLAG_ACTIVITY_NEW_TASK, and their caller gets no result back.
            if (context is Activity) {
                start(context, config)
            } else {
                val intent = Intent(null, null, context, SubscriptionActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(KEY_CONFIG, config)
                context.startActivity(intent)
            }
        }
    }
}
