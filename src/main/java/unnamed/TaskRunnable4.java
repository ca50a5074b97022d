package unnamed;

import androidx.activity.ComponentActivity;

import com.inmobi.media.E0;

import java.util.ArrayList;

/**
 * One Runnable class for several unrelated posted actions. actionId selects both the action and
 * the type target is cast to, so a mismatched pair throws ClassCastException. Any id outside 0 to
 * 7 takes the default branch.
 */
public final class TaskRunnable4 implements Runnable {
    public final int actionId;
    public final Object target;

    public TaskRunnable4(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            case 0: {
                ComponentActivity.f executor = (ComponentActivity.f) target;
                Runnable pending = executor.b;
                if (pending != null) {
                    pending.run();
                    // The field is cleared only after run returns, so a runnable that throws stays
                    // pending.
                    executor.b = null;
                }
                return;
            }
            case 1: {
                ConsentManager consentManager = (ConsentManager) target;
                // Does nothing once retryPending is cleared, which stops the backoff chain.
                if (consentManager.retryPending) {
                    consentManager.requestConsentUpdate();
                    int attempt = consentManager.retryCount;
                    // retryCount rises on every run. Runs with attempt 0, 1 and 2 schedule retries
                    // after 1 s, 2 s and 4 s. The run with attempt 3 raises it to 4 and logs
                    // exhaustion instead.
                    if ((consentManager.retryCount = attempt + 1) <= 3) {
                        // Exponential backoff between retries.
                        consentManager.handler.postDelayed(new ConsentManager.Retry.Runner(consentManager), 1000L << attempt);
                    } else {
                        int status = consentManager.consentInfo.getConsentStatus();
                        // "action" carries the last attempt number and "type" the current consent
                        // status.
                        Property actionProperty = DebugSettingsHelper.create(Property.Companion, "action", String.valueOf(attempt), null);
                        Property[] properties = {actionProperty, new Property<>("type", String.valueOf(status), null)};
                        AnalyticsEvent2 event = new AnalyticsEvent2("GoogleConsentRetryExhausted", properties);
                        // Falls back to a lazily created default instance, which is stored so
                        // later events reuse it.
                        Analytics analytics = Analytics.Holder.instance;
                        if (analytics == null) {
                            analytics = Analytics.Holder.defaultInstance;
                            if (analytics == null) {
                                DefaultAnalytics created = new DefaultAnalytics();
                                analytics = created;
                                Analytics.Holder.defaultInstance = created;
                            }
                        }
                        analytics.logEvent(event);
                    }
                }
                return;
            }
            case 2: {
                ArrayList views = (ArrayList) target;
                // Read for its class-initialization side effect.
                int ignored = androidx.fragment.app.c.g;
                // 4 is the value of View.INVISIBLE, so the views keep their layout space.
                ViewUtils.setVisibility(views, 4);
                return;
            }
            // Passing true interrupts the task if it is already running.
            case 3:
                ((PendingTask) target).future.cancel(true);
                return;
            case 4:
                WorkItem.execute((WorkItem) target);
                return;
            case 5: {
                VideoUsageControl usageControl = (VideoUsageControl) target;
                usageControl.getClass();
                // Logs the count after incrementing it.
                Logger3.debug("VideoUsageControl", "incrementUsage: mVideoUsage = " + usageControl.videoUsage.incrementAndGet());
                return;
            }
            case 6:
                com.inmobi.media.q1.a((com.inmobi.media.q1) target);
                return;
            case 7:
                com.inmobi.media.x0.b((E0) target);
                return;
            default:
                com.inmobi.media.ya.a((com.inmobi.media.ya) target);
        }

    }
}
