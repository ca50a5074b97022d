package unnamed;

/**
 * Shows interstitials for named opportunities: the screens route their named actions through it
 * (KeyboardState.route(opportunityId, placement, onUnavailable, onFinished)). onUnavailable runs
 * when the opportunity has no ad configuration; onFinished runs after the ad or instead of it.
 */
public interface InterstitialAdsProvider extends KeyboardState {
    boolean isReady(String opportunityId);
}
