/*
 * Starts the banner-size handling for an ad container that has no ad shown yet. If the container
 * has not been laid out, the work is put off to a global layout listener; otherwise `onSizeReady`
 * runs at once.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerLayoutHandler implements Function1 {
    public final BannerAdContainer container;

    public BannerLayoutHandler(BannerAdContainer container) {
        this.container = container;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean flag = BannerAdContainer.enabled;
        BannerAdContainer bannerContainer = this.container;
        // A container that already shows an ad is left alone, so calling this again does nothing.
        if (bannerContainer.currentAd != null) {
            return Unit.INSTANCE;
        }
        // Wait for the first layout pass when the container has no width yet
        if (bannerContainer.getMeasuredWidth() == 0) {
            bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                    new BannerAdContainer.LayoutListener(bannerContainer, bannerContainer));
        } else {
            bannerContainer.onSizeReady();
        }
        return Unit.INSTANCE;
    }
}
