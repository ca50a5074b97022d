/*
 * Describes an interstitial ad unit by its name, a poststitial flag, a frequency cap in seconds
 * and an expiry time in seconds. Subclasses create the actual ad unit for an activity and an
 * execution context. The two constants provide a 60-second cap and a 3000-second expiry.
 */
package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;

public abstract class InterstitialAdSpec extends AdUnitSpec<InterstitialAdUnit> {

    public static final int DEFAULT_FREQ_CAP_SECONDS = 60;
    public static final int DEFAULT_EXPIRE_SECONDS = 3000;

    private final boolean isPoststitial;
    private final int frequencyCapSeconds;
    private final int expireSeconds;

    /**
     * Values are stored as given without range checks, so zero or negative seconds pass through
     * unchanged.
     */
    public InterstitialAdSpec(String name, boolean isPoststitial, int frequencyCapSeconds, int expireSeconds) {
        super(name);
        this.isPoststitial = isPoststitial;
        this.frequencyCapSeconds = frequencyCapSeconds;
        this.expireSeconds = expireSeconds;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public int getFrequencyCapSeconds() {
        return frequencyCapSeconds;
    }

    public boolean isPoststitial() {
        return isPoststitial;
    }

    /**
     * Each concrete spec builds its own ad unit; the settings above are read through the getters.
     */
    public abstract InterstitialAdUnit createAdUnit(Activity context, IExecutionContext executionContext);
}
