/*
 * Contract MetapsAdView uses to size ad requests, fill a layout with received ads, and release it.
 */
package com.zenrolio.foundation.advertising.metaps.custom_ad;

import android.view.View;

import com.directtap.DirectTapAdGroup;

public interface IMetapsLayout {

    void refresh(int width, int height, DirectTapAdGroup directTapAdGroup);

    int getAdCount();

    View getView();

    void destroy();
}
