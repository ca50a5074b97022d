package com.zenrolio.foundation.android.advertising.appopen

/** Marks the activities over which an app-open ad may show when the app comes to the foreground. */
interface AppOpenAdsHost
