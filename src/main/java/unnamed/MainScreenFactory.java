/*
 * Builds a MainScreen by resolving its nine services from the lookup; the ten fixed AdPlacement
 * slots are not resolved but passed as constants.
 */
package unnamed;

import android.app.Activity;

public final class MainScreenFactory implements ComponentFactory2 {
   @Override
   public final Object produce(ComponentLookup lookup) {
      Activity activity = lookup.resolve(Activity.class);
      ProFeatureFlag proFeatureFlag = lookup.resolve(ProFeatureFlag.class);
      GestureHandler gestureHandler = lookup.resolve(GestureHandler.class);
      StatsSource statsSource = lookup.resolve(StatsSource.class);
      StatsSink statsSink = lookup.resolve(StatsSink.class);
      EventBus eventBus = lookup.resolve(EventBus.class);
      ConnectivityState connectivityState = lookup.resolve(ConnectivityState.class);
      AdsState adsState = lookup.resolve(AdsState.class);
      EventListener eventListener = lookup.resolve(EventListener.class);
      // Arguments are positional: the eight services, then slot0 through slot9 in ascending order,
      // then the event listener last.
      return new MainScreen(activity, proFeatureFlag, gestureHandler, statsSource, statsSink, eventBus, connectivityState, adsState, AdPlacement.slot0, AdPlacement.slot1, AdPlacement.slot2, AdPlacement.slot3, AdPlacement.slot4, AdPlacement.slot5, AdPlacement.slot6, AdPlacement.slot7, AdPlacement.slot8, AdPlacement.slot9, eventListener);
   }
}
