/*
 * Callback entry points for camera stream updates, banner ad paid events, activity-rule intent
 * matching and feedback rating results. Each method casts target to the type it needs, so calling
 * a method whose cast does not fit the stored target throws ClassCastException.
 */
package unnamed;

import android.content.Intent;

import androidx.window.extensions.core.util.function.Predicate;

import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdView;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

// Shared implementation of several callbacks; the type of target depends on which callback is used.
public final class FeedbackRatingHandler implements OnPaidEventListener, Predicate, ResultHandler, CaptureCallbacks.FutureResolver {
    public final Object target;

    public FeedbackRatingHandler(Object obj) {
        this.target = obj;
    }

    public FeedbackRatingHandler(StreamSetupOwner owner, androidx.camera.core.impl.w.b builder) {
        this.target = builder;
    }

    @Override
    public Object attachCompleter(CaptureCallbacks.FutureCompleter completer) {
        androidx.camera.core.impl.w.b builder = (androidx.camera.core.impl.w.b) this.target;
        Integer tag = completer.hashCode();
        // The completer's hash code is stored under the stream-update key, and the same hash
        // appears in the description returned below.
        builder.b.g.a.put("androidx.camera.video.VideoCapture.streamUpdate", tag);
        // done is shared by the update callback and the cancellation listener, so both see the
        // same completion state.
        AtomicBoolean done = new AtomicBoolean(false);
        StreamUpdateCallback callback = new StreamUpdateCallback(done, completer, builder);
        // directExecutor runs the cancellation listener on whichever thread cancels the future.
        completer.addCancellationListener(new StreamUpdateCancellation(done, builder, callback), CameraExecutors.directExecutor());
        builder.b.b(callback);
        // Description text only; for example, a hash of 255 gives
        // androidx.camera.video.VideoCapture.streamUpdate[0xff].
        return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                Integer.valueOf(completer.hashCode()));
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdMobBannerAdView.onPaidEvent((AdMobBannerAdView) this.target, adValue);
    }

    @Override
    public boolean test(Object obj) {
        ActivityRuleSpec rule = (ActivityRuleSpec) this.target;
        Intent intent = (Intent) obj;
        Iterable other = (Iterable) rule.filters;
        // An empty collection skips iteration and yields false, while the first matching filter
        // returns true at once.
        if (!(other instanceof Collection) || !((Collection) other).isEmpty()) {
            Iterator it = other.iterator();
            while (it.hasNext()) {
                if (((ActivityFilterSpec) it.next()).matchesIntent(intent)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onResult(Object obj) {
        FeedbackActivity activity = (FeedbackActivity) this.target;
        Boolean purchased = (Boolean) obj;
        FeedbackActivity.Companion companion = FeedbackActivity.Companion;
        EventParam[] params = {new EventParam<>("purchased", purchased, null)};
        TrackedEvent event = new TrackedEvent("RatingOpenPurchaseScreen", params);
        EventLogger logger = EventLogger.Holder.current;
        // With no current logger, this falls back to the shared fallback logger. On first use it
        // creates a DefaultEventLogger and stores it there so later calls reuse it.
        if (logger == null) {
            logger = EventLogger.Holder.fallback;
            if (logger == null) {
                DefaultEventLogger defaultLogger = new DefaultEventLogger();
                logger = defaultLogger;
                EventLogger.Holder.fallback = defaultLogger;
            }
        }
        logger.logEvent(event);
        // Only a completed purchase closes the activity; a false result leaves it open after the
        // event is logged.
        if (purchased) {
            activity.finish();
        }
    }
}
