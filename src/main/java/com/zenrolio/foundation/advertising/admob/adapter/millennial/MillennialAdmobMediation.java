/*
 * Registers the Millennial ad provider through a static entry point, guarded so
 * MillennialAdProvider.register runs only when a_2.a returns false for this class.
 */
package com.zenrolio.foundation.advertising.admob.adapter.millennial;

import com.zenrolio.foundation.advertising.millennial.MillennialAdProvider;
import com.zenrolio.foundation.android.advertising.b.a.a_2;

public final class MillennialAdmobMediation {

    public static void register(){
        if(!a_2.a(MillennialAdmobMediation.class)){
            MillennialAdProvider.register();
        }
    }

    private MillennialAdmobMediation() {
    }
}
