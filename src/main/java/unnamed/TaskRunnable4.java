package unnamed;

/**
 * One Runnable class for several unrelated posted actions. actionId selects both the action and
 * the type target is cast to, so a mismatched pair throws ClassCastException. Id 1 retries the
 * consent information update with backoff; other ids do nothing.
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
        // Only the consent retry is the app's: the other ids ran AndroidX, CameraX and InMobi
        // internals (which the served libraries hold or nothing here needs) and two task classes
        // that the project does not hold.
        switch (actionId) {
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
                        consentManager.handler.postDelayed(new TaskRunnable4(consentManager, 1), 1000L << attempt);
                    } else {
                        int status = consentManager.consentInformation.getConsentStatus();
                        // "action" carries the last attempt number and "type" the current consent
                        // status.
                        Property actionProperty = new Property<>("action", String.valueOf(attempt));
                        Property[] properties = {actionProperty, new Property<>("type", String.valueOf(status))};
                        Event2 event = new Event2("GoogleConsentRetryExhausted", properties);
                        // Falls back to a lazily created default instance, which is stored so
                        // later events reuse it.
                        Analytics analytics = Analytics.instance;
                        if (analytics == null) {
                            analytics = Analytics.defaultInstance;
                            if (analytics == null) {
                                DefaultAnalytics created = new DefaultAnalytics();
                                analytics = created;
                                Analytics.defaultInstance = created;
                            }
                        }
                        analytics.logEvent(event);
                    }
                }
                return;
            }
        }
    }
}
