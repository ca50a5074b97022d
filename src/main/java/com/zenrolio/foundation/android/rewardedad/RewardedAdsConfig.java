/*
 * Holds the settings of a rewarded ads screen and lets them be passed between components as a
 * Parcelable. These are an AdMob ad unit id, resource ids for the title, message and image, a list
 * of feature strings and a theme. The five-argument constructor defaults the theme to the light
 * RewardedAds style.
 */
package com.zenrolio.foundation.android.rewardedad;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.foundation.android.userinteraction.rewarded.R;

import java.util.List;

public final class RewardedAdsConfig implements Parcelable {

    /**
     * The Parcelable contract requires this public static CREATOR; ConfigCreator rebuilds
     * instances from parcels.
     */
    public static final Parcelable.Creator CREATOR = new ConfigCreator();

    private final String adMobAdUnitId;
    private final int titleId;
    private final int messageId;
    private final int imageId;
    private final List<String> features;
    private final int theme;

    public RewardedAdsConfig(String adMobAdUnitId, int titleId, int messageId, int imageId, List<String> features) {
        this(adMobAdUnitId, titleId, messageId, imageId, features, R.style.Base_Theme_RewardedAds_Light);
    }

    public RewardedAdsConfig(String adMobAdUnitId, int titleId, int messageId, int imageId, List<String> features, int theme) {
        this.adMobAdUnitId = adMobAdUnitId;
        this.messageId = messageId;
        this.features = features;
        this.imageId = imageId;
        this.theme = theme;
        this.titleId = titleId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the read order in ConfigCreator.createFromParcel exactly,
        // since parcel values are read back by position.
        dest.writeString(adMobAdUnitId);
        dest.writeInt(titleId);
        dest.writeInt(messageId);
        dest.writeInt(imageId);
        dest.writeStringList(features);
        dest.writeInt(theme);
    }

    public String getAdMobAdUnitId() {
        return adMobAdUnitId;
    }

    public int getMessageId() {
        return messageId;
    }

    public List<String> getFeatures() {
        return features;
    }

    public int getImageId() {
        return imageId;
    }

    public int getTheme() {
        return theme;
    }

    public int getTitleId() {
        return titleId;
    }

    public static final class ConfigCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the order of
            // writeToParcel, with theme read last.
            return new RewardedAdsConfig(in.readString(), in.readInt(), in.readInt(), in.readInt(),
                    in.createStringArrayList(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            // Used by Parcel to allocate arrays of this type.
            return new RewardedAdsConfig[size];
        }
    }
}
