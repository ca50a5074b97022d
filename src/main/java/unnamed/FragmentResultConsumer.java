package unnamed;

import androidx.fragment.app.FragmentManager;

public final class FragmentResultConsumer implements ValueConsumer {

   public final FragmentManager fragmentManager;

   public FragmentResultConsumer(FragmentManager manager) {
      this.fragmentManager = manager;
   }

   @Override
   public final void accept(Object item) {
      // Throws ClassCastException for any item that is not a ModeChangeInfo.
      ModeChangeInfo value = (ModeChangeInfo) item;
      FragmentManager fragmentManager = this.fragmentManager;
      if (fragmentManager.I()) {
         // The mode flag comes from the item, and the second argument is always false.
         fragmentManager.r(value.isInMode(), false);
      }
   }
}
