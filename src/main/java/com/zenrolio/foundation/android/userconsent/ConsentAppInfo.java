/*
 * Carries the host app's privacy URL, privacy email and publisher id to ConsentActivity inside an
 * Intent as a Parcelable. writeToParcel and the Creator's createFromParcel must keep the same
 * order (URL, email, publisher id), because a parcel is read by position, so adding a field means
 * changing both. equals compares all three fields with null-tolerant Intrinsics.areEqual, and
 * hashCode and toString also cover all three.
 */
package com.zenrolio.foundation.android.userconsent;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.h_2;
import androidx.fragment.app.o_2;

public final class ConsentAppInfo implements Parcelable {

    public final String privacyUrl;
    public final String privacyEmail;
    public final String publisherId;

    public static final Parcelable.Creator<ConsentAppInfo> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<ConsentAppInfo> {
        @Override
        public final ConsentAppInfo createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel writes; swapping two reads would silently swap
            // their values, since all three are strings.
            return new ConsentAppInfo(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final ConsentAppInfo[] newArray(int i) {
            return new ConsentAppInfo[i];
        }
    }

    public ConsentAppInfo(String privacyUrl, String privacyEmail, String publisherId) {
        this.privacyUrl = privacyUrl;
        this.privacyEmail = privacyEmail;
        this.publisherId = publisherId;
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConsentAppInfo)) {
            return false;
        }
        ConsentAppInfo info = (ConsentAppInfo) o;
        if (!Intrinsics.areEqual(this.privacyUrl, info.privacyUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyEmail, info.privacyEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publisherId, info.publisherId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with multiplier 31, so objects that are equal field by
        // field hash the same.
        int i = this.privacyUrl.hashCode() * 31;
        int d = o_2.d(this.privacyEmail, i, 31);
        return this.publisherId.hashCode() + d;
    }

    @Override
    public final String toString() {
        return h_2.h(new StringBuilder("ConsentAppInfo(privacyUrl=").append(this.privacyUrl).append(", privacyEmail=").append(this.privacyEmail)
                .append(", publisherId="), this.publisherId, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.privacyUrl);
        parcel.writeString(this.privacyEmail);
        parcel.writeString(this.publisherId);
    }
}
