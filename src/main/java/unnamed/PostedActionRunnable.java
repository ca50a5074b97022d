/*
 * One Runnable whose type code picks the posted action: 0 resumes banner ads, 1 stops an
 * animation, 2 launches a feedback coroutine, 3 builds and starts an interstitial dispatcher, 4
 * hands a surface holder to a background executor, and any other code goes to an InMobi handler.
 * The payload must match the type its code expects, or the cast fails.
 */
package unnamed;

import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

public final class PostedActionRunnable implements Runnable {

    public final int type;
    public final Object payload;

    public PostedActionRunnable(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object payload = this.payload;

        switch (type) {
            case 0:
                ((BannerAdContainer) payload).resumeAds();
                break;
            case 1: {
                AnimationHost host = (AnimationHost) payload;
                // The flag is set whether or not the animation started; stop and the stopped
                // callback run only when started is true.
                host.stopRequested = true;
                if (host.started) {
                    host.animation.stop();
                    host.onAnimationStopped();
                }
                break;
            }
            case 2: {
                FeedbackActivity activity = (FeedbackActivity) payload;
                FeedbackActivity.Companion companion = FeedbackActivity.Companion;
                CoroutineLauncher.launch(LifecycleScopes.scopeOf(activity), null,
                        new FeedbackCoroutineBlock(activity, null, null), 3);
                break;
            }
            case 3: {
                InterstitialAdController controller = (InterstitialAdController) payload;
                (controller.dispatcher = new InterstitialAdsDispatcher(new InterstitialCacheFactory(controller),
                        controller.adConfiguration, false, controller.adLogger))
                        .setAdReadyListener(new InterstitialReadyListener(controller));
                controller.dispatcher.setExpireSeconds(controller.settings.getExpireSeconds());
                // Loading starts right away unless the controller was stopped meanwhile
                if (!controller.stopped) {
                    controller.dispatcher.start();
                }
                break;
            }
            case 4: {
                SurfaceSizeHolder holder = (SurfaceSizeHolder) payload;
                // The holder is not touched here; it is passed to a background executor with
                // selector 6.
                AppExecutors.background().execute(new SwitchedRunnable(holder, 6));
                break;
            }
            default:
                com.inmobi.media.cd.a((com.inmobi.media.dd) payload);
                break;
        }
    }
}
