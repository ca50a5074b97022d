/*
 * Allows only explicit intents whose component sits in the application class's package.
 */
package com.zenrolio.foundation.android;

import android.content.ComponentName;
import android.content.Intent;

public final class SameAppIntentFilter implements IntentFilter2 {
    @Override
    public final boolean shouldAllow(Intent intent) {
        BaseApplication instance = BaseApplication.getInstance();
        Class<?> cls = instance.getClass();
        ComponentName component = intent.getComponent();
        String canonicalName = cls.getCanonicalName();
        if (canonicalName == null || component == null) {
            return false;
        }
        // 46 is '.', so application class com.example.app.MyApp allows components starting with
        // com.example.app.
        return component.getClassName().startsWith(canonicalName.substring(0, canonicalName.lastIndexOf(46)));
    }
}
