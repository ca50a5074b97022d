package com.zenrolio.foundation.android.advertising.provider

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.startup.Initializer

/**
 * A base class for app-specific ad provider initializers.
 */
public abstract class AdProviderInitializer : Initializer<Unit> {

    /**
     * Called from [create] to configure the ad providers.
     */
    public abstract fun configure(context: Context)

    /**
     * App Startup calls this. All the work is delegated to configure.
     */
    override fun create(context: Context): Unit {
        configure(context)
    }

    /**
     * With no dependencies, this initializer does not wait on any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    /**
     * Returns the application's manifest metadata.
     */
    public fun getManifestMetadata(
        context: Context
    ): Bundle = context.packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA
    ).metaData ?: Bundle()
}
