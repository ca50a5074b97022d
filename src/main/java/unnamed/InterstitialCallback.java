/*
 * Extends the interstitial show listener so that a completion task runs once the ad is dismissed
 * or fails to show, in both cases after the parent listener has handled the event.
 */
package unnamed;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;

public final class InterstitialCallback extends InterstitialAdShowListener {
    public final RunnableTask onFinished;

    public InterstitialCallback(String str, InterstitialAdSpec interstitialAdSpec, RunnableTask runnableTask) {
        super(str, interstitialAdSpec);
        this.onFinished = runnableTask;
    }

    @Override
    public final void onDismiss(AdInfo adInfo) {
        super.onDismiss(adInfo);
        this.onFinished.doWork();
    }

    @Override
    public final void onError(String str, AdInfo adInfo) {
        super.onError(str, adInfo);
        this.onFinished.doWork();
    }
}
