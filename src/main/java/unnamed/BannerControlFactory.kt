package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer
import com.zenrolio.foundation.android.advertising.banner.BannerConfiguration

/**
 * The main screen's banner: a container that shows the app's promo card from [promoBannerFactory]
 * until an ad of [configuration] has loaded. The ad starts once the container is attached to the
 * activity's window.
 */
class BannerControlFactory(
    private val activity: Activity,
    configuration: BannerAdProvider,
    private val promoBannerFactory: PromoBannerFactory,
    hooks: AppHooks
) : ControlFactory, BannerConfiguration {

    @JvmField
    val rootView = BannerAdContainer(activity, configuration, this)

    init {
        rootView.doOnAttach { view ->
            view.findViewTreeLifecycleOwner()?.let { BannerAdCallback(rootView, "main").invoke(it) }
        }
    }

    override fun createView(context: Context, parent: ViewGroup): View? =
        promoBannerFactory.createView(activity, context, parent, false)?.view

    override fun getSubscriptionBannerStyle() = 0

    override fun getUpgradeBannerConfiguration(): UpgradeBannerConfiguration? =
        promoBannerFactory.upgradeBannerConfiguration

    override fun shouldDelayBeforeLoading() = promoBannerFactory.postponeCrossPromoAdShowing()

    override fun shouldShowSubscriptionBanner() = promoBannerFactory.subscriptionBannerConfiguration != null

    override fun onSubscriptionBannerClick() = Unit

    override fun onUpgradeBannerClick() = Unit
}
