/*
 * Holds the settings for a rating prompt as an immutable value that Android can pass between
 * components as a Parcelable. Equality, hashing and toString cover every one of the fifteen
 * fields. writeToParcel and RatingConfigCreator.createFromParcel must handle the fields in exactly
 * the same order, because the parcel carries no field names. RatingConfigBuilder only holds
 * starting values for part of the fields.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.checks.k_2;

import com.zenrolio.foundation.android.userinteraction.R;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig;

import java.util.List;

import ri.v_2;

public final class RatingConfig implements Parcelable {

    /**
     * Required, like emailParams. It is written as a nested Parcelable and read back with this
     * class's class loader.
     */
    public final Intent storeIntent;
    public final int styleResId;
    /**
     * Optional. A null value hashes as 0, and in the parcel it is written as a single 0 flag with
     * no body.
     */
    public final PurchaseConfig purchaseInput;
    public final boolean showAlways;
    public final int ratingThreshold;
    /**
     * Hashed through List.hashCode, so the order of the elements affects the hash.
     */
    public final List<String> emailParams;
    public final int minRatingToRedirectToStore;
    public final boolean fiveStarOnly;
    public final int maxShowCount;
    public final boolean isDarkTheme;
    public final boolean forcePortraitOrientation;
    public final boolean isVibrationEnabled;
    public final boolean isSoundEnabled;
    public final boolean openEmailDirectly;
    /**
     * Optional. A null value hashes as 0 and survives the parcel, because writeString and
     * readString both carry null.
     */
    public final String persistenceScope;

    public RatingConfig(
        Intent storeIntent,
        int styleResId,
        PurchaseConfig purchaseInput,
        boolean showAlways,
        int ratingThreshold,
        List<String> emailParams,
        int minRatingToRedirectToStore,
        boolean fiveStarOnly,
        int maxShowCount,
        boolean isDarkTheme,
        boolean forcePortraitOrientation,
        boolean isVibrationEnabled,
        boolean isSoundEnabled,
        boolean openEmailDirectly,
        String persistenceScope
    ) {
        // Only storeIntent and emailParams go through k_2.f. purchaseInput and persistenceScope
        // are stored without this step.
        k_2.f(storeIntent, "storeIntent");
        k_2.f(emailParams, "emailParams");
        this.storeIntent = storeIntent;
        this.styleResId = styleResId;
        this.purchaseInput = purchaseInput;
        this.showAlways = showAlways;
        this.ratingThreshold = ratingThreshold;
        this.emailParams = emailParams;
        this.minRatingToRedirectToStore = minRatingToRedirectToStore;
        this.fiveStarOnly = fiveStarOnly;
        this.maxShowCount = maxShowCount;
        this.isDarkTheme = isDarkTheme;
        this.forcePortraitOrientation = forcePortraitOrientation;
        this.isVibrationEnabled = isVibrationEnabled;
        this.isSoundEnabled = isSoundEnabled;
        this.openEmailDirectly = openEmailDirectly;
        this.persistenceScope = persistenceScope;
    }

    @Override
    public final int describeContents() {
        // Returning 0 reports no special contents to the Parcelable machinery.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        // A same-instance shortcut that skips the field-by-field walk.
        if (this == o) {
            return true;
        }
        // The instanceof test also returns false for a null argument.
        if (!(o instanceof RatingConfig)) {
            return false;
        }
        RatingConfig ratingConfig = (RatingConfig) o;
        Intent intent = ratingConfig.storeIntent;
        // Fields are compared in declaration order, and the first mismatch returns false.
        // Primitives use !=, and references go through k_2.a.
        if (!k_2.a(this.storeIntent, intent)) {
            return false;
        }
        if (styleResId != ratingConfig.styleResId) {
            return false;
        }
        if (!k_2.a(purchaseInput, ratingConfig.purchaseInput)) {
            return false;
        }
        if (showAlways != ratingConfig.showAlways) {
            return false;
        }
        if (ratingThreshold != ratingConfig.ratingThreshold) {
            return false;
        }
        if (!k_2.a(emailParams, ratingConfig.emailParams)) {
            return false;
        }
        if (minRatingToRedirectToStore != ratingConfig.minRatingToRedirectToStore) {
            return false;
        }
        if (fiveStarOnly != ratingConfig.fiveStarOnly) {
            return false;
        }
        if (maxShowCount != ratingConfig.maxShowCount) {
            return false;
        }
        if (isDarkTheme != ratingConfig.isDarkTheme) {
            return false;
        }
        if (forcePortraitOrientation != ratingConfig.forcePortraitOrientation) {
            return false;
        }
        if (isVibrationEnabled != ratingConfig.isVibrationEnabled) {
            return false;
        }
        if (isSoundEnabled != ratingConfig.isSoundEnabled) {
            return false;
        }
        if (openEmailDirectly != ratingConfig.openEmailDirectly) {
            return false;
        }
        if (!k_2.a(persistenceScope, ratingConfig.persistenceScope)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds the usual 31-multiplier polynomial over the fields in declaration order. Booleans
        // count as 1 or 0, and a null purchaseInput or persistenceScope counts as 0. For example,
        // an intent hash h with styleResId 2 starts as (h*31+2)*31. Overflow wraps silently in int
        // arithmetic.
        int iHashCode = ((this.storeIntent.hashCode() * 31) + styleResId) * 31;
        PurchaseConfig purchaseInput = this.purchaseInput;
        int iHashCode2 = (iHashCode + (purchaseInput == null ? 0 : purchaseInput.hashCode())) * 31;
        int i = this.showAlways ? 1 : 0;
        int iHashCode3 = (((((((iHashCode2 + i) * 31) + ratingThreshold) * 31) + this.emailParams.hashCode()) * 31) + this.minRatingToRedirectToStore) * 31;
        int i2 = this.fiveStarOnly ? 1 : 0;
        int i3 = (((iHashCode3 + i2) * 31) + maxShowCount) * 31;
        int i4 = this.isDarkTheme ? 1 : 0;
        int i5 = (i3 + i4) * 31;
        int i6 = this.forcePortraitOrientation ? 1 : 0;
        int i7 = (i5 + i6) * 31;
        int i8 = this.isVibrationEnabled ? 1 : 0;
        int i9 = (i7 + i8) * 31;
        int i10 = this.isSoundEnabled ? 1 : 0;
        int i11 = (i9 + i10) * 31;
        int i12 = this.openEmailDirectly ? 1 : 0;
        String persistenceScope = this.persistenceScope;
        return ((i11 + i12) * 31) + (persistenceScope != null ? persistenceScope.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field by name in declaration order. Nested values use their own toString.
        return "RatingConfig(storeIntent=" + this.storeIntent + ", styleResId=" + this.styleResId + ", purchaseInput=" + this.purchaseInput + ", showAlways=" + this.showAlways + ", ratingThreshold=" + this.ratingThreshold + ", emailParams=" + this.emailParams + ", minRatingToRedirectToStore=" + this.minRatingToRedirectToStore + ", fiveStarOnly=" + this.fiveStarOnly + ", maxShowCount=" + this.maxShowCount + ", isDarkTheme=" + this.isDarkTheme + ", forcePortraitOrientation=" + this.forcePortraitOrientation + ", isVibrationEnabled=" + this.isVibrationEnabled + ", isSoundEnabled=" + this.isSoundEnabled + ", openEmailDirectly=" + this.openEmailDirectly + ", persistenceScope=" + this.persistenceScope + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        k_2.f(out, "out");
        // The order of these writes is the wire format. Any field that is added, removed or
        // reordered must change createFromParcel the same way.
        out.writeParcelable(this.storeIntent, flags);
        out.writeInt(this.styleResId);
        PurchaseConfig purchaseConfig = this.purchaseInput;
        // Writes a presence flag first, so the reader knows whether a PurchaseConfig body follows.
        if (purchaseConfig == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            purchaseConfig.writeToParcel(out, flags);
        }
        // Booleans are encoded as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(this.showAlways ? 1 : 0);
        out.writeInt(this.ratingThreshold);
        out.writeStringList(this.emailParams);
        out.writeInt(this.minRatingToRedirectToStore);
        out.writeInt(this.fiveStarOnly ? 1 : 0);
        out.writeInt(this.maxShowCount);
        out.writeInt(this.isDarkTheme ? 1 : 0);
        out.writeInt(this.forcePortraitOrientation ? 1 : 0);
        out.writeInt(this.isVibrationEnabled ? 1 : 0);
        out.writeInt(this.isSoundEnabled ? 1 : 0);
        out.writeInt(this.openEmailDirectly ? 1 : 0);
        out.writeString(this.persistenceScope);
    }


    /**
     * Rebuilds instances from a parcel for the CREATOR field.
     */
    public static final class RatingConfigCreator implements Parcelable.Creator<RatingConfig> {

        @Override
        public RatingConfig createFromParcel(Parcel parcel) {
            k_2.f(parcel, "parcel");
            // Java evaluates constructor arguments left to right, so the reads run in the same
            // order as the writes. The purchase flag is read just before the optional
            // PurchaseConfig body. For example, a flag of 0 yields null and moves straight on to
            // showAlways.
            return new RatingConfig((Intent) parcel.readParcelable(RatingConfig.class.getClassLoader()), parcel.readInt(), parcel.readInt() == 0 ? null : (PurchaseConfig) PurchaseConfig.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readInt(), parcel.createStringArrayList(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public RatingConfig[] newArray(int i) {
            // Returns an array of the requested length with every slot null.
            return new RatingConfig[i];
        }
    }

    /**
     * Android finds the unparceling factory through this static field named CREATOR.
     */
    public static final Parcelable.Creator<RatingConfig> CREATOR = new RatingConfigCreator();

    /**
     * Holds starting values for a RatingConfig. storeIntent and ratingThreshold are final, so they
     * are fixed once the builder is constructed.
     */
    public static final class RatingConfigBuilder {
        public final Intent storeIntent;
        public int styleResId;
        public PurchaseConfig purchaseInput;
        public boolean showAlways;
        public final int ratingThreshold;
        public List<String> emailParams;
        public int minRatingToRedirectToStore;
        public int maxShowCount;
        public boolean isVibrationEnabled;
        public boolean isSoundEnabled;
        public boolean openEmailDirectly;
        public String persistenceScope;

        /**
         * Sets the defaults: Theme_Rating style, maxShowCount 5, ratingThreshold 5,
         * minRatingToRedirectToStore 3 and emailParams from v_2.c. Booleans start false, and
         * purchaseInput and persistenceScope start null by Java default.
         */
        public RatingConfigBuilder(Intent storeIntent) {
            k_2.f(storeIntent, "storeIntent");
            this.storeIntent = storeIntent;
            this.styleResId = R.style.Theme_Rating;
            this.maxShowCount = 5;
            this.emailParams = v_2.c;
            this.ratingThreshold = 5;
            this.minRatingToRedirectToStore = 3;
        }
    }
}
