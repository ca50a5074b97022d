/*
 * Handles key dispatch itself below API 28 and defers to the platform from 28 on, where
 * dispatchKeyEvent only calls the dispatcher's superDispatchKeyEvent and dispatchBeforeHierarchy
 * returns false. Below 28, an activity is told of the user interaction, then tries the action
 * bar's menu-key handler, the window, the decor view's unhandled-key listeners and finally its own
 * key callbacks, in that order. A dialog consults its key listener first, and other callbacks try
 * the view's listeners and then the dispatcher. Static flags and fields cache the two reflective
 * lookups for the whole process, failed ones included.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class KeyEventDispatcher {
   public static boolean actionBarFieldsFetched;
   public static Method actionBarOnMenuKeyMethod;
   public static boolean dialogFieldsFetched;
   public static Field dialogKeyListenerField;

   /**
    * Below API 28, routes the event to the view that captured its key code, through the view's
    * unhandled-key manager. Each event object is handled once: it is recorded weakly as
    * lastDispatchedEvent, and passing the same object again returns false.
    */
   public static boolean dispatchBeforeHierarchy(View view, KeyEvent event) {
      WeakHashMap<View, ViewAnimation> animations = ViewHelper.viewAnimations;
      if (Build.VERSION.SDK_INT >= 28) {
         return false;
      }

      ViewHelper.UnhandledKeyManager manager = ViewHelper.UnhandledKeyManager.forView(view);
      Reference lastEvent = manager.lastDispatchedEvent;
      if (lastEvent == null || lastEvent.get() != event) {
         manager.lastDispatchedEvent = new WeakReference<>(event);
         if (manager.capturedKeys == null) {
            manager.capturedKeys = new SparseArray<>();
         }

         SparseArray<WeakReference<View>> capturedKeys = manager.capturedKeys;
         int indexOfKey;
         Reference reference;
         // A key-up releases the view that captured the matching key-down
         if (event.getAction() == 1 && (indexOfKey = capturedKeys.indexOfKey(event.getKeyCode())) >= 0) {
            reference = (WeakReference<View>)capturedKeys.valueAt(indexOfKey);
            capturedKeys.removeAt(indexOfKey);
         } else {
            reference = null;
         }

         // For any other action, or a key-up with no entry, the capture is read without removal,
         // so downs and repeats keep reaching the same view.
         if (reference == null) {
            reference = (WeakReference<View>)capturedKeys.get(event.getKeyCode());
         }

         if (reference != null) {
            // A cleared or detached view gets nothing, but the event still counts as handled
            // because a capture entry existed.
            View capturedView = (View)reference.get();
            if (capturedView != null && capturedView.isAttachedToWindow()) {
               ViewHelper.UnhandledKeyManager.notifyListeners(capturedView, event);
            }

            return true;
         }
      }

      return false;
   }

   public static boolean dispatchKeyEvent(SuperDispatcher dispatcher, View view, Window.Callback callback, KeyEvent event) {
      boolean fallback = false;
      if (dispatcher != null) {
         int sdkInt = Build.VERSION.SDK_INT;
         if (sdkInt >= 28) {
            return dispatcher.superDispatchKeyEvent(event);
         }

         boolean isActivity = callback instanceof Activity;
         KeyEvent.DispatcherState dispatcherState = null;
         // Result used when the window or the unhandled-key listeners consume the event; only
         // event.dispatch can replace it.
         boolean handled = true;
         if (isActivity) {
            Activity activity = (Activity)callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // Feature 8 is Window.FEATURE_ACTION_BAR and key code 82 is KEYCODE_MENU, so the menu
            // key reaches the action bar before the window.
            if (window.hasFeature(8)) {
               ActionBar actionBar = activity.getActionBar();
               if (event.getKeyCode() == 82 && actionBar != null) {
                  // The action bar's menu key handler is looked up once by reflection
                  if (!actionBarFieldsFetched) {
                     try {
                        KeyEventDispatcher.actionBarOnMenuKeyMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                     } catch (NoSuchMethodException e) {}
                     // The flag is set even when the lookup fails, so a missing method is not
                     // searched for again and the menu key falls through to the window.
                     actionBarFieldsFetched = true;
                  }

                  Method menuKeyMethod = KeyEventDispatcher.actionBarOnMenuKeyMethod;
                  boolean booleanValue;
                  try {
                     // A null or false result, or a reflection failure, leaves the key for the
                     // normal path below.
                     if (menuKeyMethod != null) {
                        Object result = menuKeyMethod.invoke(actionBar, event);
                        if (result != null) {
                           booleanValue = (Boolean)result;
                        } else {
                           booleanValue = false;
                        }
                     } else {
                        booleanValue = false;
                     }
                  } catch (IllegalAccessException | InvocationTargetException e) {
                     booleanValue = false;
                  }

                  if (booleanValue) {
                     return handled;
                  }
               }
            }

            if (!window.superDispatchKeyEvent(event)) {
               View decorView = window.getDecorView();
               WeakHashMap<View, ViewAnimation> animations = ViewHelper.viewAnimations;
               // SDK is below 28 on this path, so the decor view's unhandled-key manager gets the
               // event; if it declines too, KeyEvent.dispatch calls the activity's own key
               // callbacks, using the decor view's dispatcher state when a decor view exists.
               if (Build.VERSION.SDK_INT < 28 ? !ViewHelper.UnhandledKeyManager.forView(decorView).dispatch(decorView, event) : !fallback) {
                  handled = event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : dispatcherState,
                        activity);
               }
            }

            return handled;
         }

         if (callback instanceof Dialog) {
            Dialog dialog = (Dialog)callback;
            // The dialog's key listener is read once by reflection
            if (!dialogFieldsFetched) {
               try {
                  (KeyEventDispatcher.dialogKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener")).setAccessible(true);
               } catch (NoSuchFieldException e) {}
               // Same once-only caching as the action bar; a missing or unreadable mOnKeyListener
               // means no listener is consulted.
               dialogFieldsFetched = true;
            }

            Field keyListenerField = KeyEventDispatcher.dialogKeyListenerField;
            DialogInterface.OnKeyListener listener;
            if (keyListenerField != null) {
               try {
                  listener = (DialogInterface.OnKeyListener)keyListenerField.get(dialog);
               } catch (IllegalAccessException e) {
                  listener = null;
               }
            } else {
               listener = null;
            }

            // A listener that consumes the key ends dispatch with true before the window sees it;
            // otherwise the dialog follows the same window, unhandled-key and KeyEvent.dispatch
            // order as an activity.
            if (listener == null || !listener.onKey(dialog, event.getKeyCode(), event)) {
               Window window = dialog.getWindow();
               if (!window.superDispatchKeyEvent(event)) {
                  View decorView = window.getDecorView();
                  WeakHashMap<View, ViewAnimation> animations = ViewHelper.viewAnimations;
                  if (Build.VERSION.SDK_INT < 28 ? !ViewHelper.UnhandledKeyManager.forView(decorView).dispatch(decorView, event) : !fallback) {
                     handled = event.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : dispatcherState,
                           dialog);
                  }
               }
            }

            return handled;
         }

         if (view != null) {
            WeakHashMap<View, ViewAnimation> animations = ViewHelper.viewAnimations;
            // The view's unhandled-key manager is tried before the dispatcher's own super
            // dispatch.
            if (sdkInt >= 28 ? false : ViewHelper.UnhandledKeyManager.forView(view).dispatch(view, event)) {
               return true;
            }
         }

         if (!dispatcher.superDispatchKeyEvent(event)) {
            return false;
         }

         return true;
      }

      // With no dispatcher, nothing is dispatched and false is returned.
      return false;
   }

   /**
    * Supplies the default dispatch, used alone from API 28 and as the last step for callbacks that
    * are neither an activity nor a dialog.
    */
   public interface SuperDispatcher {
      boolean superDispatchKeyEvent(KeyEvent event);
   }
}
