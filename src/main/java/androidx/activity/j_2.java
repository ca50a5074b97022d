/*
 * Runs one of several unrelated deferred actions, chosen by an integer type code, on a single
 * target object. Most cases forward the target to a single static or instance method. The others
 * tear down or restart controller state. Codes 0 to 8 have explicit cases; any other code runs the
 * test-suite teardown.
 */
package androidx.activity;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.p1_2;
import androidx.profileinstaller.c_2;

import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.inmobi.media.jg_2;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import kotlin.jvm.internal.Intrinsics;
import app.clicklisteners.MainActivityController;
import app.drawer.DrawerHost;
import app.logging.AsyncLogger;
import app.routing.Handler2;
import app.routing.Startable;

import executors.DirectExecutor;

public final class j_2 implements Runnable {
    public final int c;
    public final Object d;

    public j_2(Object target, int type) {
        this.c = type;
        this.d = target;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                k_2.a((k_2) this.d);
                return;
            case 1:
                ((p1_2) this.d).a();
                return;
            case 2:
                // Passes the context to c_2.b with an executor that runs work on the calling
                // thread, the value c_2.a, and false.
                c_2.b((Context) this.d, new DirectExecutor(), c_2.a, false);
                return;
            case 3:
                DTBAdRequest.c((DTBAdRequest) this.d);
                return;
            case 4:
                DtbOmSdkSessionManager.i((DtbOmSdkSessionManager) this.d);
                return;
            case 5:
                ((com.applovin.exoplayer2.ui.f) this.d).b();
                return;
            case 6:
                MainActivityController mainActivityController = (MainActivityController) this.d;
                DrawerHost drawerHost = mainActivityController.adController;
                if (drawerHost != null) {
                    // The ad controller is sent a back press before it is destroyed; each of the
                    // three members is skipped when it is null.
                    drawerHost.onBackPressed();
                    mainActivityController.adController.onDestroy();
                }
                Handler2 handler2 = mainActivityController.analytics;
                if (handler2 != null) {
                    handler2.start();
                }
                Startable startable = mainActivityController.featureFlags;
                if (startable != null) {
                    startable.start();
                    return;
                }
                return;
            case 7:
                AsyncLogger asyncLogger = (AsyncLogger) this.d;
                Intrinsics.checkNotNullParameter(asyncLogger, "this$0");
                // Drops all queued entries of the logger without flushing them.
                asyncLogger.pending.clear();
                return;
            case 8:
                jg_2.a((jg_2) this.d);
                return;
            default:
                com.ironsource.mediationsdk.testSuite.a_2 controller = (com.ironsource.mediationsdk.testSuite.a_2) this.d;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // The controller's view group is emptied first and is then removed from the
                // activity's container.
                ViewGroup viewGroup = controller.c;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                TestSuiteActivity testSuiteActivity = controller.a.get();
                ViewGroup containerView;
                // The removal is skipped when a.get() returns no activity or the activity has no
                // container.
                if (!(testSuiteActivity == null || (containerView = testSuiteActivity.getContainer()) == null)) {
                    containerView.removeView(controller.c);
                }
                // Cleared in every path, so a second run skips both removals.
                controller.c = null;
        }
    }
}
