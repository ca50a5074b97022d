package com.zenrolio.foundation.advertising.torroza;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
