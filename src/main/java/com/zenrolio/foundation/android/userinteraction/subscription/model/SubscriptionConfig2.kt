/*
 * Describes how a subscription screen is set up: its type, theme resources, placement, analytics
 * label, and flags for dark theme, vibration and sound. The whole config is Parcelable.
 * writeToParcel and createFromParcel walk the nine fields in one fixed order. Builder derives the
 * analytics label from the type and holds default themes. withPlacement creates a new config that
 * differs from an existing one only in placement.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.android.userinteraction.subscription.R

class SubscriptionConfig2(
    val type: SubscriptionType2,
    val theme: Int,
    val placement: String,
    val analyticsType: String,
    val noInternetDialogTheme: Int,
    val interactionDialogTheme: Int,
    val darkTheme: Boolean,
    val vibrationEnabled: Boolean,
    val soundEnabled: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "SubscriptionConfig2(type=$type, theme=$theme, placement=$placement, analyticsType=$analyticsType, " +
                "noInternetDialogTheme=$noInternetDialogTheme, interactionDialogTheme=$interactionDialogTheme," +
                " darkTheme=$darkTheme, vibrationEnabled=$vibrationEnabled, soundEnabled=$soundEnabled)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionConfig2) return false
        if (type != other.type) return false
        if (theme != other.theme) return false
        if (placement != other.placement) return false
        if (analyticsType != other.analyticsType) return false
        if (noInternetDialogTheme != other.noInternetDialogTheme) return false
        if (interactionDialogTheme != other.interactionDialogTheme) return false
        if (darkTheme != other.darkTheme) return false
        if (vibrationEnabled != other.vibrationEnabled) return false
        if (soundEnabled != other.soundEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + theme
        result = 31 * result + placement.hashCode()
        result = 31 * result + analyticsType.hashCode()
        result = 31 * result + noInternetDialogTheme
        result = 31 * result + interactionDialogTheme
        result = 31 * result + darkTheme.hashCode()
        result = 31 * result + vibrationEnabled.hashCode()
        result = 31 * result + soundEnabled.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The type is written with writeParcelable, which records its class name so the reader can
        // rebuild whichever subtype it was.
        out.writeParcelable(this.type, flags)
        out.writeInt(this.theme)
        out.writeString(this.placement)
        out.writeString(this.analyticsType)
        out.writeInt(this.noInternetDialogTheme)
        out.writeInt(this.interactionDialogTheme)
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        out.writeInt(if (this.darkTheme) 1 else 0)
        out.writeInt(if (this.vibrationEnabled) 1 else 0)
        out.writeInt(if (this.soundEnabled) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<SubscriptionConfig2> {
        /**
         * Reads in write order: type, theme, placement, analyticsType, the two dialog themes, then
         * the three flags. The type is resolved through this class's class loader, and each !!
         * throws if a null type or string was read.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionConfig2 =
            SubscriptionConfig2(
                parcel.readParcelable(SubscriptionConfig2::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<SubscriptionConfig2?> = arrayOfNulls(size)
    }

    /**
     * Holds the placement and type, plus mutable theme and flag fields preset to defaults.
     * analyticsType is fixed at construction from the type.
     */
    class Builder(
        val placement: String,
        val type: SubscriptionType2,
    ) {
        var theme: Int = R.style.Theme_Subscription2
        var noInternetDialogTheme: Int = R.style.Theme_Dialog_NoInternet
        var interactionDialogTheme: Int = R.style.Theme_InteractionDialog
        var darkTheme: Boolean = false
        var vibrationEnabled: Boolean = false
        /**
         * Maps each type subtype to an analytics label; for example, a Discount type yields
         * "discounts". Because the when has no else branch, adding a new subtype will not compile
         * until it gets a branch here.
         */
        val analyticsType: String = when (type) {
            is SubscriptionType2.Standard -> "base"
            is SubscriptionType2.Discount -> "discounts"
            is SubscriptionType2.WinBack -> "win_back"
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionConfig2> = ParcelCreator()

        /**
         * Takes every field from config except placement. For example, a Discount config with
         * placement A, called with B, keeps its type, themes, label and flags but reports
         * placement B.
         */
        @JvmStatic
        fun withPlacement(
            config: SubscriptionConfig2,
            placement: String,
        ) = SubscriptionConfig2(
            config.type,
            config.theme,
            placement,
            config.analyticsType,
            config.noInternetDialogTheme,
            config.interactionDialogTheme,
            config.darkTheme,
            config.vibrationEnabled,
            config.soundEnabled
        )
    }
}
