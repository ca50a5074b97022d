/*
 * An immutable, parcelable set of options for a purchase screen: a Product, several TextValue
 * texts, a placement string, two style resource ids, three optional on/off preferences, an
 * optional offering name and a portrait lock flag. Value equality, hashing and toString cover
 * every field. writeToParcel and PurchaseConfigCreator.createFromParcel share one fixed field
 * order with no tags, so a field added or moved in one must change at the same place in the other.
 * A nested builder holds defaults for most of the same fields.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.TextValue;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import unnamed.ParcelHelper;
import unnamed.StringHelper;

import java.util.Objects;

public final class PurchaseConfig implements Parcelable {
    @NonNull
    public static final Creator<PurchaseConfig> CREATOR;
    @NonNull
    public final Product product;
    @NonNull
    public final TextValue appName;
    @NonNull
    public final TextValue featureTitle;
    @NonNull
    public final TextValue featureSummary;
    @NonNull
    public final TextValue supportSummary;
    @NonNull
    public final String placement;
    /**
     * Style resource id, which the builder defaults to R.style.Theme_Purchase.
     */
    public final int theme;
    /**
     * Style resource id, which the builder defaults to R.style.Theme_Dialog_NoInternet.
     */
    public final int noInternetDialogTheme;
    /**
     * The three Boolean fields are tri-state. Null stays distinct from false through equality,
     * hashing and the parcel.
     */
    @Nullable
    public final Boolean isDarkTheme;
    @Nullable
    public final Boolean isVibrationEnabled;
    @Nullable
    public final Boolean isSoundEnabled;
    /**
     * Optional. It is written with writeString, which carries null through to readString.
     */
    @Nullable
    public final String offering;
    public final boolean forcePortraitOrientation;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PurchaseConfig) {
                PurchaseConfig config = (PurchaseConfig) o;
                // Every field takes part. The nullable fields go through Objects.equals,
                // because calling equals on one of them would throw when it is null.
                if (this.product.equals(config.product) && this.appName.equals(config.appName)
                        && this.featureTitle.equals(config.featureTitle)
                        && this.featureSummary.equals(config.featureSummary)
                        && this.supportSummary.equals(config.supportSummary)
                        && this.placement.equals(config.placement) && this.theme == config.theme
                        && this.noInternetDialogTheme == config.noInternetDialogTheme
                        && Objects.equals(this.isDarkTheme, config.isDarkTheme)
                        && Objects.equals(this.isVibrationEnabled, config.isVibrationEnabled)
                        && Objects.equals(this.isSoundEnabled, config.isSoundEnabled)
                        && Objects.equals(this.offering, config.offering)
                        && this.forcePortraitOrientation == config.forcePortraitOrientation) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, adding each field and then
        // multiplying. Each nullable field adds 0 when it is null.
        int result = this.product.hashCode() * 31;
        result = (this.appName.hashCode() + result) * 31;
        result = (this.featureTitle.hashCode() + result) * 31;
        result = (this.featureSummary.hashCode() + result) * 31;
        // This one expression folds four fields in turn: supportSummary, placement, theme and
        // noInternetDialogTheme.
        result = (((this.placement.hashCode() + (this.supportSummary.hashCode() + result) * 31) * 31
                + this.theme) * 31 + this.noInternetDialogTheme) * 31;
        result = (result + (this.isDarkTheme == null ? 0 : this.isDarkTheme.hashCode())) * 31;
        result = (result + (this.isVibrationEnabled == null ? 0 : this.isVibrationEnabled.hashCode())) * 31;
        result = (result + (this.isSoundEnabled == null ? 0 : this.isSoundEnabled.hashCode())) * 31;
        result = (result + (this.offering != null ? this.offering.hashCode() : 0)) * 31;
        // The last field is added without a further multiply. Boolean.hashCode gives 1231 for true
        // and 1237 for false.
        return Boolean.hashCode(this.forcePortraitOrientation) + result;
    }

    @Override
    public String toString() {
        // Builds the field-by-field text with StringBuilder and hands the final boolean and the
        // closing parenthesis to StringHelper.appendAndGet.
        return StringHelper.appendAndGet(new StringBuilder("PurchaseConfig(product=").append(this.product)
                .append(", appName=").append(this.appName)
                .append(", featureTitle=").append(this.featureTitle)
                .append(", featureSummary=").append(this.featureSummary)
                .append(", supportSummary=").append(this.supportSummary)
                .append(", placement=").append(this.placement)
                .append(", theme=").append(this.theme)
                .append(", noInternetDialogTheme=").append(this.noInternetDialogTheme)
                .append(", isDarkTheme=").append(this.isDarkTheme)
                .append(", isVibrationEnabled=").append(this.isVibrationEnabled)
                .append(", isSoundEnabled=").append(this.isSoundEnabled)
                .append(", offering=").append(this.offering)
                .append(", forcePortraitOrientation="), this.forcePortraitOrientation, ")");
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The creator reads values back in exactly this sequence, so any mismatch shifts every
        // later value.
        dest.writeParcelable(this.product, flags);
        dest.writeParcelable(this.appName, flags);
        dest.writeParcelable(this.featureTitle, flags);
        dest.writeParcelable(this.featureSummary, flags);
        dest.writeParcelable(this.supportSummary, flags);
        dest.writeString(this.placement);
        dest.writeInt(this.theme);
        dest.writeInt(this.noInternetDialogTheme);
        // A nullable Boolean goes out as a marker int. Null writes 0. Otherwise
        // ParcelHelper.writeIntAndBoolean receives marker 1 and the value. On reading, the creator
        // takes the marker and reads one more int only when the marker is nonzero.
        if (this.isDarkTheme == null) {
            dest.writeInt(0);
        } else {
            ParcelHelper.writeIntAndBoolean(dest, 1, this.isDarkTheme);
        }

        if (this.isVibrationEnabled == null) {
            dest.writeInt(0);
        } else {
            ParcelHelper.writeIntAndBoolean(dest, 1, this.isVibrationEnabled);
        }

        if (this.isSoundEnabled == null) {
            dest.writeInt(0);
        } else {
            ParcelHelper.writeIntAndBoolean(dest, 1, this.isSoundEnabled);
        }

        dest.writeString(this.offering);
        // The flag goes out as 1 or 0, and the creator treats any nonzero int as true.
        int forcePortraitValue = this.forcePortraitOrientation ? 1 : 0;
        dest.writeInt(forcePortraitValue);
    }

    public PurchaseConfig(@NonNull Product product, @NonNull TextValue appName, @NonNull TextValue featureTitle, @NonNull TextValue featureSummary, @NonNull TextValue supportSummary, @NonNull String placement, int theme, int noInternetDialogTheme, @Nullable Boolean isDarkTheme, @Nullable Boolean isVibrationEnabled, @Nullable Boolean isSoundEnabled, @Nullable String offering, boolean forcePortraitOrientation) {
        this.product = product;
        this.appName = appName;
        this.featureTitle = featureTitle;
        this.featureSummary = featureSummary;
        this.supportSummary = supportSummary;
        this.placement = placement;
        this.theme = theme;
        this.noInternetDialogTheme = noInternetDialogTheme;
        this.isDarkTheme = isDarkTheme;
        this.isVibrationEnabled = isVibrationEnabled;
        this.isSoundEnabled = isSoundEnabled;
        this.offering = offering;
        this.forcePortraitOrientation = forcePortraitOrientation;
    }

    static {
        CREATOR = new PurchaseConfigCreator();
    }

    /**
     * Helper class for creating new [PurchaseConfig] instances
     */
    public static final class PurchaseConfigBuilder {
        @NonNull
        public final Product product;
        @NonNull
        public final TextValue appName;
        @NonNull
        public TextValue featureTitle;
        @NonNull
        public TextValue featureSummary;
        @NonNull
        public TextValue supportSummary;
        @NonNull
        public String placement;
        public int theme;
        public int noInternetDialogTheme;
        @Nullable
        public Boolean isDarkTheme;
        @Nullable
        public Boolean isVibrationEnabled;
        @Nullable
        public Boolean isSoundEnabled;
        /**
         * Final and set to true in the constructor, so a builder carries portrait lock on.
         */
        public final boolean forcePortraitOrientation;

        /**
         * Only product and appName are required. Every other field starts at a default: empty
         * placement, the two bundled styles and portrait lock on. The three Boolean preferences
         * start null because they are never assigned, and the three texts start as the shared
         * TextValue.Empty instance.
         */
        public PurchaseConfigBuilder(@NonNull Product product, @NonNull TextValue appName) {
            this.product = product;
            this.appName = appName;
            this.placement = "";
            this.theme = R.style.Theme_Purchase;
            this.noInternetDialogTheme = R.style.Theme_Dialog_NoInternet;
            this.forcePortraitOrientation = true;
            // One shared Empty instance fills all three optional texts until they are reassigned.
            TextValue.Empty empty = TextValue.Empty.INSTANCE;
            this.featureTitle = empty;
            this.featureSummary = empty;
            this.supportSummary = empty;
        }
    }

    public static final class PurchaseConfigCreator implements Creator<PurchaseConfig> {
        @Override
        @NonNull
        public PurchaseConfig createFromParcel(@NonNull Parcel input) {
            // Each readParcelable uses this class's loader to resolve the concrete Product and
            // TextValue subtypes. The casts depend on the writer having used this same order.
            Product product = (Product) input.readParcelable(PurchaseConfig.class.getClassLoader());
            TextValue appName = (TextValue) input.readParcelable(PurchaseConfig.class.getClassLoader());
            TextValue featureTitle = (TextValue) input.readParcelable(PurchaseConfig.class.getClassLoader());
            TextValue featureSummary = (TextValue) input.readParcelable(PurchaseConfig.class.getClassLoader());
            TextValue supportSummary = (TextValue) input.readParcelable(PurchaseConfig.class.getClassLoader());
            String placement = input.readString();
            int theme = input.readInt();
            int noInternetDialogTheme = input.readInt();
            Boolean isDarkTheme = null;
            // The marker int comes first. A 0 leaves the field null. Anything else means a second
            // int follows, where nonzero is true. For example, marker 1 followed by 0 restores
            // false.
            if (input.readInt() != 0) {
                isDarkTheme = input.readInt() != 0;
            }

            Boolean isVibrationEnabled = null;
            if (input.readInt() != 0) {
                isVibrationEnabled = input.readInt() != 0;
            }

            Boolean isSoundEnabled = null;
            if (input.readInt() != 0) {
                isSoundEnabled = input.readInt() != 0;
            }

            String offering = input.readString();
            // Any nonzero int restores true.
            boolean forcePortraitOrientation = input.readInt() != 0;
            return new PurchaseConfig(product, appName, featureTitle, featureSummary, supportSummary, placement, theme, noInternetDialogTheme, isDarkTheme, isVibrationEnabled, isSoundEnabled, offering, forcePortraitOrientation);
        }

        @Override
        @NonNull
        public PurchaseConfig[] newArray(int size) {
            return new PurchaseConfig[size];
        }
    }
}
