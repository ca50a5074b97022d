/*
 * Bundles the settings for a subscription offer as an immutable parcelable value: app name
 * resources, three in-app products with an optional discount, themes, images, titles, per-product
 * promotion entries, placement and analytics labels, and UI toggles. The nested Builder takes the
 * required inputs, fills default resources and derives the analytics label from the subscription
 * type. The main constructor enforces that a DISCOUNT configuration carries a DiscountConfig, and
 * every other path (the Creator and copyWithPlacement) goes through it. writeToParcel and the
 * Creator share a flat format in which each nullable field is preceded by a 0/1 flag and the
 * promotion map by its size.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringRes;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import subscription.SubscriptionType;

import com.zenrolio.foundation.android.userinteraction.subscription.R;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class SubscriptionConfig implements Parcelable {

    public static final Parcelable.Creator<SubscriptionConfig> CREATOR = new Creator();
    public final int appName;
    public final int appNameSuffix;

    /**
     * A short label that the Builder derives from the type. In this class it is only stored,
     * compared, printed and parcelled.
     */
    public final String analyticsType;

    /**
     * The one field that copyWithPlacement replaces; all other fields are carried over unchanged.
     */
    public final String placement;

    /**
     * Keys are products and values are the promotion entries for each. The parcel keeps the map's
     * iteration order, and the Creator rebuilds it as a LinkedHashMap.
     */
    public final Map<Product, List<PromotionView>> promotionItems;

    public final SubscriptionType type;
    public final int featureList;
    public final int noInternetDialogTheme;
    public final int subscriptionBackgroundImage;
    public final int subscriptionImage;
    /**
     * Nullable, unlike the other int resource fields. A null is parcelled as a single 0 flag.
     */
    public final Integer subtitle;
    public final int subscriptionTitle;
    public final int theme;

    public final InAppProducts inAppProducts;

    /**
     * May be null except when type is DISCOUNT, which the constructor enforces.
     */
    public final DiscountConfig discountConfig;
    public final boolean isDarkTheme;
    public final boolean isSoundEnabled;
    public final boolean isVibrationEnabled;
    public final boolean showSkipButton;

    /**
     * Collects the required inputs and fills defaults. Theme, no-internet dialog theme and title
     * come from this module's resources, and discountConfig, subtitle and showSkipButton keep
     * Java's defaults of null, null and false.
     */
    public static final class Builder {
        public DiscountConfig discountConfig;
        public boolean showSkipButton;
        public Integer subtitle;
        public final int appName;
        public final InAppProducts inAppProducts;
        public final String placement;
        public final int subscriptionImage;
        public final int appNameSuffix;
        public final SubscriptionType type;
        public final int subscriptionBackgroundImage;
        public final LinkedHashMap promotionItems;
        public final int featureList;
        public int theme;
        public int noInternetDialogTheme;
        public final int subscriptionTitle;
        public final String analyticsType;

        public Builder(@StringRes int appName, InAppProducts inAppProducts, String placement, int subscriptionImage, @StringRes int appNameSuffix, SubscriptionType type) {
            Intrinsics.checkNotNullParameter(inAppProducts, "inAppProducts");
            Intrinsics.checkNotNullParameter(placement, "placement");
            Intrinsics.checkNotNullParameter(type, "type");
            this.appName = appName;
            this.inAppProducts = inAppProducts;
            this.placement = placement;
            this.subscriptionImage = subscriptionImage;
            this.appNameSuffix = appNameSuffix;
            this.type = type;
            // The background image and the feature list both start at -1. Both fields are final,
            // so a Builder can never change them afterwards.
            this.subscriptionBackgroundImage = -1;
            this.promotionItems = new LinkedHashMap<>();
            this.featureList = -1;
            new ArrayList<>();
            this.theme = R.style.Theme_Subscription;
            this.noInternetDialogTheme = R.style.Theme_Dialog_NoInternet;
            this.subscriptionTitle = R.string.subscription_default_title;
            String analyticsType;
            // The label is chosen by the constant's position in SubscriptionType, not by its name.
            // Reordering or inserting constants in that enum changes which label each type gets,
            // and any ordinal of 4 or more throws NoWhenBranchMatchedException.
            switch (type.ordinal()) {
                case 0:
                    analyticsType = "base";
                    break;
                case 1:
                    analyticsType = "new_features";
                    break;
                case 2:
                    analyticsType = "new_features_pricing";
                    break;
                case 3:
                    analyticsType = "discounts";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            this.analyticsType = analyticsType;
            // Each product gets its own empty list, inserted first, second, then third, so the map
            // iterates in product order. If two products are equal as map keys, the later put
            // replaces the earlier entry and the map ends up with fewer than three keys.
            ArrayList firstItems = new ArrayList<>();
            this.promotionItems.put(inAppProducts.getFirst(), firstItems);
            ArrayList secondItems = new ArrayList<>();
            this.promotionItems.put(inAppProducts.getSecond(), secondItems);
            ArrayList thirdItems = new ArrayList<>();
            this.promotionItems.put(inAppProducts.getThird(), thirdItems);
        }

        // Set bits in defaultsMask select the default appNameSuffix (0x10) and type (0x20).
        public Builder(int appName, InAppProducts inAppProducts, String placement, int subscriptionImage, int appNameSuffix, SubscriptionType type, int defaultsMask, DefaultConstructorMarker marker) {
            // With defaultsMask 0x30 both defaults apply. With 0x20 alone, the passed
            // appNameSuffix is kept but type becomes STANDARD. Other bits are ignored here, and
            // the marker argument is never read.
            this(appName, inAppProducts, placement, subscriptionImage, (defaultsMask & 0x10) != 0 ? R.string.localization_premium : appNameSuffix,
                    (defaultsMask & 0x20) != 0 ? SubscriptionType.STANDARD : type);
        }
    }

    public static final class Creator implements Parcelable.Creator<SubscriptionConfig> {
        @Override
        public final SubscriptionConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Every read must come in exactly the order writeToParcel writes, because one
            // misplaced read shifts every later value.
            int appName = parcel.readInt();
            int appNameSuffix = parcel.readInt();
            InAppProducts inAppProducts = InAppProducts.CREATOR.createFromParcel(parcel);
            // A 0 flag means no discount. Any other value means a DiscountConfig follows inline.
            DiscountConfig discountConfig = parcel.readInt() == 0 ? null : DiscountConfig.CREATOR.createFromParcel(parcel);
            int theme = parcel.readInt();
            int noInternetDialogTheme = parcel.readInt();
            // The type travels as its constant name, so valueOf throws IllegalArgumentException if
            // the name matches no constant of SubscriptionType on the reading side.
            SubscriptionType type = SubscriptionType.valueOf(parcel.readString());
            int subscriptionImage = parcel.readInt();
            int subscriptionBackgroundImage = parcel.readInt();
            int subscriptionTitle = parcel.readInt();
            Integer subtitle;
            // Uses the same flag scheme as the discount: 0 for null, otherwise the int value
            // follows.
            if (parcel.readInt() == 0) {
                subtitle = null;
            } else {
                subtitle = parcel.readInt();
            }
            // The map is size-prefixed. Each entry is a product written with writeParcelable, then
            // a view count, then that many PromotionView records of three ints each. Example: one
            // product with two views reads as 1, the product, 2, then six ints.
            int promotionCount = parcel.readInt();
            // The entries were written in the original map's iteration order, and a LinkedHashMap
            // keeps insertion order, so the rebuilt map iterates the same way.
            LinkedHashMap promotionItems = new LinkedHashMap(promotionCount);
            for (int index = 0; index != promotionCount; index++) {
                Parcelable product = parcel.readParcelable(SubscriptionConfig.class.getClassLoader());
                int viewCount = parcel.readInt();
                ArrayList views = new ArrayList(viewCount);
                for (int viewIndex = 0; viewIndex != viewCount; viewIndex++) {
                    views.add(PromotionView.CREATOR.createFromParcel(parcel));
                }
                promotionItems.put(product, views);
            }
            int featureList = parcel.readInt();
            String placement = parcel.readString();
            String analyticsType = parcel.readString();
            // Booleans are stored as ints, and any non-zero value reads as true.
            boolean showSkipButton = parcel.readInt() != 0;
            boolean isDarkTheme = parcel.readInt() != 0;
            boolean isVibrationEnabled = parcel.readInt() != 0;
            boolean isSoundEnabled = parcel.readInt() != 0;
            // Going through the main constructor reapplies its checks. A parcel holding a DISCOUNT
            // type without a discount therefore fails with IllegalStateException.
            return new SubscriptionConfig(appName, appNameSuffix, inAppProducts, discountConfig, theme, noInternetDialogTheme, type, subscriptionImage, subscriptionBackgroundImage, subscriptionTitle, subtitle, promotionItems, featureList, placement, analyticsType, showSkipButton, isDarkTheme, isVibrationEnabled, isSoundEnabled);
        }

        @Override
        public final SubscriptionConfig[] newArray(int size) {
            return new SubscriptionConfig[size];
        }
    }

    /**
     * Stores every value as given and does not copy the promotion map or its lists, then rejects a
     * DISCOUNT type that has no DiscountConfig. The null checks cover inAppProducts, type,
     * promotionItems, placement and analyticsType; discountConfig and subtitle may be null.
     */
    public SubscriptionConfig(int appName, int appNameSuffix, InAppProducts inAppProducts, DiscountConfig discountConfig, int theme, int noInternetDialogTheme, SubscriptionType type, int subscriptionImage, int subscriptionBackgroundImage, int subscriptionTitle, Integer subtitle, Map<Product, ? extends List<PromotionView>> promotionItems, int featureList, String placement, String analyticsType, boolean showSkipButton, boolean isDarkTheme, boolean isVibrationEnabled, boolean isSoundEnabled) {
        Intrinsics.checkNotNullParameter(inAppProducts, "inAppProducts");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(promotionItems, "promotionItems");
        Intrinsics.checkNotNullParameter(placement, "placement");
        Intrinsics.checkNotNullParameter(analyticsType, "analyticsType");
        this.appName = appName;
        this.appNameSuffix = appNameSuffix;
        this.inAppProducts = inAppProducts;
        this.discountConfig = discountConfig;
        this.theme = theme;
        this.noInternetDialogTheme = noInternetDialogTheme;
        this.type = type;
        this.subscriptionImage = subscriptionImage;
        this.subscriptionBackgroundImage = subscriptionBackgroundImage;
        this.subscriptionTitle = subscriptionTitle;
        this.subtitle = subtitle;
        // The cast only changes the static type from a wildcard-list map to the field's type. No
        // entries are checked or converted.
        this.promotionItems = (Map<Product, List<PromotionView>>) (Map) promotionItems;
        this.featureList = featureList;
        this.placement = placement;
        this.analyticsType = analyticsType;
        this.showSkipButton = showSkipButton;
        this.isDarkTheme = isDarkTheme;
        this.isVibrationEnabled = isVibrationEnabled;
        this.isSoundEnabled = isSoundEnabled;
        // Only DISCOUNT requires a discount. Every other type accepts either a DiscountConfig or
        // null.
        if (type == SubscriptionType.DISCOUNT && this.discountConfig == null) {
            throw new IllegalStateException("Discount config must be provided for discount subscription".toString());
        }
    }

    /**
     * Builds a new config with only placement replaced. The promotion map, products and discount
     * objects are shared with the original rather than copied. Because the result goes through the
     * main constructor, a null placement is rejected there.
     */
    public static SubscriptionConfig copyWithPlacement(SubscriptionConfig subscriptionConfig, String placement) {
        int appName = subscriptionConfig.appName;
        int appNameSuffix = subscriptionConfig.appNameSuffix;
        DiscountConfig discountConfig = subscriptionConfig.discountConfig;
        int theme = subscriptionConfig.theme;
        int noInternetDialogTheme = subscriptionConfig.noInternetDialogTheme;
        int subscriptionImage = subscriptionConfig.subscriptionImage;
        int subscriptionBackgroundImage = subscriptionConfig.subscriptionBackgroundImage;
        int subscriptionTitle = subscriptionConfig.subscriptionTitle;
        Integer subtitle = subscriptionConfig.subtitle;
        int featureList = subscriptionConfig.featureList;
        boolean showSkipButton = subscriptionConfig.showSkipButton;
        boolean isDarkTheme = subscriptionConfig.isDarkTheme;
        boolean isVibrationEnabled = subscriptionConfig.isVibrationEnabled;
        boolean isSoundEnabled = subscriptionConfig.isSoundEnabled;
        InAppProducts inAppProducts = subscriptionConfig.inAppProducts;
        Intrinsics.checkNotNullParameter(inAppProducts, "inAppProducts");
        SubscriptionType type = subscriptionConfig.type;
        Intrinsics.checkNotNullParameter(type, "type");
        Map<Product, List<PromotionView>> promotionItems = subscriptionConfig.promotionItems;
        Intrinsics.checkNotNullParameter(promotionItems, "promotionItems");
        String analyticsType = subscriptionConfig.analyticsType;
        Intrinsics.checkNotNullParameter(analyticsType, "analyticsType");
        return new SubscriptionConfig(appName, appNameSuffix, inAppProducts, discountConfig, theme, noInternetDialogTheme, type, subscriptionImage, subscriptionBackgroundImage, subscriptionTitle, subtitle, promotionItems, featureList, placement, analyticsType, showSkipButton, isDarkTheme, isVibrationEnabled, isSoundEnabled);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionConfig)) {
            return false;
        }
        SubscriptionConfig subscriptionConfig = (SubscriptionConfig) other;
        if (this.appName != subscriptionConfig.appName) {
            return false;
        }
        if (this.appNameSuffix != subscriptionConfig.appNameSuffix) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inAppProducts, subscriptionConfig.inAppProducts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountConfig, subscriptionConfig.discountConfig)) {
            return false;
        }
        if (this.theme != subscriptionConfig.theme) {
            return false;
        }
        if (this.noInternetDialogTheme != subscriptionConfig.noInternetDialogTheme) {
            return false;
        }
        if (this.type != subscriptionConfig.type) {
            return false;
        }
        if (this.subscriptionImage != subscriptionConfig.subscriptionImage) {
            return false;
        }
        if (this.subscriptionBackgroundImage != subscriptionConfig.subscriptionBackgroundImage) {
            return false;
        }
        if (this.subscriptionTitle != subscriptionConfig.subscriptionTitle) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, subscriptionConfig.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promotionItems, subscriptionConfig.promotionItems)) {
            return false;
        }
        if (this.featureList != subscriptionConfig.featureList) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placement, subscriptionConfig.placement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.analyticsType, subscriptionConfig.analyticsType)) {
            return false;
        }
        if (this.showSkipButton != subscriptionConfig.showSkipButton) {
            return false;
        }
        if (this.isDarkTheme != subscriptionConfig.isDarkTheme) {
            return false;
        }
        if (this.isVibrationEnabled != subscriptionConfig.isVibrationEnabled) {
            return false;
        }
        if (this.isSoundEnabled != subscriptionConfig.isSoundEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null discountConfig and a null subtitle each contribute 0. This keeps the hash
        // consistent with equals, which treats two nulls as equal.
        int iHashCode = 0;
        // Worked example: appName 1 and appNameSuffix 2 give (1 * 31 + 2) * 31 = 1023 before the
        // products' hash is added and the sum multiplied by 31 again.
        int iHashCode2 = (this.inAppProducts.hashCode() + (((this.appName * 31) + this.appNameSuffix) * 31)) * 31;
        DiscountConfig discountConfig = this.discountConfig;
        if (discountConfig != null) {
            iHashCode = discountConfig.hashCode();
        }
        int iHashCode3 = (this.type.hashCode() + (((((iHashCode2 + iHashCode) * 31) + this.theme) * 31) + this.noInternetDialogTheme) * 31) * 31;
        int iHashCode4 = (((((iHashCode3 + this.subscriptionImage) * 31) + this.subscriptionBackgroundImage) * 31) + this.subscriptionTitle) * 31;
        Integer subtitle = this.subtitle;
        int iHashCode5 = (iHashCode4 + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        int iHashCode6 = (((this.promotionItems.hashCode() + iHashCode5) * 31) + this.featureList) * 31;
        int iHashCode7 = (((iHashCode6 + this.placement.hashCode()) * 31) + this.analyticsType.hashCode()) * 31;
        // Each boolean contributes 1 when true and 0 when false, folded in with the same 31
        // multiplier as the other fields.
        int iHashCode8 = (((((iHashCode7 + (this.showSkipButton ? 1 : 0)) * 31) + (this.isDarkTheme ? 1 : 0)) * 31) + (this.isVibrationEnabled ? 1 : 0)) * 31;
        return iHashCode8 + (this.isSoundEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        int appName = this.appName;
        int appNameSuffix = this.appNameSuffix;
        InAppProducts inAppProducts = this.inAppProducts;
        DiscountConfig discountConfig = this.discountConfig;
        int theme = this.theme;
        int noInternetDialogTheme = this.noInternetDialogTheme;
        SubscriptionType subscriptionType = this.type;
        int subscriptionImage = this.subscriptionImage;
        int subscriptionBackgroundImage = this.subscriptionBackgroundImage;
        int subscriptionTitle = this.subscriptionTitle;
        Integer subtitle = this.subtitle;
        Map<Product, List<PromotionView>> map = this.promotionItems;
        int featureList = this.featureList;
        String placement = this.placement;
        String analyticsType = this.analyticsType;
        boolean showSkipButton = this.showSkipButton;
        boolean isDarkTheme = this.isDarkTheme;
        boolean isVibrationEnabled = this.isVibrationEnabled;
        boolean isSoundEnabled = this.isSoundEnabled;

        StringBuilder sbH = new StringBuilder("SubscriptionConfig(appName=");
        sbH.append(appName);
        sbH.append(", appNameSuffix=");
        sbH.append(appNameSuffix);
        sbH.append(", inAppProducts=");
        sbH.append(inAppProducts);
        sbH.append(", discountConfig=");
        sbH.append(discountConfig);
        sbH.append(", theme=");
        sbH.append(theme);
        sbH.append(", noInternetDialogTheme=");
        sbH.append(noInternetDialogTheme);
        sbH.append(", type=");
        sbH.append(subscriptionType);
        sbH.append(", subscriptionImage=");
        sbH.append(subscriptionImage);
        sbH.append(", subscriptionBackgroundImage=");
        sbH.append(subscriptionBackgroundImage);
        sbH.append(", subscriptionTitle=");
        sbH.append(subscriptionTitle);
        sbH.append(", subtitle=");
        sbH.append(subtitle);
        sbH.append(", promotionItems=");
        sbH.append(map);
        sbH.append(", featureList=");
        sbH.append(featureList);
        sbH.append(", placement=");
        sbH.append(placement);
        sbH.append(", analyticsType=");
        sbH.append(analyticsType);
        sbH.append(", showSkipButton=");
        sbH.append(showSkipButton);
        sbH.append(", isDarkTheme=");
        sbH.append(isDarkTheme);
        sbH.append(", isVibrationEnabled=");
        sbH.append(isVibrationEnabled);
        sbH.append(", isSoundEnabled=");
        return sbH.append(isSoundEnabled).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeInt(this.appName);
        dest.writeInt(this.appNameSuffix);
        this.inAppProducts.writeToParcel(dest, flags);
        // The discount is written after a 1 flag, or as a lone 0 when absent, which is exactly
        // what the Creator tests for.
        DiscountConfig discountConfig = this.discountConfig;
        if (discountConfig == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            discountConfig.writeToParcel(dest, flags);
        }
        dest.writeInt(this.theme);
        dest.writeInt(this.noInternetDialogTheme);
        // Writing the name rather than the ordinal makes the parcel independent of constant order
        // but ties it to the constant names.
        dest.writeString(this.type.name());
        dest.writeInt(this.subscriptionImage);
        dest.writeInt(this.subscriptionBackgroundImage);
        dest.writeInt(this.subscriptionTitle);
        Integer num = this.subtitle;
        if (num == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(num.intValue());
        }
        Map<Product, List<PromotionView>> map = this.promotionItems;
        // The size comes before the entries so the Creator knows how many product/list pairs to
        // read. Each list is likewise prefixed by its own size, and an empty list is written as a
        // single 0.
        dest.writeInt(map.size());
        for (Map.Entry<Product, List<PromotionView>> entry : map.entrySet()) {
            dest.writeParcelable(entry.getKey(), flags);
            List<PromotionView> list = entry.getValue();
            dest.writeInt(list.size());
            for (PromotionView promotionView : list) {
                promotionView.writeToParcel(dest, flags);
            }
        }
        dest.writeInt(this.featureList);
        dest.writeString(this.placement);
        dest.writeString(this.analyticsType);
        // The booleans become 1 or 0 ints, and the four are written in the same order the Creator
        // reads them.
        dest.writeInt(this.showSkipButton ? 1 : 0);
        dest.writeInt(this.isDarkTheme ? 1 : 0);
        dest.writeInt(this.isVibrationEnabled ? 1 : 0);
        dest.writeInt(this.isSoundEnabled ? 1 : 0);
    }
}
