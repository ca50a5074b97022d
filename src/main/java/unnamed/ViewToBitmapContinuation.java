/*
 * Coroutine body that draws a view onto a given canvas. invoke builds a fresh instance bound to
 * the continuation and runs invokeSuspend at once. invokeSuspend rethrows a failed incoming
 * result; otherwise it draws in a single step without suspending.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

@DebugMetadata(
   c = "com.zenrolio.foundation.android.userinteraction.subscription.internal.ViewLightDarkAnalyzer$viewToBitmap$2",
   f = "ViewLightDarkAnalyzer.kt",
   l = {},
   m = "invokeSuspend",
   v = 2
)
public final class ViewToBitmapContinuation extends ContinuationImpl implements Function2 {
   public final Canvas canvas;
   public final View view;

   public ViewToBitmapContinuation(View view, Canvas canvas, Continuation2<? super ViewToBitmapContinuation> continuation) {
      super(2, (Continuation2)continuation);
      this.view = view;
      this.canvas = canvas;
   }

   @Override
   public final Continuation2<Unit> create(Object value, Continuation2<?> continuation) {
      // Each create copies the view and canvas into a new instance, so a body that has started is
      // never reused.
      return (Continuation2<Unit>)(Continuation2)(new ViewToBitmapContinuation(this.view, this.canvas, (Continuation2)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The scope is cast to Configurable, but it is not otherwise used.
      return ((ViewToBitmapContinuation)(Object)this.create((Configurable)scope, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before drawing, so the canvas is left untouched on error.
      ResultUtils.throwOnFailure(result);
      this.view.draw(this.canvas);
      return Unit.INSTANCE;
   }
}
