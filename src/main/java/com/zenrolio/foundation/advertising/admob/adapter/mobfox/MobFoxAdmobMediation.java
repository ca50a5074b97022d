/*
 * Registers the MobFox ad provider through a static entry point, guarded so
 * MobFoxAdProvider.register runs only when a_2.a returns false for this class.
 */
package com.zenrolio.foundation.advertising.admob.adapter.mobfox;

import com.zenrolio.foundation.advertising.mobfox.MobFoxAdProvider;
import com.zenrolio.foundation.android.advertising.b.a.a_2;

public final class MobFoxAdmobMediation {

    public static void register(){
        if(!a_2.a(MobFoxAdmobMediation.class)){
            MobFoxAdProvider.register();
        }
    }

    private MobFoxAdmobMediation() {
    }
}
