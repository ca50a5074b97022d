package com.zenrolio.foundation.android.remoteconfig.firebase;

public final class R {
    private R() {
    }
}
