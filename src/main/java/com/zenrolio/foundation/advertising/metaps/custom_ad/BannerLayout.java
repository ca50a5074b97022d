/*
 * Shows a single ad as a banner: an icon at bottom left, the ad name beside it, a scrollable
 * description under the name and a rating image at top right. The views are built once in the
 * constructor. Each refresh takes only the first ad of the group, loads its two images through
 * this layout's own image loader and sets the texts. A tap anywhere on the layout goes to the ad
 * shown last, and destroy releases the loader.
 */
package com.zenrolio.foundation.advertising.metaps.custom_ad;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrolio.foundation.android.advertising.a_2;
import com.directtap.DirectTapAd;
import com.directtap.DirectTapAdGroup;

public class BannerLayout extends RelativeLayout implements IMetapsLayout {
    /**
     * These ids let the RelativeLayout rules below refer to sibling views; ICON_ID and NAME_ID are
     * anchors that other views are placed against.
     */
    private static final int ICON_ID = 1;
    private static final int NAME_ID = 2;
    private static final int RATING_ID = 3;
    private static final int DESCRIPTION_ID = 4;
    /**
     * Like PADDING_DP, this is passed through pixelSizer.a before use, here as the description
     * text size.
     */
    private static final int DESCRIPTION_TEXT_SIZE_DP = 3;
    private static final int PADDING_DP = 2;
    private final MetapsImageLoader imageLoader;
    private final a_2 pixelSizer;
    private ImageView iconImageView;
    private TextView nameTextView;
    private TextView descriptionTextView;
    private ImageView ratingImageView;
    /**
     * Null until the first refresh, so the click listener ignores taps made before any ad is
     * shown.
     */
    private DirectTapAd currentAd;

    public BannerLayout(Context context) {
        super(context);
        imageLoader = new MetapsImageLoader(context);
        pixelSizer = new a_2(context);
        buildLayout();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentAd != null) {
                    currentAd.tap();
                }
            }
        });
    }

    @Override
    public void refresh(int width, int height, DirectTapAdGroup directTapAdGroup) {
        // Only the first ad of the group is used, which matches getAdCount returning 1.
        currentAd = directTapAdGroup.get(0);
        imageLoader.displayImageWithSpecificOptions(currentAd.getImageUrl(), iconImageView);
        nameTextView.setText(currentAd.getName());
        descriptionTextView.setText(currentAd.getDescription());
        imageLoader.displayImageWithSpecificOptions(currentAd.getRatingImageUrl(), ratingImageView);
    }

    @Override
    public int getAdCount() {
        // Makes MetapsAdView request exactly one ad per request.
        return 1;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void destroy() {
        // Each layout creates its own loader, so destroying it here leaves other layouts' loaders
        // untouched.
        if (imageLoader.isInited()) {
            imageLoader.destroy();
        }
    }

    private void buildLayout() {
        int padding = (int) pixelSizer.a(PADDING_DP);

        iconImageView = new ImageView(getContext());
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The icon is anchored bottom-left, and the name and rating take their vertical position
        // from its top edge.
        iconParams.addRule(ALIGN_PARENT_LEFT);
        iconParams.addRule(ALIGN_PARENT_BOTTOM);
        iconImageView.setPadding(padding, padding, padding, padding);
        iconImageView.setLayoutParams(iconParams);
        iconImageView.setId(ICON_ID);
        addView(iconImageView);

        nameTextView = new TextView(getContext());
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(RIGHT_OF, ICON_ID);
        nameParams.addRule(ALIGN_TOP, ICON_ID);
        nameTextView.setPadding(padding, 0, 0, 0);
        nameTextView.setLayoutParams(nameParams);
        nameTextView.setId(NAME_ID);
        addView(nameTextView);

        descriptionTextView = new TextView(getContext());
        LayoutParams descriptionParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The description sits under the name and shares its left edge, so it moves with the name
        // when the icon width changes.
        descriptionParams.addRule(BELOW, NAME_ID);
        descriptionParams.addRule(ALIGN_LEFT, NAME_ID);
        descriptionTextView.setLayoutParams(descriptionParams);
        descriptionTextView.setId(DESCRIPTION_ID);
        descriptionTextView.setPadding(padding, 0, 0, 0);
        descriptionTextView.setTextSize(calculateTextSize());
        // ScrollingMovementMethod lets a description longer than the space available be scrolled
        // inside the TextView.
        descriptionTextView.setMovementMethod(new ScrollingMovementMethod());
        addView(descriptionTextView);

        ratingImageView = new ImageView(getContext());
        LayoutParams ratingParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The rating sits at the right edge and is aligned with the icon's top, so it lines up
        // with the name.
        ratingParams.addRule(ALIGN_PARENT_RIGHT);
        ratingParams.addRule(ALIGN_TOP, ICON_ID);
        ratingImageView.setPadding(0, 0, padding, 0);
        ratingImageView.setLayoutParams(ratingParams);
        ratingImageView.setId(RATING_ID);
        addView(ratingImageView);
    }

    private int calculateTextSize() {
        return (int) pixelSizer.a(DESCRIPTION_TEXT_SIZE_DP);
    }
}
