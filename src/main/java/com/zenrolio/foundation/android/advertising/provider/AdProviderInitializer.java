/*
 * Base for startup components whose create step runs prepare and then configure, and always
 * returns Unit. It declares no dependencies on other factories. It offers helpers for reading
 * application meta-data and provider entries from the package manager. Subclasses do their setup
 * in configure and may override prepare to add steps around it, but configure runs only if prepare
 * still calls it.
 */
package com.zenrolio.foundation.android.advertising.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import java.util.List;

import unnamed.ComponentFactory;
import unnamed.EmptyList;
import kotlin.Unit;

public abstract class AdProviderInitializer implements ComponentFactory<Object> {
    /**
     * 512 matches PackageManager.MATCH_DISABLED_COMPONENTS, so a provider is found even when its
     * component is disabled.
     */
    private int matchDisabledComponentsFlag() {
        return 512;
    }

    @Override
    public List<Class<? extends ComponentFactory<?>>> dependencies() {
        return EmptyList.INSTANCE;
    }

    public final Bundle getManifestMetadata(Context context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        // Flag 128 is PackageManager.GET_META_DATA. Without it metaData stays unfilled, and it is
        // null anyway when the manifest declares no meta-data, so callers must handle a null
        // Bundle.
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
        Bundle bundle = applicationInfo.metaData;
        return bundle;
    }

    public final ProviderInfo getProviderInfo(Context context, Class<?> cls) throws PackageManager.NameNotFoundException {
        // The component is looked up in this app's own package under the class's fully qualified
        // name, so the provider must be declared under exactly that class name or
        // NameNotFoundException is thrown.
        ComponentName componentName = new ComponentName(context.getPackageName(), cls.getName());
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo providerInfo = packageManager.getProviderInfo(componentName, (matchDisabledComponentsFlag() | 0) | 128);
        return providerInfo;
    }

    public final <T> ProviderInfo getProviderInfo(Context context) {
        // Every direct call throws; only inlined callers that supply the type can use this form.
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    @Override
    public Object create(Context context) throws PackageManager.NameNotFoundException {
        prepare(context);
        return Unit.INSTANCE;
    }

    public void prepare(Context context) throws PackageManager.NameNotFoundException {
        configure(context);
    }

    public abstract void configure(Context context) throws PackageManager.NameNotFoundException;
}
