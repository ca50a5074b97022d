/*
 * Hears each ad status update together with the source string it came from.
 */
package com.zenrolio.foundation.advertising.provider;

import com.zenrolio.foundation.advertising.mediation.AdStatus;

public interface AdStatusListener {
    void onStatusUpdate(String source, AdStatus status);
}
