package unnamed;

public class ObservableSubscriptions implements Scheduler, SettingsViewModel {
   public final ConnectivityState networkState;
   public final BillingState billing;
   public final Subject<Object> subject;
   public final PauseController store;
   public final Pausable adsState;

   public ObservableSubscriptions(PauseController store, ConnectivityState networkState, BillingState billing, Pausable adsState) {
      this.store = store;
      this.networkState = networkState;
      this.billing = billing;
      this.adsState = adsState;
      this.subject = new Subject<>();
      Subject<Object> noOpSubject = new Subject<>();
      Subject<Object> idleSubject = new Subject<>();
      Subject<Object> resumeSubject = new Subject<>();
      // On each dispatch, a refresh is requested only when the network is both enabled and
      // connected. The billing refresh depends only on the ads state being active.
      this.subject.subscribe(new ValueCallback<Object, Object>() {
         @Override
         public final void accept(Object value) {
            if (ObservableSubscriptions.this.networkState.isEnabled() && ObservableSubscriptions.this.networkState.isConnected()) {
               ObservableSubscriptions.this.store.request(RefreshRequest.class);
            }

            Pausable adsState = ObservableSubscriptions.this.adsState;
            if (adsState.isActive()) {
               ObservableSubscriptions.this.billing.refresh();
            }

         }
      });
      noOpSubject.subscribe(new NoOpListener());
      idleSubject.subscribe(new IdleListener());
      resumeSubject.subscribe(new ValueCallback<Object, Object>() {
         @Override
         public final void accept(Object value) {
            if (ObservableSubscriptions.this.networkState.isEnabled() && ObservableSubscriptions.this.networkState.isConnected()) {
               ObservableSubscriptions.this.store.requestAll();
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

   @Override
   public final void reset() {
      this.subject.dispatch(this, null);
   }

   @Override
   public final void scheduleAt(long flags) {
      // Resets only if the flags share a bit with the network state flags. For example, 0b0110
      // against 0b0100 resets, and 0b0001 does not.
      if ((flags & this.networkState.getFlags()) != 0L) {
         this.reset();
      }

   }
}
