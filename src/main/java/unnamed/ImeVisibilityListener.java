/*
 * Keeps a shared AtomicBoolean in step with whether the IME inset is currently controllable,
 * updating it on each change the window insets controller reports.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
   public final AtomicBoolean imeVisible;

   public ImeVisibilityListener(AtomicBoolean imeVisible) {
      this.imeVisible = imeVisible;
   }

   @Override
   public final void onControllableInsetsChanged(WindowInsetsController ctrl, int insets) {
      // 8 is the IME inset type
      this.imeVisible.set((insets & 8) != 0);
   }
}
