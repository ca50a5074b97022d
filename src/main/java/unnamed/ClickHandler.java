package unnamed;

import android.content.Context;
import android.view.View;

import com.zenrolio.foundation.android.components.ButtonRedist;
import com.zenrolio.foundation.android.userinteraction.subscription.widget.SubscriptionDrawerListItem;

// Kind 0 forwards the click to a button's listener; any other kind opens the subscription screen.
public final class ClickHandler implements View.OnClickListener {
   public final int kind;
   public final Object payload;
   public final View target;

   public ClickHandler(View target, int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      View target = this.target;
      Object payload = this.payload;
      switch (kind) {
         case 0: {
            // For kind 0, payload must be a View.OnClickListener or null and target a
            // ButtonRedist, or the casts throw.
            View.OnClickListener listener = (View.OnClickListener)payload;
            ButtonRedist button = (ButtonRedist)target;
            if (listener != null) {
               listener.onClick(button);
            }
            return;
         }
         default: {
            // Every other kind needs a Context payload and a SubscriptionDrawerListItem target.
            Context context = (Context)payload;
            SubscriptionDrawerListItem item = (SubscriptionDrawerListItem)target;
            // The click is logged before the screen opens.
            AnalyticsEvent event = new AnalyticsEvent("SubscriptionDrawerListItemClick");
            Analytics.sendEvent(event);
            SubscriptionManager.Provider.get().screen.open(ThemeAttributes.findActivity(context), item.getSubscriptionPlacement());
            return;
         }
      }
   }
}
