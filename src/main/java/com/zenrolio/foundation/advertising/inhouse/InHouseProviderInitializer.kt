/*
 * Registers a callback with ProviderRegistry when configure runs. That callback's initialize maps
 * InHouseAdUnitConfiguration to InHouseAdUnitFactory in AdUnitConfiguration, so the mapping exists
 * only after the registry invokes initialize, not at configure time.
 */
package com.zenrolio.foundation.advertising.inhouse

import adprovider.ProviderInitializerCallback
import app.advertising.provider.ProviderRegistry
import android.app.Activity
import android.content.Context
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration
import com.zenrolio.foundation.android.advertising.provider.AdProviderInitializer

public class InHouseProviderInitializer : AdProviderInitializer() {
    override fun configure(context: Context) {
        ProviderRegistry.register(
            false,
            object : ProviderInitializerCallback {
                // Both arguments are unused; initialize only records the factory mapping.
                override suspend fun initialize(activity: Activity, usePersonalizedAds: Boolean) {
                    AdUnitConfiguration.registerProvider(
                        InHouseAdUnitConfiguration::class.java,
                        InHouseAdUnitFactory::class.java
                    )
                }
            }
        )
    }
}
