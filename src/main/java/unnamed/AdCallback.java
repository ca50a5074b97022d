package unnamed;

/**
 * Ad lifecycle callbacks: loaded, failed with a description, clicked, closed.
 */
public interface AdCallback {

    void onAdLoaded();

    void onAdError(String errorDescription);

    /**
     * Called when the user clicks on the ad.
     */
    void onAdClicked();

    void onAdClosed();
}
