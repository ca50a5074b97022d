package com.zenrolio.foundation.analytics.firebase;

public final class R {

    private R() {
    }
}
