/*
 * Parcelable outcomes of showing a survey: NeverShown; Postponed, with a count of postponements;
 * and Completed, with the attempt number and the chosen response strings. Each subtype's CREATOR
 * reads only the layout its own writeToParcel produces, so a parcel must be read with the creator
 * of the subtype that wrote it.
 */
package com.zenrolio.foundation.android.userinteraction.survey;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.TextHelper;

public interface SurveyResult extends Parcelable {

    public static final class Completed implements SurveyResult {
        public static final Creator<Completed> CREATOR = new CompletedCreator();
        public final int attemptNumber;
        public final Set<String> responses;

        public static final class CompletedCreator implements Creator<Completed> {
            @Override
            public final Completed createFromParcel(Parcel parcel) {
                parcel.getClass();
                // Reads the attempt number first, then the set size, then that many strings, the
                // same order writeToParcel uses.
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                // LinkedHashSet keeps the strings in written order; a string that appears twice in
                // the parcel is stored once, so the set can be smaller than the count.
                LinkedHashSet linkedHashSet = new LinkedHashSet(readInt2);
                int i = 0;
                while (i != readInt2) {
                    i++;
                    linkedHashSet.add(parcel.readString());
                }
                return new Completed(readInt, linkedHashSet);
            }

            @Override
            public final Completed[] newArray(int n) {
                return new Completed[n];
            }
        }

        public Completed(int attemptNumber, Set<String> responses) {
            // Only the set is null-checked; attemptNumber is stored as given, with no range check.
            responses.getClass();
            this.attemptNumber = attemptNumber;
            this.responses = responses;
        }

        public final Set<String> getResponses() {
            return this.responses;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Completed)) {
                return false;
            }
            Completed completed = (Completed) other;
            // Set equality ignores order, so the same responses in a different order still compare
            // equal, unlike Question's ordered list comparison.
            return this.attemptNumber == completed.attemptNumber && this.responses.equals(completed.responses);
        }

        @Override
        public final int hashCode() {
            // Computed as 31 * attemptNumber + set hash; attempt 2, for example, contributes 62 on
            // top of the set's hash.
            return this.responses.hashCode() + (this.attemptNumber * 31);
        }

        @Override
        public final String toString() {
            // For attempt 2 this gives "Completed at attempt #2 with responses " followed by the
            // set's own toString.
            return "Completed at attempt #" + this.attemptNumber + " with responses " + this.responses;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.getClass();
            parcel.writeInt(this.attemptNumber);
            Set<String> set = this.responses;
            parcel.writeInt(set.size());
            Iterator<String> it = set.iterator();
            while (it.hasNext()) {
                parcel.writeString(it.next());
            }
        }
    }

    public static final class NeverShown implements SurveyResult {
        /**
         * Shared singleton; equals matches any NeverShown, so a separately created instance still
         * compares equal to it.
         */
        public static final NeverShown INSTANCE = new NeverShown();
        public static final Creator<NeverShown> CREATOR = new NeverShownCreator();

        public static final class NeverShownCreator implements Creator<NeverShown> {
            @Override
            public final NeverShown createFromParcel(Parcel parcel) {
                parcel.getClass();
                // The single int written by writeToParcel is read and discarded so the parcel
                // position moves past it; the result is always INSTANCE, whatever value was
                // stored.
                parcel.readInt();
                return NeverShown.INSTANCE;
            }

            @Override
            public final NeverShown[] newArray(int n) {
                return new NeverShown[n];
            }
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            return this == other || (other instanceof NeverShown);
        }

        @Override
        public final int hashCode() {
            return 1131389884;
        }

        @Override
        public final String toString() {
            return "Never shown";
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.getClass();
            // Writes one int, 1, which NeverShownCreator only skips over.
            parcel.writeInt(1);
        }
    }

    public static final class Postponed implements SurveyResult {
        public static final Creator<Postponed> CREATOR = new PostponedCreator();
        /**
         * Stored as given; the same int serves as the equals key, the hash and the only parcel
         * value.
         */
        public final int timesPostponed;

        public static final class PostponedCreator implements Creator<Postponed> {
            @Override
            public final Postponed createFromParcel(Parcel parcel) {
                parcel.getClass();
                return new Postponed(parcel.readInt());
            }

            @Override
            public final Postponed[] newArray(int n) {
                return new Postponed[n];
            }
        }

        public Postponed(int timesPostponed) {
            this.timesPostponed = timesPostponed;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Postponed)) {
                return false;
            }
            return this.timesPostponed == ((Postponed) other).timesPostponed;
        }

        @Override
        public final int hashCode() {
            return this.timesPostponed;
        }

        @Override
        public final String toString() {
            // Passes the count with a prefix and a suffix to TextHelper.joinWithNumber.
            return TextHelper.joinWithNumber(this.timesPostponed, "Postponed ", " times");
        }

        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            parcel.getClass();
            parcel.writeInt(this.timesPostponed);
        }
    }
}
