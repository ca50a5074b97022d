/*
 * Forwards unhandled key events to the static helper on AppBarLayout.BaseBehavior, passing the
 * behavior, child and app bar captured at construction with the event's view and event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarKeyEventListener implements View.OnUnhandledKeyEventListener {
   public final AppBarLayout.BaseBehavior behavior;
   public final View child;
   public final AppBarLayout appBarLayout;

   public AppBarKeyEventListener(AppBarLayout.BaseBehavior behavior, View child, AppBarLayout appBarLayout) {
      this.behavior = behavior;
      this.child = child;
      this.appBarLayout = appBarLayout;
   }

   @Override
   public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
      // The helper's boolean is returned as is; true tells the view system the event was consumed.
      return AppBarLayout.BaseBehavior.a(this.behavior, this.child, this.appBarLayout, view, event);
   }
}
