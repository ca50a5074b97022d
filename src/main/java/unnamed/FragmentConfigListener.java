/*
 * Consumer that receives a Configuration and forwards it through h(false, configuration), but only
 * when the fragment manager's I() check returns true.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;

public final class FragmentConfigListener implements ValueConsumer {

   public final FragmentManager fragmentManager;

   public FragmentConfigListener(FragmentManager fragmentManager) {
      this.fragmentManager = fragmentManager;
   }

   @Override
   public final void accept(Object value) {
      // The value must be a Configuration; any other type throws ClassCastException.
      Configuration configuration = (Configuration)value;
      FragmentManager manager = this.fragmentManager;
      if (manager.I()) {
         manager.h(false, configuration);
      }

   }
}
