/*
 * Receives either the loaded ad data or the load error from AdLoadManager.
 */
package com.elrilor.view.plugplay.loading;

import com.elrilor.view.plugplay.errors.AdError;
import com.elrilor.view.plugplay.models.AdForms;

public interface AdLoadManagerListener {
    void adReadyForDisplay(AdForms data);
    void failedToLoadAd(AdError error);
}
