/*
 * Runnable in which kind chooses one of four jobs on the payload. Kind 0 runs a TaskExecutor. Kind
 * 1 dispatches one round of frame callbacks and reposts itself. Kind 2 decides whether a camera
 * session group reopens or closes the camera, and any other kind calls a on a DeferrableSurface.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.SystemClock;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;

public final class RunnableTask2 implements Runnable {
    
    public final int kind;
    public final Object payload;
    
    public RunnableTask2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
    
    @Override
    public final void run() {
        boolean flag = false;
        switch (this.kind) {
            case 0:
                TaskExecutor.run((TaskExecutor) this.payload);
                return;
            case 1: {
                FrameAnimationHandler cyclicThing = (FrameAnimationHandler) this.payload;
                FrameAnimationHandler helperThing = cyclicThing.callbackRunner.outer;
            
                // Both times are read before the loop, so every callback in this round gets the
                // same frame time.
                long frameTime = SystemClock.uptimeMillis();
            
                ArrayList<FrameAnimationHandler.FrameListener> objects = helperThing.callbacks;
                long currentTime = android.os.SystemClock.uptimeMillis();
            
                for (int i = 0; i < objects.size(); i++) {
                    FrameAnimationHandler.FrameListener frameCallback = objects.get(i);
                
                    // Null slots are skipped here and purged below when needsCleanup is set.
                    if (frameCallback == null) {
                        continue;
                    }
                
                    ArrayMap2 objects2 = helperThing.callbackTimes;
                
                    // A callback with a recorded time waits until that time has passed; e.g. with
                    // time 1000, it is skipped at currentTime 1000, and at 1001 the entry is
                    // removed and the callback runs.
                    Long timeObj = (Long) objects2.get(frameCallback);
                    if (timeObj != null) {
                        if (timeObj >= currentTime) {
                            continue;
                        }
                        objects2.remove(frameCallback);
                    }
                
                    frameCallback.doFrame(frameTime);
                }
            
                if (helperThing.needsCleanup) {
                    // Going from the back keeps earlier indexes valid while nulls are removed.
                    for (int i = objects.size() - 1; i >= 0; i--) {
                        if (objects.get(i) == null) {
                            objects.remove(i);
                        }
                    }
                    // Once no callbacks remain on API 33 or later, the duration scale listener is
                    // unregistered and cleared.
                    if (objects.size() == 0 && android.os.Build.VERSION.SDK_INT >= 33) {
                        FrameAnimationHandler.DurationScaleListener dur = helperThing.durationListener;
                        ValueAnimator.unregisterDurationScaleChangeListener(dur.scaleListener);
                        dur.scaleListener = null;
                    }
                
                    helperThing.needsCleanup = false;
                }
            
                // The task reposts itself only while callbacks remain, so frame dispatch stops
                // once the list is empty.
                if (objects.size() > 0) {
                    FrameScheduler localRefX = helperThing.scheduler;
                    RunnableTask2 localRefX2 = helperThing.task;
                    ((FrameAnimationHandler.PostScheduler) localRefX).post(localRefX2);
                }
            }
            
            return;
            case 2: {
                CameraSession.Group.GroupTask this_ = (CameraSession.Group.GroupTask) this.payload;
                // A group task already marked done does nothing.
                if (!this_.done) {
                    CameraSession session = this_.group.session;
                    if (session.state == CameraSession.OpenState.REOPENING
                            || session.state == CameraSession.OpenState.REOPENING_QUIRK) {
                        flag = true;
                    }
                    // The session must be in REOPENING or REOPENING_QUIRK state before it decides
                    // between reopening and closing.
                    StateChecks.checkState(flag, null);
                    // Both branches pass true to the session call.
                    if (this_.group.shouldReopen()) {
                        session.reopenCamera(true);
                        return;
                    }
                    session.closeCamera(true);
                }
            }
            return;
            // Any other kind casts the payload to DeferrableSurface and calls a on it.
            default: {
                ((DeferrableSurface) this.payload).a();
            }
        }
    }
    
}
