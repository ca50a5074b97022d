package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * What the main screen does once the consent flow has ended: the ad providers' start-up steps
 * (registered by the AdProviderInitializer subclasses) run once per process, with the consent for
 * personalised ads the flow left in ProviderRegistry.
 */
class AdsStartup(private val activity: ComponentActivity) : ConsentManager.Listener {
    override fun onConsentResult(result: ConsentResult) {
        if (started) return
        started = true
        activity.lifecycleScope.launch {
            executeAdInitializers(ProviderRegistry.initializers, activity) { }
        }
    }

    companion object {
        @JvmField
        var started = false
    }
}
