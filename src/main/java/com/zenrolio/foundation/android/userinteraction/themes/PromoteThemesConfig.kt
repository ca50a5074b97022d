/*
 * Parcelable settings for the promote-themes screen: theme and image resources, an optional Input,
 * which activity class to open, and display and discount options. writeToParcel and
 * createFromParcel must keep the same field order, since nothing in the parcel names the fields.
 * Booleans travel as 0/1 ints. Each nullable field is preceded by a presence int, 0 for null and 1
 * for a value.
 */
package com.zenrolio.foundation.android.userinteraction.themes

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.zenrolio.foundation.android.AppHost
import com.zenrolio.foundation.android.userinteraction.themes.ThemesActivity.ChangeTheme.Input
import screens.ScreenConfig

class PromoteThemesConfig @JvmOverloads constructor(
    @StyleRes val themeResId: Int = R.style.Theme_PromoteThemes_Window,
    @DrawableRes val imageResId: Int,
    val input: Input?,
    val themesActivityClass: Class<out Activity> = ThemesActivity::class.java,
    val forceTheme: Boolean = false,
    val animated: Boolean,
    val showDiscount: Boolean = false,
    val showFooter: Boolean = false,
    val discountPercent: Int = 10,
    val discountFlag: Boolean? = null,
    val offerFlag: Boolean? = null
) : Parcelable {

    init {
        // Both values are built on construction but not kept
        AppHost.getInstance().userExperienceSettings
        ScreenConfig(forceTheme = forceTheme, animated = animated)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(themeResId)
        dest.writeInt(imageResId)

        // Presence marker: 0 means no Input follows, and 1 means Input's own parcel data comes
        // next, which Input.CREATOR reads back.
        if (input == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            input.writeToParcel(dest, flags)
        }

        // The Class object goes in as a Serializable, and the reader casts it back to Class<out
        // Activity>.
        dest.writeSerializable(themesActivityClass)
        dest.writeInt(if (forceTheme) 1 else 0)
        dest.writeInt(if (animated) 1 else 0)
        dest.writeInt(if (showDiscount) 1 else 0)
        dest.writeInt(if (showFooter) 1 else 0)
        dest.writeInt(discountPercent)

        // A tri-state flag takes one int for null and two for a value; for example, false writes 1
        // then 0, and true writes 1 then 1.
        if (discountFlag == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(if (discountFlag) 1 else 0)
        }

        if (offerFlag == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeInt(if (offerFlag) 1 else 0)
        }
    }

    class PromoteThemesConfigCreator : Parcelable.Creator<PromoteThemesConfig> {

        override fun createFromParcel(source: Parcel): PromoteThemesConfig {
            val themeResId = source.readInt()
            val imageResId = source.readInt()
            // Input reads its own fields only when the presence marker is nonzero.
            val input = if (source.readInt() == 0) null else Input.CREATOR.createFromParcel(source)
            val themesActivityClass = source.readSerializable() as Class<out Activity>
            val forceTheme = source.readInt() != 0
            val animated = source.readInt() != 0
            val showDiscount = source.readInt() != 0
            val showFooter = source.readInt() != 0
            val discountPercent = source.readInt()
            // A marker of 0 gives null with no second read; otherwise the next int gives the flag,
            // and nonzero means true.
            val discount = if (source.readInt() == 0) null else source.readInt() != 0
            val offerFlag = if (source.readInt() == 0) null else source.readInt() != 0

            // Arguments are positional in constructor order, so a new parameter needs matching
            // write and read steps at the same position.
            return PromoteThemesConfig(
                themeResId, imageResId, input, themesActivityClass, forceTheme, animated,
                showDiscount, showFooter, discountPercent, discount, offerFlag)
        }

        override fun newArray(size: Int) = arrayOfNulls<PromoteThemesConfig>(size)
    }

    companion object {

        @JvmField
        val CREATOR = PromoteThemesConfigCreator()
    }
}
