package com.zenrolio.foundation.advertising.admob.adapter.torroza;

import com.zenrolio.foundation.advertising.torroza.TorrozaAdProvider;
import com.zenrolio.foundation.android.advertising.b.a.a_2;

public final class TorrozaAdmobMediation {

    public static void register(){
        // Registers the Torroza provider only when a_2.a returns false for this class.
        if(!a_2.a(TorrozaAdmobMediation.class)){
            TorrozaAdProvider.register();
        }
    }

    private TorrozaAdmobMediation() {
    }
}
