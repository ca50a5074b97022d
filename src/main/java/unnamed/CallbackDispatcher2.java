/*
 * Runs one of seven deferred callbacks. The integer kind picks a switch branch, and each branch
 * casts the stored target and argument to that branch's types. Because the casts are unchecked,
 * constructing it with a kind whose branch expects other types fails with ClassCastException only
 * when run() executes, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;
import android.util.Range;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.v3;

/**
 * Runs one of several deferred callbacks; the kind selects which.
 */
public final class CallbackDispatcher2 implements Runnable{
	/**
	 * 0 to 5 select a branch, and any other value falls through to the default branch.
	 */
	public final int kind;
	public final Object target;
	public final Object argument;

	public CallbackDispatcher2(int kind, Object obj1, Object obj2) {
		this.kind = kind;
		target = obj1;
		argument = obj2;
	}

	@Override
	public final void run() {
		int i = kind;
		Object arg = argument;
		Object obj = target;
		// Each branch casts target and argument to its own types, so the pair given to the
		// constructor must match the kind.
		switch(i) {
			case 0:{
				SessionCallbacks.SessionStateCallback stateCallback = (SessionCallbacks.SessionStateCallback)obj;
				CameraCaptureSession session = (CameraCaptureSession)arg;
				// Forwards the camera capture session's active state to the wrapped callback.
				stateCallback.callback.onActive((CameraCaptureSession)session);
			}break;
			case 1:{
				androidx.fragment.app.c.b info = (androidx.fragment.app.c.c_2)obj;
				androidx.fragment.app.r.c operation = (androidx.fragment.app.r.c)arg;
				int j = androidx.fragment.app.c.g;
				operation.getClass();
				// Runs the completion step first, and logs the finished transition only when
				// FragmentManager verbose logging (level 2) is enabled.
				info.a();
				if (FragmentManager.G(2)) {
					Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
				}
			}break;
			case 2:{
				Activity activity = (FeedbackActivity)obj;
				PopupWindow popup = (PopupWindow)arg;
				FeedbackActivity.a companion = FeedbackActivity.l;
				// The popup is dismissed only when the activity is still alive and the popup is on
				// screen, so a finishing activity or an already-hidden popup is left alone.
				if (!activity.isFinishing()) {
					if (popup.isShowing()) {
						popup.dismiss();
					}
				}
			}break;
			case 3:{
				MemoryGaugeCollector.a((MemoryGaugeCollector)obj, (Timer)arg);
			}break;
			case 4:{
				CameraSurfaceRequest.ResultListener listener = (CameraSurfaceRequest.ResultListener)obj;
				CameraSurfaceRequest.Result result = (CameraSurfaceRequest.Result)arg;
				Range<Integer> range = CameraSurfaceRequest.FRAME_RATE_UNSPECIFIED;
				listener.onResult(result);
			}break;
			case 5:{
				com.inmobi.media.q1.a((com.inmobi.media.q1)obj, (AdMetaInfo)arg);
			}break;
			// The default branch takes an Integer as the target and a Context as the argument.
			default:{
				v3.a( (Integer) obj, (Context)arg);
			}break;
		}
	}
}
