package unnamed;

import android.view.View;

import com.zenrolio.foundation.android.LocalizedActivity;

/**
 * The settings screen's back arrow: closes the screen, which returns its result.
 * (Id 2 is the only one the app builds; the merged cases for ids 0 and 1 had no caller.)
 */
public final class ActionClickListener implements View.OnClickListener {
   public final int id;
   public final LocalizedActivity target;

   public ActionClickListener(LocalizedActivity target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      SettingsActivity activity = (SettingsActivity) this.target;
      activity.finish();
   }
}
