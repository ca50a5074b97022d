/*
 * Shows a row of square ad icons, each of which taps its own ad. On refresh it drops the old views
 * and works out how many icons fit in the given size. It then builds one height-by-height
 * ImageView per ad with equal side margins and loads each icon through its own loader. The count
 * it settles on is reported by getAdCount, which MetapsAdView uses for the next request.
 */
package com.zenrolio.foundation.advertising.metaps.custom_ad;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenrolio.foundation.android.advertising.a_2;
import com.zenrolio.foundation.f.b.f;
import com.zenrolio.foundation.f.b.h;
import com.directtap.DirectTapAd;
import com.directtap.DirectTapAdGroup;

public class IconsLayout extends LinearLayout implements IMetapsLayout {

    private static final int PADDING_DP = 1;
    private static final f log = h.a("Metaps IconsLayout");
    private static final int MAX_ADS_COUNT = 20;
    private final MetapsImageLoader imageLoader;
    /**
     * Starts at 20, so the first request asks for up to 20 ads before any size is known.
     */
    private int iconsCount = MAX_ADS_COUNT;

    public IconsLayout(Context context) {
        super(context);
        imageLoader = new MetapsImageLoader(context);
    }

    @Override
    public void refresh(int width, int height, DirectTapAdGroup directTapAdGroup) {
        removeAllViews();
        final int adsCount = calculateIconsCount(width, height);
        int dynamicIconsCount;
        // If fewer ads arrived than there are slots, all of them are shown and the next request
        // asks for up to 20. Otherwise the layout shows, and next requests, exactly as many ads as
        // fit.
        if (directTapAdGroup.size() < adsCount) {
            iconsCount = MAX_ADS_COUNT;
            dynamicIconsCount = directTapAdGroup.size();
        } else {
            iconsCount = dynamicIconsCount = adsCount;
        }

        final int margin = calculateMargin(width, height, dynamicIconsCount);
        for (int i = 0; i < dynamicIconsCount; i++) {
            ImageView imageView = addIconView(height, height, margin);
            final DirectTapAd directTapAd = directTapAdGroup.get(i);
            imageLoader.displayImageWithSpecificOptions(directTapAd.getImageUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    directTapAd.tap();
                }
            });
        }
    }

    private int calculateMargin(int width, int height, int dynamicIconsCount) {
        // Splits the width left after the square icons evenly, half on each side of each icon. For
        // example, width 480, height 50 and 7 icons gives (480 - 350) / 7 = 18, so a margin of 9.
        // Zero icons returns 0 instead of dividing by zero.
        return dynamicIconsCount == 0 ? 0 : ((width - (dynamicIconsCount * height)) / dynamicIconsCount) / 2;
    }

    @Override
    public int getAdCount() {
        return iconsCount;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void destroy() {
        if (imageLoader.isInited()) {
            imageLoader.destroy();
        }
    }

    private int calculateIconsCount(int width, int height) {
        float canvasScale = 0.8f; // Let's use only the 80% of banner's canvas
        // Integer division of width by height gives how many squares fit, and 80% of that is then
        // floored. For example, 480x50 gives 9, then 7.2, so 7. Height must not be zero;
        // MetapsAdView refreshes only with nonzero sizes.
        return (int) Math.floor(((int) Math.floor(width / height) * canvasScale));
    }

    private ImageView addIconView(int width, int height, int sideMargin) {
        a_2 pixelSizer = new a_2(getContext());
        final int padding = (int) pixelSizer.a(PADDING_DP);
        ImageView imageView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(width, height);
        params.setMargins(sideMargin, 0, sideMargin, 0);
        // The padding lies inside the width-by-height box, so it shrinks the image area rather
        // than the icon's slot.
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setLayoutParams(params);
        addView(imageView);
        return imageView;
    }
}
