/*
 * Inflates the rewarded-ads layout and holds its six views. inflate creates the view tree without
 * a parent and passes the root, cast to FrameLayout, to the private constructor. The constructor
 * looks each view up by id. No lookup is checked, so a view missing from the layout leaves its
 * field null.
 */
package com.zenrolio.foundation.android.userinteraction.rewarded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrolio.foundation.android.userinteraction.rewarded.R;

/**
 * View binding of activity_rewarded_ads.
 */
public final class ActivityRewardedAdsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView close;
    public final ImageView icon;
    public final TextView title;
    public final RecyclerView features;
    public final Button button;
    public final LottieAnimationView loadingAnimation;

    /**
     * Private, so every instance comes from inflate.
     */
    private ActivityRewardedAdsBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an absent id. The same holds for each lookup below.
        this.close = rootView.findViewById(R.id.close);
        this.icon = rootView.findViewById(R.id.icon);
        this.title = rootView.findViewById(R.id.title);
        this.features = rootView.findViewById(R.id.features);
        this.button = rootView.findViewById(R.id.button);
        this.loadingAnimation = rootView.findViewById(R.id.loading_animation);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityRewardedAdsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back unattached, and its
        // root's layout attributes are not applied. The caller has to add it, for example with
        // setContentView.
        View root = inflater.inflate(R.layout.activity_rewarded_ads, null, false);
        // A layout root that is not a FrameLayout throws ClassCastException here.
        return new ActivityRewardedAdsBinding((FrameLayout) root);
    }
}
