/*
 * Wires feedback for user actions. trackAction and reset both dispatch on the one stored subject,
 * and its subscriber vibrates the device and plays a sound depending on the settings at that
 * moment. The three local subjects are not kept in any field.
 */
package unnamed;

public class ObservableSubscriptions implements SettingsViewModel {
   public final ConnectivityState networkState;
   public final SoundEffectPlayer billing;
   public final Subject<Object> subject;
   public final PauseController store;
   public final AdsState adsState;

   public ObservableSubscriptions(PauseController store, ConnectivityState networkState, SoundEffectPlayer billing, AdsState adsState) {
      this.store = store;
      this.networkState = networkState;
      this.billing = billing;
      this.adsState = adsState;
      // The subject has to exist before the subscribe call below. The subscriber reads the
      // injected state objects on each dispatch rather than at construction, so later setting
      // changes take effect.
      this.subject = new Subject<>();
      Subject<Object> noOpSubject = new Subject<>();
      Subject<Object> idleSubject = new Subject<>();
      Subject<Object> resumeSubject = new Subject<>();
      // On each dispatch the key vibrates when the device can vibrate and vibration is on, and
      // clicks when sound is on.
      this.subject.subscribe(new ValueCallback<Object, Object>() {
         @Override
         public final void accept(Object value) {
            // Vibration needs both the capability check and the setting to be true. Sound is
            // checked on its own, so a dispatch can cause either, both or neither.
            if (ObservableSubscriptions.this.networkState.isEnabled() && ObservableSubscriptions.this.networkState.isVibrationOn()) {
               ObservableSubscriptions.this.store.vibrate();
            }

            AdsState adsState = ObservableSubscriptions.this.adsState;
            if (adsState.isSoundOn()) {
               ObservableSubscriptions.this.billing.play();
            }

         }
      });
      noOpSubject.subscribe(new NoOpListener());
      idleSubject.subscribe(new IdleListener());
      resumeSubject.subscribe(new ValueCallback<Object, Object>() {
         @Override
         public final void accept(Object value) {
            if (ObservableSubscriptions.this.networkState.isEnabled() && ObservableSubscriptions.this.networkState.isVibrationOn()) {
               ObservableSubscriptions.this.store.vibrate();
            }

         }
      });
   }

   /**
    * A user action refreshes like a reset.
    */
   @Override
   public final void trackAction() {
      this.reset();
   }

   public final void reset() {
      // Dispatches with this object as the source and a null value, which the subscriber does not
      // read.
      this.subject.dispatch(this, null);
   }
}
