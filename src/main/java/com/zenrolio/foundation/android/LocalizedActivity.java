/*
 * Activity base that applies an app-chosen language before the base context is attached, reports
 * user interaction to the start detector and forwards activity results to the purchase manager.
 * Each of its startActivity, startActivities and startActivityForResult overloads passes its
 * intents through UnwantedStartActivityDetector and does nothing when refused, so a blocked
 * startActivityForResult never produces a result.
 */
package com.zenrolio.foundation.android;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.context.ContextHolder;

import unnamed.PurchaseManager;

public abstract class LocalizedActivity extends AppCompatActivity {

    public LocalizedActivity() {}

    public LocalizedActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // With no defaultTag the original context is attached unchanged.
        if (ContextHolder.defaultTag != null) {
            Configuration configuration = context.getResources().getConfiguration();
            String str = ContextHolder.defaultTag;
            // Tags zh_cn and zh_tw, in any letter case, map to simplified and traditional Chinese;
            // any other tag is taken whole as a language code, so de gives Locale("de").
            Locale locale = ContextHolder.defaultTag.toLowerCase().equals("zh_cn") ? Locale.SIMPLIFIED_CHINESE : str.toLowerCase().equals("zh_tw") ? Locale.TRADITIONAL_CHINESE : new Locale(ContextHolder.defaultTag);
            // Sets the JVM-wide default locale, not just this activity's.
            Locale.setDefault(locale);
            // setLocale exists from API 24; older versions assign the locale field directly.
            if (Build.VERSION.SDK_INT >= 24) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            // The resources are updated in place, and a configuration context wrapped in
            // ContextHolder is attached instead of the original.
            context = new ContextHolder(context.createConfigurationContext(configuration));
        }
        super.attachBaseContext(context);
    }

    /**
     * Touches and keys open the detector's window for starting activities.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        UnwantedStartActivityDetector.markUserInteraction();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result also goes to the store, which BaseApplication.onCreate sets up.
        PurchaseManager.Companion.getInstance().activityResultHandler.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void startActivities(Intent[] intentArr) {
        if (UnwantedStartActivityDetector.getInstance().canStartAll(intentArr)) {
            super.startActivities(intentArr);
        }
    }

    /**
     * Unlike startActivities(Intent[]) this overload is not final, so subclasses may override it
     * and with it the detector check.
     */
    @Override
    public void startActivity(Intent intent) {
        if (UnwantedStartActivityDetector.getInstance().canStart(intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        if (UnwantedStartActivityDetector.getInstance().canStart(intent)) {
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public final void startActivity(Intent intent, Bundle bundle) {
        if (UnwantedStartActivityDetector.getInstance().canStart(intent)) {
            super.startActivity(intent, bundle);
        }
    }

    @Override
    public void startActivities(Intent[] intentArr, Bundle bundle) {
        if (UnwantedStartActivityDetector.getInstance().canStartAll(intentArr)) {
            super.startActivities(intentArr, bundle);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {
        if (UnwantedStartActivityDetector.getInstance().canStart(intent)) {
            super.startActivityForResult(intent, requestCode, bundle);
        }
    }
}
