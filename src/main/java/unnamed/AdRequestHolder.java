package unnamed;

import com.zenrolio.foundation.advertising.admob.banner.AdMobBannerAdConfiguration;
import com.zenrolio.foundation.advertising.admob.banner.AdMobRemoteConfigBannerAdConfiguration;
import com.zenrolio.foundation.advertising.configuration.BannerAdUnitInfo;

import java.util.ArrayList;
import java.util.Objects;

/**
 * source is a list or a BannerAdUnitInfo, depending on the constructor. addItem works only with
 * the first and createConfiguration only with the second. Any other use fails its cast.
 */
public class AdRequestHolder {
    public final Object source;
    public Object callback;

    public AdRequestHolder(ValueListener callback) {
        this.callback = callback;
        this.source = new ArrayList<>();
    }

    // Notifies the callback when the first item arrives.
    public void addItem(Object item) {
        final ArrayList<Object> list = (ArrayList<Object>) source;
        list.add(item);
        ValueListener consumer = (ValueListener) callback;
        // Fires only for the first item, not once per item.
        if (consumer != null && list.size() == 1) {
            consumer.onValue(Boolean.TRUE);
        }
    }

    public BannerAdProvider createConfiguration() {
        final String remoteBannerAdUnitId = ((BannerAdUnitInfo) source).getAdMobMediatedBannerAdUnitId();
        // Throws NullPointerException when no mediated banner ad unit id is set.
        // Auto-refresh every 15 seconds, no collapsible banner, remote key "banner_id".
        return new AdMobRemoteConfigBannerAdConfiguration(Objects.requireNonNull(remoteBannerAdUnitId),
                true, AdMobBannerAdConfiguration.CollapsiblePlacement.NONE, 15L);
    }

    /**
     * callback stays null here.
     */
    public AdRequestHolder(BannerAdUnitInfo source) {
        this.source = source;
    }
}
