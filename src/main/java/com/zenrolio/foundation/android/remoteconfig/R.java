package com.zenrolio.foundation.android.remoteconfig;

public final class R {
    private R() {
    }
}
