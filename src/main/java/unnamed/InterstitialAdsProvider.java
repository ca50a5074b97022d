package unnamed;

/**
 * Shows interstitials for named opportunities. onUnavailable runs when the opportunity has no ad
 * configuration; onFinished runs after the ad or instead of it.
 */
public interface InterstitialAdsProvider {
    void show(String opportunityId, String placement, RunnableTask onUnavailable, RunnableTask onFinished);

    boolean isReady(String opportunityId);

    void start();

    void stop();
}
