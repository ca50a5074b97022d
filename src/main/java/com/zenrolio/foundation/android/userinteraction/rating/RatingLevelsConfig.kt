/*
 * Maps a star rating from 1 to 5 to the icon, title, description and button text shown for it, and
 * keeps a separate default level. getLevel picks the level, and each get* helper reads one
 * property from it. Parcelling writes the six levels in constructor order, and ConfigCreator reads
 * them back in that same order. DEFAULT supplies the built-in drawables and strings.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.android.userinteraction.R
import com.zenrolio.foundation.android.userinteraction.TextValue

class RatingLevelsConfig(
    val default: RatingLevel,
    val rating1config: RatingLevel,
    val rating2config: RatingLevel,
    val rating3config: RatingLevel,
    val rating4config: RatingLevel,
    val rating5config: RatingLevel
) : Parcelable {

    /**
     * For example, rating 3 returns rating3config. Ratings 0 or 6 reach error(), which throws
     * IllegalStateException with the range message. The default level can never be reached through
     * this method.
     */
    fun getLevel(rating: Int) = when (rating) {
        1 -> rating1config
        2 -> rating2config
        3 -> rating3config
        4 -> rating4config
        5 -> rating5config
        else -> error("Rating value must be in range [1, 5]")
    }

    /**
     * Every helper goes through getLevel, so an out-of-range rating throws here too.
     */
    fun getButtonText(rating: Int) = getLevel(rating).buttonText

    fun getIconRes(rating: Int) = getLevel(rating).imageResId

    fun getTitle(rating: Int) = getLevel(rating).message

    fun getDescription(rating: Int) = getLevel(rating).messageDesc


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order must match ConfigCreator: default first, then levels 1 to 5. Any change on one
        // side must be mirrored on the other.
        default.writeToParcel(dest, flags)
        rating1config.writeToParcel(dest, flags)
        rating2config.writeToParcel(dest, flags)
        rating3config.writeToParcel(dest, flags)
        rating4config.writeToParcel(dest, flags)
        rating5config.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Two configs are equal only when the default and all five levels are equal pairwise,
        // using RatingLevel's own equals.
        if (other is RatingLevelsConfig) {
            return default == other.default
                    && rating1config == other.rating1config
                    && rating2config == other.rating2config
                    && rating3config == other.rating3config
                    && rating4config == other.rating4config
                    && rating5config == other.rating5config
        }

        return false
    }

    override fun hashCode(): Int {
        // The hash uses the same six fields as equals, folded with a multiplier of 31, so equal
        // configs give equal hashes.
        var i = default.hashCode() * 31 + rating1config.hashCode()
        i = i * 31 + rating2config.hashCode()
        i = i * 31 + rating3config.hashCode()
        i = i * 31 + rating4config.hashCode()
        return i * 31 + rating5config.hashCode()
    }

    /**
     * The string lists all six levels, each through its own toString.
     */
    override fun toString() =
        "RatingLevelsConfig(" +
                "default=$default, " +
                "rating1config=$rating1config, " +
                "rating2config=$rating2config, " +
                "rating3config=$rating3config, " +
                "rating4config=$rating4config, " +
                "rating5config=$rating5config" +
                ")"

    class ConfigCreator : Parcelable.Creator<RatingLevelsConfig> {
        override fun createFromParcel(source: Parcel): RatingLevelsConfig {
            // Six reads, evaluated in argument order, fill default and then levels 1 through 5.
            val ratingLevelCreator = RatingLevel.CREATOR
            return RatingLevelsConfig(
                ratingLevelCreator.createFromParcel(source),
                ratingLevelCreator.createFromParcel(source),
                ratingLevelCreator.createFromParcel(source),
                ratingLevelCreator.createFromParcel(source),
                ratingLevelCreator.createFromParcel(source),
                ratingLevelCreator.createFromParcel(source)
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<RatingLevelsConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingLevelsConfig> = ConfigCreator()

        /**
         * The default level shows the intro star and has no description (null). Levels 1 and 2
         * share the sad face and sad texts, and level 3 uses the confused face with the same
         * texts. Levels 4 and 5 share the thank-you texts. Only level 5's button uses
         * TextValue.Template instead of Res.
         */
        val DEFAULT = RatingLevelsConfig(
            RatingLevel(
                R.drawable.rating_intro_star_new,
                TextValue.Res(R.string.rating_title),
                null,
                TextValue.Res(R.string.rating_rate)
            ),
            RatingLevel(
                R.drawable.rating_face_sad,
                TextValue.Res(R.string.rating_sad_message),
                TextValue.Res(R.string.rating_description_help_improve),
                TextValue.Res(R.string.rating_rate)
            ),
            RatingLevel(
                R.drawable.rating_face_sad,
                TextValue.Res(R.string.rating_sad_message),
                TextValue.Res(R.string.rating_description_help_improve),
                TextValue.Res(R.string.rating_rate)
            ),
            RatingLevel(
                R.drawable.rating_face_confused,
                TextValue.Res(R.string.rating_sad_message),
                TextValue.Res(R.string.rating_description_help_improve),
                TextValue.Res(R.string.rating_rate)
            ),
            RatingLevel(
                R.drawable.rating_face_happy,
                TextValue.Res(R.string.redist_feedback_we_love_you_too),
                TextValue.Res(R.string.rating_thanks_for_feedback),
                TextValue.Res(R.string.rating_rate)
            ),
            RatingLevel(
                R.drawable.rating_face_in_love,
                TextValue.Res(R.string.redist_feedback_we_love_you_too),
                TextValue.Res(R.string.rating_thanks_for_feedback),
                TextValue.Template(R.string.rating_rate_google_play)
            ),
        )

    }
}
