package com.zenrolio.foundation.android.userconsentgoogle;

public final class R {
    private R() {
    }
}
