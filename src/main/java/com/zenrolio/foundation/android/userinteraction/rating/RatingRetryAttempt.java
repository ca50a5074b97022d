/*
 * An immutable, parcelable pair of counts named sessions and days, with value equality, hashing
 * and toString over both. The parcel holds the two ints in that order, and the nested creator
 * reads them back in the same order.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class RatingRetryAttempt implements Parcelable {
    @NonNull
    public static final Creator<RatingRetryAttempt> CREATOR;
    public final int sessions;
    public final int days;

    public final int getSessions() {
        return this.sessions;
    }

    public final int getDays() {
        return this.days;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RatingRetryAttempt)) {
            return false;
        }
        RatingRetryAttempt attempt = (RatingRetryAttempt) o;
        if (this.sessions != attempt.sessions) {
            return false;
        }
        return this.days == attempt.days;
    }

    @Override
    public int hashCode() {
        // For sessions 2 and days 3, this gives 2 * 31 + 3 = 65. Equal pairs always hash alike.
        return this.sessions * 31 + this.days;
    }

    @Override
    public String toString() {
        return "RatingRetryAttempt(sessions=" + this.sessions + ", days=" + this.days + ")";
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.sessions);
        dest.writeInt(this.days);
    }

    public RatingRetryAttempt(int sessions, int days) {
        this.sessions = sessions;
        this.days = days;
    }

    static {
        // Android finds the creator through this public static CREATOR field when unparceling.
        CREATOR = new RatingRetryAttemptCreator();
    }

    public static final class RatingRetryAttemptCreator implements Creator<RatingRetryAttempt> {
        @Override
        @NonNull
        public RatingRetryAttempt createFromParcel(@NonNull Parcel input) {
            // Java evaluates arguments left to right, so the first int read becomes sessions and
            // the second becomes days, mirroring writeToParcel.
            return new RatingRetryAttempt(input.readInt(), input.readInt());
        }

        @Override
        @NonNull
        public RatingRetryAttempt[] newArray(int size) {
            return new RatingRetryAttempt[size];
        }
    }
}
