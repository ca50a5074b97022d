package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * What the main screen does once the consent flow has ended: the ad providers' start-up steps
 * (registered by the AdProviderInitializer subclasses) run once per process, with the consent for
 * personalised ads the flow left in ProviderRegistry; once they have run, the app-open ads are set
 * up (AppStartupRunnable kind 1) with the AdMob app-open unit.
 */
class AdsStartup(private val activity: ComponentActivity) : ConsentManager.Listener {
    override fun onConsentResult(result: ConsentResult) {
        if (started) return
        started = true
        activity.lifecycleScope.launch {
            executeAdInitializers(ProviderRegistry.initializers, activity) {
                val setup = AppOpenAdSetup({ event -> LOG.debug(event) }) { APP_OPEN_AD_UNIT_ID }
                AppStartupRunnable(setup, 1).run()
            }
        }
    }

    companion object {
        private val LOG = LogFactory.getLogger("AdsStartup")

        /** Google's sample app-open unit, beside the sample application id the manifest names. */
        private const val APP_OPEN_AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921"

        @JvmField
        var started = false
    }
}
