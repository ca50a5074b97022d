package com.zenrolio.foundation.advertising.admob.adapter.att;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
