package com.zenrolio.foundation.advertising.admob.adapter.metaps;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
