/*
 * Shows and hides the soft keyboard for a view, with the SDK level at construction choosing one of
 * two paths. On API 30 and later, the subclass goes through a WindowInsetsController: either one
 * set directly or the view's own. Below that level, only the input method manager is used. The
 * subclass's show also runs the base show, while its hide uses the base only when no insets
 * controller is available. The deprecated constructor builds the API 30 variant with no view, so
 * only the given insets controller can act.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KeyboardController {
   /**
    * Fixed at construction; from SDK 30 it is an InsetsControllerApi30.
    */
   public final BaseInsetsController implementation;

   public static class BaseInsetsController extends InsetsControllerStub {
      public final View view;

      public BaseInsetsController(View view) {
         this.view = view;
      }

      public void hide() {
         View view = this.view;
         // Without a view there is no window token to hide against, so the call does nothing.
         if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                  .hideSoftInputFromWindow(view.getWindowToken(), 0);
         }
      }

      public void show() {
         View view = this.view;
         if (view != null) {
            View focusTarget;
            // A view in edit mode or a text editor takes focus itself. Any other view defers to
            // whatever already holds focus in its window.
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
               focusTarget = view.getRootView().findFocus();
            } else {
               view.requestFocus();
               focusTarget = view;
            }

            if (focusTarget == null) {
               // When nothing in the window holds focus, the window's content view is used
               // instead.
               focusTarget = view.getRootView().findViewById(android.R.id.content);
            }

            if (focusTarget != null && focusTarget.hasWindowFocus()) {
               // The follow-up is posted to the target's queue instead of running now, and it is
               // skipped when the target's window lacks focus.
               focusTarget.post(new FocusRunnable(focusTarget, 1));
            }
         }
      }
   }

   public static final class InsetsControllerApi30 extends KeyboardController.BaseInsetsController {
      public View hostView;
      public WindowInsetsController windowController;

      public InsetsControllerApi30(View view) {
         super(view);
         this.hostView = view;
      }

      @Override
      public void hide() {
         final View view = this.hostView;
         WindowInsetsController controller = this.windowController;
         // A controller set directly, as by the deprecated constructor, takes precedence over the
         // view's own.
         if (controller == null) {
            controller = view != null ? view.getWindowInsetsController() : null;
         }

         if (controller != null) {
            // The listener gets this flag. If the flag is already set by the time registration
            // returns, the input method manager call is skipped and only the insets controller
            // hides the keyboard.
            final AtomicBoolean imeCaughtChangedBeforeHide = new AtomicBoolean(false);
            ImeInsetsListener listener = new ImeInsetsListener(imeCaughtChangedBeforeHide);
            controller.addOnControllableInsetsChangedListener(listener);
            if (!imeCaughtChangedBeforeHide.get() && view != null) {
               ((InputMethodManager) view.getContext().getSystemService("input_method"))
                     .hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // Removed right away, so the listener only sees changes made during this call.
            controller.removeOnControllableInsetsChangedListener(listener);
            controller.hide(WindowInsets.Type.ime());
         } else {
            super.hide();
         }
      }

      @Override
      public void show() {
         View view = this.hostView;
         if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
         }

         WindowInsetsController controller = this.windowController;
         if (controller == null) {
            controller = view != null ? view.getWindowInsetsController() : null;
         }

         if (controller != null) {
            controller.show(WindowInsets.Type.ime());
         }

         // The base show still runs after the insets call, so it also requests or locates focus.
         // With a null base view it does nothing.
         super.show();
      }
   }

   public static class InsetsControllerStub {
   }

   public KeyboardController(View view) {
      BaseInsetsController controller;
      if (Build.VERSION.SDK_INT >= 30) {
         controller = new KeyboardController.InsetsControllerApi30(view);
      } else {
         controller = new KeyboardController.BaseInsetsController(view);
      }

      this.implementation = controller;
   }

   @Deprecated
   public KeyboardController(WindowInsetsController windowController) {
      InsetsControllerApi30 controller = new KeyboardController.InsetsControllerApi30(null);
      controller.windowController = windowController;
      this.implementation = controller;
   }
}
