/*
 * Parcelable settings for scheduling a survey: a list of session numbers for old users, another
 * for new users, and a minimum number of days between shows. In the parcel, each list is written
 * as a count followed by its ints, old-user list first, then new-user list, then the day count.
 * The creator reads these back and hands them to the constructor in that same order.
 */
package com.zenrolio.foundation.android.userinteraction.survey;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public final class SurveyAlgorithmConfig implements Parcelable {
    public static final Creator<SurveyAlgorithmConfig> CREATOR = new SurveyAlgorithmConfigCreator();
    public final int minDaysBetweenSurveyShows;
    public final List<Integer> sessionNumbersNewUsers;
    public final List<Integer> sessionNumbersOldUsers;

    public static final class SurveyAlgorithmConfigCreator implements Creator<SurveyAlgorithmConfig> {
        @Override
        public final SurveyAlgorithmConfig createFromParcel(Parcel parcel) {
            parcel.getClass();
            // Worked layout: old [3, 7], new [1] and 14 days are written as the ints 2, 3, 7, 1,
            // 1, 14, so this first count is 2 and the final int is 14.
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            int i = 0;
            while (i != readInt) {
                i++;
                arrayList.add(Integer.valueOf(parcel.readInt()));
            }
            int readInt2 = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt2);
            int i2 = 0;
            while (i2 != readInt2) {
                i2++;
                arrayList2.add(Integer.valueOf(parcel.readInt()));
            }
            int readInt3 = parcel.readInt();
            // The constructor takes the old-user list first, then the new-user list, matching the
            // order they were read; swapping them would exchange the two user groups.
            return new SurveyAlgorithmConfig(arrayList, arrayList2, readInt3);
        }

        @Override
        public final SurveyAlgorithmConfig[] newArray(int n) {
            return new SurveyAlgorithmConfig[n];
        }
    }

    public SurveyAlgorithmConfig(List<Integer> list, List<Integer> list2, int minDaysBetweenSurveyShows) {
        list.getClass();
        list2.getClass();
        this.sessionNumbersOldUsers = list;
        this.sessionNumbersNewUsers = list2;
        this.minDaysBetweenSurveyShows = minDaysBetweenSurveyShows;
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
        if (!(other instanceof SurveyAlgorithmConfig)) {
            return false;
        }
        SurveyAlgorithmConfig surveyAlgorithmConfig = (SurveyAlgorithmConfig) other;
        return this.sessionNumbersOldUsers.equals(surveyAlgorithmConfig.sessionNumbersOldUsers) && this.sessionNumbersNewUsers.equals(surveyAlgorithmConfig.sessionNumbersNewUsers) && this.minDaysBetweenSurveyShows == surveyAlgorithmConfig.minDaysBetweenSurveyShows;
    }

    @Override
    public final int hashCode() {
        // Evaluates to (old-user hash * 31 + new-user hash) * 31 + minDays, folding in the same
        // three fields that equals compares.
        return this.minDaysBetweenSurveyShows + ((this.sessionNumbersNewUsers.hashCode() + (this.sessionNumbersOldUsers.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SurveyAlgorithmConfig(sessionNumbersOldUsers=");
        sb.append(this.sessionNumbersOldUsers);
        sb.append(", sessionNumbersNewUsers=");
        sb.append(this.sessionNumbersNewUsers);
        sb.append(", minDaysBetweenSurveyShows=");
        return sb.append(this.minDaysBetweenSurveyShows).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        parcel.getClass();
        // The write order must match SurveyAlgorithmConfigCreator exactly. Elements are unboxed
        // with intValue, so a null entry in either list throws NullPointerException here.
        List<Integer> list = this.sessionNumbersOldUsers;
        parcel.writeInt(list.size());
        Iterator<Integer> it = list.iterator();
        while (it.hasNext()) {
            parcel.writeInt(it.next().intValue());
        }
        List<Integer> list2 = this.sessionNumbersNewUsers;
        parcel.writeInt(list2.size());
        Iterator<Integer> it2 = list2.iterator();
        while (it2.hasNext()) {
            parcel.writeInt(it2.next().intValue());
        }
        parcel.writeInt(this.minDaysBetweenSurveyShows);
    }
}
