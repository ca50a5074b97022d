/*
 * Each invoke starts the stored banner container on the stored placement through
 * BannerAdContainer.start, then returns Unit.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import com.zenrolio.foundation.android.advertising.banner.BannerAdContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerAdCallback implements Function1 {
    public final BannerAdContainer container;
    public final String placement;

    public BannerAdCallback(BannerAdContainer container, String placement) {
        this.container = container;
        this.placement = placement;
    }

    @Override
    public final Object invoke(Object object) {
        ((LifecycleOwner) object).getClass();
        BannerAdContainer.start(this.container, this.placement);
        return Unit.INSTANCE;
    }
}
