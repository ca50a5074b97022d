/*
 * Contract for a banner ad component that exposes its View, takes a listener and a placement, and
 * receives lifecycle and visibility calls.
 */
package unnamed;

import android.view.View;

public interface BannerAdView {
    View getView();

    void setListener(BannerAdListener listener);

    void setPlacement(String placement);

    void start();

    void pause();

    void resume();

    void destroy();

    void notifyVisibilityChanged(boolean visible);
}
