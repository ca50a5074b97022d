/*
 * Decides whether a given intent may be started.
 */
package com.zenrolio.foundation.android;

import android.content.Intent;

public interface IntentFilter2 {
    boolean shouldAllow(Intent intent);
}
