/*
 * Holds the settings of a purchase flow as an immutable Parcelable value: the product, an int app
 * name, three texts, a placement, a theme style and three flags. The shorter constructors go
 * through the mask constructor, which replaces each masked argument with its default before
 * calling the full constructor. equals, hashCode and toString cover all ten fields. writeToParcel
 * and CREATOR must keep the same field order.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.f_2;
import androidx.appcompat.widget.b0_2;

import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.applicationmanagement.market.Product;

import common.Checks;

import defaults.DefaultsMarker;

import kotlinx.parcelize.Parcelize;

@Parcelize
public final class PurchaseFlowConfig implements Parcelable {
    public static final Parcelable.Creator<PurchaseFlowConfig> CREATOR = new Parcelable.Creator<PurchaseFlowConfig>() {
        @Override // android.os.Parcelable.Creator
        public final PurchaseFlowConfig createFromParcel(Parcel parcel) {
            // Fields are read in exactly the order writeToParcel writes them. Each boolean comes
            // back from an int, where any nonzero value means true. The product is loaded with
            // this class's class loader.
            return new PurchaseFlowConfig((Product) parcel.readParcelable(PurchaseFlowConfig.class.getClassLoader()), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final PurchaseFlowConfig[] newArray(int size) {
            return new PurchaseFlowConfig[size];
        }
    };
    public final int appName;
    public final String featureSummary;
    public final String featureTitle;
    public final boolean isDarkTheme;
    public final boolean isSoundEnabled;
    public final boolean isVibrationEnabled;
    public final String placement;
    public final Product product;
    /**
     * This holds a style resource. When it is masked, the default is R.style.Theme_Purchase.
     */
    public final int theme;
    public final String supportSummary;

    public PurchaseFlowConfig(Product product, int appName) {
        // Mask 1020 is 4+8+16+32+64+128+256+512, so every argument after appName takes its
        // default: empty strings, the purchase theme and false flags. The nulls and zeros passed
        // here are ignored.
        this(product, appName, null, null, null, null, 0, false, false, false, 1020, null);
    }

    public PurchaseFlowConfig(Product product, int appName, String featureTitle) {
        // Mask 1016 is 1020 without bit 4, so featureTitle is kept and everything after it
        // defaults. Each longer overload below clears the next bit in the same way.
        this(product, appName, featureTitle, null, null, null, 0, false, false, false, 1016, null);
    }

    public PurchaseFlowConfig(Product product, int appName, String featureTitle, String featureSummary) {
        this(product, appName, featureTitle, featureSummary, null, null, 0, false, false, false, 1008, null);
    }

    public PurchaseFlowConfig(Product product, int appName, String featureTitle, String featureSummary, String supportSummary) {
        this(product, appName, featureTitle, featureSummary, supportSummary, null, 0, false, false, false, 992, null);
    }

    public PurchaseFlowConfig(Product product, int appName, String featureTitle, String featureSummary, String supportSummary, String placement) {
        this(product, appName, featureTitle, featureSummary, supportSummary, placement, 0, false, false, false, 960, null);
    }

    public PurchaseFlowConfig(Product product, int appName, String featureTitle, String featureSummary, String supportSummary, String placement, int theme) {
        // Mask 896 no longer sets bit 64, so the given theme is kept even when it is 0, instead of
        // being replaced by the purchase style.
        this(product, appName, featureTitle, featureSummary, supportSummary, placement, theme, false, false, false, 896, null);
    }

    public PurchaseFlowConfig(Product product, int appName, String featureTitle, String featureSummary, String supportSummary, String placement, int theme, boolean isDarkTheme) {
        this(product, appName, featureTitle, featureSummary, supportSummary, placement, theme, isDarkTheme, false, false, 768, null);
    }

    public PurchaseFlowConfig(Product product, int appName, String featureTitle, String featureSummary, String supportSummary, String placement, int theme, boolean isDarkTheme, boolean isVibrationEnabled) {
        // Mask 512 leaves only isSoundEnabled to default to false. Setting sound requires the full
        // constructor.
        this(product, appName, featureTitle, featureSummary, supportSummary, placement, theme, isDarkTheme, isVibrationEnabled, false, 512, null);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares the same ten fields that hashCode combines, so equal configs hash alike. Object
     * fields go through Checks.areEqual, and ints and booleans go through ==.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseFlowConfig)) {
            return false;
        }
        PurchaseFlowConfig purchaseFlowConfig = (PurchaseFlowConfig) obj;
        if (!Checks.areEqual(this.product, purchaseFlowConfig.product)) {
            return false;
        }
        if (this.appName != purchaseFlowConfig.appName) {
            return false;
        }
        if (!Checks.areEqual(this.featureTitle, purchaseFlowConfig.featureTitle)) {
            return false;
        }
        if (!Checks.areEqual(this.featureSummary, purchaseFlowConfig.featureSummary)) {
            return false;
        }
        if (!Checks.areEqual(this.supportSummary, purchaseFlowConfig.supportSummary)) {
            return false;
        }
        if (!Checks.areEqual(this.placement, purchaseFlowConfig.placement)) {
            return false;
        }
        if (this.theme != purchaseFlowConfig.theme) {
            return false;
        }
        if (this.isDarkTheme != purchaseFlowConfig.isDarkTheme) {
            return false;
        }
        if (this.isVibrationEnabled != purchaseFlowConfig.isVibrationEnabled) {
            return false;
        }
        return this.isSoundEnabled == purchaseFlowConfig.isSoundEnabled;
    }

    public final int hashCode() {
        // Starts from the product hash and appName, then runs the four strings through nested
        // b0_2.a calls with 31 and adds theme. Finally it folds in the three flags as 1 or 0,
        // multiplying by 31 between steps.
        int result = (b0_2.a(this.placement, b0_2.a(this.supportSummary, b0_2.a(this.featureSummary, b0_2.a(this.featureTitle, ((this.product.hashCode() * 31) + this.appName) * 31, 31), 31), 31), 31) + this.theme) * 31;
        result = (result + (this.isDarkTheme ? 1 : 0)) * 31;
        result = (result + (this.isVibrationEnabled ? 1 : 0)) * 31;
        return result + (this.isSoundEnabled ? 1 : 0);
    }

    public final String toString() {
        // Lists all ten fields in constructor order, including null texts as they are.
        StringBuilder builder = f_2.f("PurchaseFlowConfig(product=");
        builder.append(this.product);
        builder.append(", appName=");
        builder.append(this.appName);
        builder.append(", featureTitle=");
        builder.append(this.featureTitle);
        builder.append(", featureSummary=");
        builder.append(this.featureSummary);
        builder.append(", supportSummary=");
        builder.append(this.supportSummary);
        builder.append(", placement=");
        builder.append(this.placement);
        builder.append(", theme=");
        builder.append(this.theme);
        builder.append(", isDarkTheme=");
        builder.append(this.isDarkTheme);
        builder.append(", isVibrationEnabled=");
        builder.append(this.isVibrationEnabled);
        builder.append(", isSoundEnabled=");
        builder.append(this.isSoundEnabled);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order here is the wire format. CREATOR reads the values back by position, so
        // adding or reordering a field must change both places.
        parcel.writeParcelable(this.product, flags);
        parcel.writeInt(this.appName);
        parcel.writeString(this.featureTitle);
        parcel.writeString(this.featureSummary);
        parcel.writeString(this.supportSummary);
        parcel.writeString(this.placement);
        parcel.writeInt(this.theme);
        // Booleans are written as 1 or 0 ints, because the reader decodes them with a nonzero
        // test.
        parcel.writeInt(this.isDarkTheme ? 1 : 0);
        parcel.writeInt(this.isVibrationEnabled ? 1 : 0);
        parcel.writeInt(this.isSoundEnabled ? 1 : 0);
    }

    /**
     * Stores each argument as given, without checks. Nulls passed here stay null, unlike through
     * the mask constructor, which turns masked strings into "".
     */
    public PurchaseFlowConfig(Product product, int appName, String featureTitle, String featureSummary, String supportSummary, String placement, int theme, boolean isDarkTheme, boolean isVibrationEnabled, boolean isSoundEnabled) {
        this.product = product;
        this.appName = appName;
        this.featureTitle = featureTitle;
        this.featureSummary = featureSummary;
        this.supportSummary = supportSummary;
        this.placement = placement;
        this.theme = theme;
        this.isDarkTheme = isDarkTheme;
        this.isVibrationEnabled = isVibrationEnabled;
        this.isSoundEnabled = isSoundEnabled;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public PurchaseFlowConfig(Product product, int appName, String featureTitle, String featureSummary, String supportSummary, String placement, int theme, boolean isDarkTheme, boolean isVibrationEnabled, boolean isSoundEnabled, int defaultsMask, DefaultsMarker marker) {
        // Example: mask 992 sets bits 32 through 512. Placement becomes "", theme becomes
        // R.style.Theme_Purchase and all three flags become false, while product, appName and the
        // first three texts pass through. Bits 1 and 2 are never tested, and the marker is not
        // read.
        this(product, appName, (defaultsMask & 4) != 0 ? "" : featureTitle, (defaultsMask & 8) != 0 ? "" : featureSummary, (defaultsMask & 16) != 0 ? "" : supportSummary, (defaultsMask & 32) != 0 ? "" : placement, (defaultsMask & 64) != 0 ? R.style.Theme_Purchase : theme, (defaultsMask & 128) != 0 ? false : isDarkTheme, (defaultsMask & 256) != 0 ? false : isVibrationEnabled, (defaultsMask & 512) != 0 ? false : isSoundEnabled);
    }
}
