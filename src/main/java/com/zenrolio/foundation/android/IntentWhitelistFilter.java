/*
 * Gives a yes or no answer for each Android Intent passed in.
 */
package com.zenrolio.foundation.android;

import android.content.Intent;

public interface IntentWhitelistFilter {
	boolean shouldAllow(Intent intent);
}
