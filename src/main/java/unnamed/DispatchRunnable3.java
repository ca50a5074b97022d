/*
 * Deferred task that runs one of several unrelated actions, chosen by the type code given at
 * construction, using two untyped parameters. run casts param1 and param2 to whatever the chosen
 * branch expects, so callers must pair each type code with matching objects or the cast throws
 * ClassCastException. Branches cover camera use-case state, a Crashlytics call, showing a feedback
 * popup, dispatching a screen event, removing a capture lifecycle, and two InMobi calls. Each
 * branch returns at once, so exactly one action runs per call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.inmobi.media.N4;
import com.inmobi.media.V1;
import com.inmobi.media.v3;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DispatchRunnable3 implements Runnable {
    public DispatchRunnable3(int i, Object object, Object object2) {
        this.type = i;
        this.param1 = object;
        this.param2 = object2;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object param2 = this.param2;
        Object param1 = this.param1;
        switch (type) {
            // Case 0, the camera showing the equation sheet, is ShowEquationSheet.
            case 1:
                // param1 is the controller and param2 the use-case id whose entry is looked up in
                // the registry's map b.
                UseCaseController controller = (UseCaseController) param1;
                String useCaseId = (String) param2;
                controller.log("Use case " + useCaseId + " INACTIVE", null);
                androidx.camera.core.impl.y yVar = controller.registry;
                LinkedHashMap inactiveMap = yVar.b;

                if (inactiveMap.containsKey(useCaseId)) {
                    androidx.camera.core.impl.y.a entry = (androidx.camera.core.impl.y.a) inactiveMap.get(useCaseId);
                    androidx.camera.core.impl.y.a retval = entry;
                    // Field f is cleared, and the entry is removed only when field e is also
                    // false, so an entry with e set stays in the map.
                    retval.f = false;
                    if (!retval.e) {
                        inactiveMap.remove(useCaseId);
                    }
                }
                // updateState runs whether or not the id was present in the map.
                controller.updateState();
                return;
            case 2:
                CrashlyticsCore.d((CrashlyticsCore) param1, (SettingsProvider) param2);
                return;
            case 3:
                PopupWindow popupWindow = (PopupWindow) param1;
                FeedbackActivity activity3 = (FeedbackActivity) param2;
                FeedbackActivity.Companion state = FeedbackActivity.Companion;
                // Gravity 49 is TOP | CENTER_HORIZONTAL, so the popup appears centred
                // horizontally, 50dp below the top of the activity's decor view.
                popupWindow.showAtLocation(activity3.getWindow().getDecorView(), 49, 0, DisplayUtils.dpToPx(50.0f, 1));
                return;
            case 4:
                EventDispatcher dispatcher = (EventDispatcher) param1;
                ScreenState event = (ScreenState) param2;

                int flags = ScreenState.FLAGS;
                Unit unit = Unit.INSTANCE;
                // The screen event is dispatched with Unit as its payload.
                dispatcher.dispatch(event, unit);
                return;
            case 5:
                CaptureRequestState captureRequestState = (CaptureRequestState) param1;
                RecordCaptureLifecycle lifecycle = (RecordCaptureLifecycle) param2;
                // Removes this lifecycle from the state's collection so it gets no further capture
                // callbacks.
                captureRequestState.lifecycles.remove(lifecycle);
                return;
            case 6:
                com.inmobi.media.h2.a((V1) param1, (N4) param2);
                return;
            default:
                // Types not matched above reach this branch, which passes param1 as a Map and
                // param2 as a Context to v3.a.
                v3.a((Map) param1, (Context) param2);
                return;
        }
    }

    /**
     * Selects the switch branch in run and fixes how param1 and param2 are cast.
     */
    public final int type;
    public final Object param1;
    public final Object param2;
}
