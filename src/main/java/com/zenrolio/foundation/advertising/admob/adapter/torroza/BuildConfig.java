package com.zenrolio.foundation.advertising.admob.adapter.torroza;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
