/*
 * Extends the logging status listener so that each status update for one interstitial unit is also
 * recorded in the shared diagnostics logger. The entry is keyed by the interstitial ad type and
 * the unit's name.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.advertising.provider.LoggingAdStatusListener;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.diagnostics.AdDiagnosticsLogger;

public final class DiagnosticsAdStatusListener extends LoggingAdStatusListener {

  public final InterstitialAdUnit adUnit;

  public DiagnosticsAdStatusListener(boolean enabled, InterstitialAdUnit unit) {
    super(enabled);
    this.adUnit = unit;
  }

  @Override
  public final void onStatusUpdate(String s, AdStatus adStatus) {
    // The superclass runs first, so its logging, governed by the enabled flag, happens whether or
    // not diagnostics recording succeeds. The status is stored as its toString text.
    super.onStatusUpdate(s, adStatus);
    AdDiagnosticsLogger.getInstance()
        .setAdProviderStatus(
            IAdDiagnostics.AdType.INTERSTITIAL, adUnit.getName(), s, adStatus.toString());
  }
}
