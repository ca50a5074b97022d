/*
 * Adapts an AdProviderWrapper to the BannerAdProvider interface. The refresh interval is read from
 * the wrapped provider once, in the constructor. Height and id are asked of the provider on every
 * call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class BannerAdSource implements BannerAdProvider {
    public final AdProviderWrapper provider;
    public final long refreshIntervalSeconds;

    public BannerAdSource(AdProviderWrapper wrapper) {
        this.provider = wrapper;
        // The interval is cached here, so getAdRefreshIntervalSeconds does not see later changes
        // in the provider's value.
        this.refreshIntervalSeconds = wrapper.adProvider.getAdRefreshIntervalSeconds();
    }

    @Override
    public final BannerAdView createBannerAdView(Activity activity, Context context, int i) {
        activity.getClass();
        return null;
    }

    @Override
    public final int getAdHeight(Context context, int i) {
        return this.provider.adProvider.getAdHeight(context, i);
    }

    @Override
    public final long getAdRefreshIntervalSeconds() {
        return this.refreshIntervalSeconds;
    }

    @Override
    public final String getId() {
        return provider.adProvider.getId();
    }
}
