/*
 * Provider hook that the in-house initializer adds to the registry; initializing it registers
 * InHouseAdUnitFactory as the factory for InHouseAdUnitConfiguration.
 */
package com.zenrolio.foundation.advertising.inhouse;

import android.app.Activity;

import ads.initialization.AdProvider;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.InHouseAdUnitConfiguration;

import lang.Unit;

import coroutines.Continuation;

public final class InHouseProviderInitializer$configure$1 implements AdProvider {

  @Override
  public Object initialize(Activity activity, boolean isGdprApplicable, Continuation<? super Unit> continuation) {
    AdUnitConfiguration.registerProvider(
            InHouseAdUnitConfiguration.class, InHouseAdUnitFactory.class);
    // Finishes without suspending by returning Unit, and it ignores the activity and the consent
    // flag.
    return Unit.INSTANCE;
  }
}
