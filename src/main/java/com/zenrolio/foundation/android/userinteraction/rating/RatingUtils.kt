/*
 * Supplies -1 as the no-rating sentinel and a plain equality check for two ratings.
 */
package com.zenrolio.foundation.android.userinteraction.rating

class RatingUtils {

    companion object {
        private val NO_RATING = -1

        fun isSameValue(rating1: Int, rating2: Int): Boolean = rating1 == rating2

        fun getNoRating(): Int = NO_RATING
    }

}
