package com.zenrolio.foundation.android.advertising.dynamicfeature;

public final class R {
    private R() {
    }
}
