/*
 * Holds the options of a rating flow and moves them between components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel define one sequential format, so every field must be
 * written and read in the same order and encoding. The nested Builder keeps a required store
 * intent plus mutable settings with defaults.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StyleRes

import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfig

/**
 * The nullable Booleans carry three states, so null must stay distinct from false, both here and
 * in the parcel.
 */
public data class RatingConfig(
    internal val storeIntent: Intent,
    @param:StyleRes internal val styleResId: Int,
    internal val purchaseInput: PurchaseConfig?,
    internal val showAlways: Boolean,
    internal val emailParams: List<String>,
    internal val minRatingToRedirectToStore: Int,
    internal val fiveStarOnly: Boolean,
    internal val isDarkTheme: Boolean?,
    internal val forcePortraitOrientation: Boolean,
    internal val isVibrationEnabled: Boolean?,
    internal val isSoundEnabled: Boolean?,
    internal val openEmailDirectly: Boolean,
    internal val persistenceScope: String?,
    internal val bottomSheetLayout: Boolean,
    internal val algorithmParams: EmpowerRatingAlgorithmParams,
    internal val startOnThirdSession: Boolean,
) : Parcelable {
    /**
     * Zero declares that no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order is the parcel layout; reordering or adding a field needs the same
        // change in createFromParcel.
        dest.writeParcelable(storeIntent, flags)
        dest.writeInt(styleResId)
        if (purchaseInput == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline through its own writeToParcel with no class name, so the reader must
            // call PurchaseConfig.CREATOR directly.
            purchaseInput.writeToParcel(dest, flags)
        }
        // Booleans are stored as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (showAlways) 1 else 0)
        dest.writeStringList(emailParams)
        dest.writeInt(minRatingToRedirectToStore)
        dest.writeInt(if (fiveStarOnly) 1 else 0)
        // False is written as 1 then 0, and null as a single 0, so the reader reads a second int
        // only after a nonzero flag.
        if (isDarkTheme == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDarkTheme) 1 else 0)
        }
        dest.writeInt(if (forcePortraitOrientation) 1 else 0)
        if (isVibrationEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isVibrationEnabled) 1 else 0)
        }
        if (isSoundEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSoundEnabled) 1 else 0)
        }
        dest.writeInt(if (openEmailDirectly) 1 else 0)
        // writeString encodes null itself, so no presence flag is needed.
        dest.writeString(persistenceScope)
        dest.writeInt(if (bottomSheetLayout) 1 else 0)
        // Never null, so it is written inline with no flag and read back through
        // EmpowerRatingAlgorithmParams.CREATOR.
        algorithmParams.writeToParcel(dest, flags)
        dest.writeInt(if (startOnThirdSession) 1 else 0)
    }

    /**
     * Only the store intent is required; every other setting is a public var that starts at the
     * default shown.
     */
    public class Builder(private val storeIntent: Intent) {
        public var purchaseInput: PurchaseConfig? = null
        public var showAlways: Boolean = false
        public var persistenceScope: String? = null
        public var emailParams: List<String> = emptyList()
        public var isDarkTheme: Boolean? = null
        public var isVibrationEnabled: Boolean? = null
        public var isSoundEnabled: Boolean? = null
        /**
         * A val, so callers keep the same params instance and can change only its contents.
         */
        internal val algorithmParams: EmpowerRatingAlgorithmParams = EmpowerRatingAlgorithmParams()

        @StyleRes
        public var styleResId: Int = R.style.Theme_RatingEmpower
    }

    /**
     * The companion is named CREATOR, which is the static field the Parcelable mechanism looks up.
     */
    public companion object CREATOR : Parcelable.Creator<RatingConfig> {
        /**
         * The `!!` on storeIntent and emailParams throws if the parcel held null for either.
         */
        override fun createFromParcel(parcel: Parcel) = RatingConfig(
            storeIntent = parcel.readParcelable<Intent>(RatingConfig::class.java.classLoader)!!,
            styleResId = parcel.readInt(),
            purchaseInput = if (parcel.readInt() == 0) null else PurchaseConfig.CREATOR.createFromParcel(parcel),
            showAlways = parcel.readInt() != 0,
            emailParams = parcel.createStringArrayList()!!,
            minRatingToRedirectToStore = parcel.readInt(),
            fiveStarOnly = parcel.readInt() != 0,
            isDarkTheme = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            forcePortraitOrientation = parcel.readInt() != 0,
            isVibrationEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            isSoundEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            openEmailDirectly = parcel.readInt() != 0,
            persistenceScope = parcel.readString(),
            bottomSheetLayout = parcel.readInt() != 0,
            algorithmParams = EmpowerRatingAlgorithmParams.CREATOR.createFromParcel(parcel),
            startOnThirdSession = parcel.readInt() != 0
        )

        /**
         * Returns an array of nulls for the framework to fill in.
         */
        override fun newArray(size: Int): Array<RatingConfig?> {
            return arrayOfNulls(size)
        }
    }
}
