/*
 * Holds the tuning values for when the rating prompt may come back: session and day counts after a
 * 5-star and after a 4-star rating, a schedule of retry attempts, and a repeat interval in days.
 * It also lets these values travel through an Android Parcel. writeToParcel and
 * ParamsCreator.createFromParcel must use the same field order: four ints, the attempt count with
 * each attempt after it, then repeatDays. equals and hashCode use all six fields.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.os.Parcel
import android.os.Parcelable

class EmpowerRatingAlgorithmParams(
    val sessionsAfter5Stars: Int = 30,
    val daysAfter5Stars: Int = 30,
    val sessionsAfter4Stars: Int = 30,
    val daysAfter4Stars: Int = 30,
    val retryAttempts: List<RatingRetryAttempt> = DEFAULT_RETRY_ATTEMPTS,
    val repeatDays: Int = 90,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sessionsAfter5Stars)
        dest.writeInt(daysAfter5Stars)
        dest.writeInt(sessionsAfter4Stars)
        dest.writeInt(daysAfter4Stars)
        // The count goes before the elements so the reader knows how many attempts to rebuild with
        // List(size). An empty list writes only 0.
        dest.writeInt(retryAttempts.size)
        for (attempt in retryAttempts) {
            attempt.writeToParcel(dest, flags)
        }
        dest.writeInt(repeatDays)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmpowerRatingAlgorithmParams) return false

        if (sessionsAfter5Stars != other.sessionsAfter5Stars) return false
        if (daysAfter5Stars != other.daysAfter5Stars) return false
        if (sessionsAfter4Stars != other.sessionsAfter4Stars) return false
        if (daysAfter4Stars != other.daysAfter4Stars) return false
        if (retryAttempts != other.retryAttempts) return false
        if (repeatDays != other.repeatDays) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionsAfter5Stars
        result = 31 * result + daysAfter5Stars
        result = 31 * result + sessionsAfter4Stars
        result = 31 * result + daysAfter4Stars
        // A List hash combines its element hashes in order, so the same attempts in a different
        // order give a different result.
        result = 31 * result + retryAttempts.hashCode()
        result = 31 * result + repeatDays
        return result
    }

    override fun toString(): String {
        return "EmpowerRatingAlgorithmParams(" +
                "sessionsAfter5Stars=$sessionsAfter5Stars, " +
                "daysAfter5Stars=$daysAfter5Stars, " +
                "sessionsAfter4Stars=$sessionsAfter4Stars, " +
                "daysAfter4Stars=$daysAfter4Stars, " +
                "retryAttempts=$retryAttempts, " +
                "repeatDays=$repeatDays)"
    }

    class ParamsCreator : Parcelable.Creator<EmpowerRatingAlgorithmParams> {
        override fun createFromParcel(parcel: Parcel): EmpowerRatingAlgorithmParams {
            // Kotlin evaluates arguments left to right, so these reads match the write order. The
            // list size is read just before its elements, and repeatDays is read last.
            return EmpowerRatingAlgorithmParams(
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                List(parcel.readInt()) { RatingRetryAttempt.CREATOR.createFromParcel(parcel) },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EmpowerRatingAlgorithmParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmpowerRatingAlgorithmParams> = ParamsCreator()

        /**
         * One shared list is used as the default for every instance built without an explicit
         * schedule.
         */
        val DEFAULT_RETRY_ATTEMPTS: List<RatingRetryAttempt> = listOf(
            RatingRetryAttempt(5, 3),
            RatingRetryAttempt(10, 5),
            RatingRetryAttempt(20, 10),
            RatingRetryAttempt(30, 30)
        )
    }
}
