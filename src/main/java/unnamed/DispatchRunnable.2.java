/*
 * Runs one of nine fixed actions on target with payload. Each case casts both objects to the types
 * it expects, so a kind paired with the wrong objects throws ClassCastException when run. Any kind
 * outside 0 to 7 takes the default branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.Range;
import android.view.View;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.inmobi.media.U9;
import com.inmobi.media.V9;
import com.inmobi.media.v3;

import java.util.Map;
import java.util.Objects;

// One runnable class serving several small tasks, selected by kind.
public final class DispatchRunnable implements Runnable {
   /**
    * Picks the branch in run and is fixed at construction.
    */
   public final int kind;

   public final Object target;

   public final Object payload;

   /**
    * Presets kind 1, which passes the rect and the view to getBoundsOnScreen when run.
    */
   public DispatchRunnable(FragmentTransitionBase transitionImpl, View target, Rect payload) {
      this.kind = 1;
      this.target = target;
      this.payload = payload;
   }

   /**
    * General form: the caller must pair kind with a target and payload of the types that kind's
    * case casts to.
    */
   public DispatchRunnable(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object payload = this.payload;
      Object target = this.target;
      switch (kind) {
         case 0:
            CrashlyticsCore.e((CrashlyticsCore)target, (Map)payload);
            return;
         case 1:
            {
               View view = (View)target;
               Rect rect = (Rect)payload;
               int fragmentFlag = androidx.fragment.app.c.g;
               FragmentTransitionBase.getBoundsOnScreen(rect, view);
               return;
            }
         // target is a map entry whose key is an observer, and that observer receives payload as
         // the updated value.
         case 2:
            {
               Map.Entry entry = (Map.Entry)target;
               ObservedValue value = (ObservedValue)payload;
               ((StateObservable.Observer)entry.getKey()).onUpdate(value);
               return;
            }
         // Delivers the capture data to the callback.
         case 3:
            {
               CameraSession.Callback callback = (CameraSession.Callback)target;
               CaptureData data = (CaptureData)payload;
               Range<Integer> defaultRange = CameraSession.DEFAULT_RANGE;
               callback.onResult(data);
               return;
            }
         case 4:
            {
               TaskController controller = (TaskController)target;
               TaskEvent event = (TaskEvent)payload;
               // Throws NullPointerException before any event is delivered if the controller has
               // no listener.
               Objects.requireNonNull(controller.listener);
               controller.listener.onEvent(event);
               return;
            }
         case 5:
            V9.a((ResultConsumer)target, (U9)payload);
            return;
         case 6:
            com.inmobi.media.q1.a((com.inmobi.media.q1)target, (RelativeLayout)payload);
            return;
         case 7:
            v3.b((WindowInsets)target, (Context)payload);
            return;
         default:
            com.inmobi.media.ya.a((com.inmobi.media.ya)target, (String)payload);
            return;
      }
   }
}
