package unnamed;

import com.zenrolio.foundation.advertising.provider.content.AdReadyListener;

public final class AdReadyForwarder extends Object implements AdReadyListener {
   public final AdHost owner;

   public AdReadyForwarder(final AdHost owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onAdLoaded() {
      // The owner's listener is read on each call, so replacing or clearing it takes effect at
      // once; when it is null the event is dropped.
      final AdReadyListener listener = this.owner.listener;
      if (listener != null) {
         listener.onAdLoaded();
      }

   }

   @Override
   public final void onAdReady(final boolean b) {
      final AdReadyListener listener = this.owner.listener;
      if (listener != null) {
         listener.onAdReady(b);
      }

   }
}
