package com.zenrolio.foundation.advertising.att;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
