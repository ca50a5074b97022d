/*
 * Wraps one cache key string, compares and hashes instances by that key, and writes it to an
 * Android Parcel as a single string that the creator reads back.
 */
package com.zenrolio.foundation.crosspromotion;

import android.os.Parcel;
import android.os.Parcelable;

public final class CrossPromoImageResource implements Parcelable {
    public static final Parcelable.Creator<CrossPromoImageResource> CREATOR = new ImageResourceCreator();
    public final String cacheKey;

    public CrossPromoImageResource(String cacheKey2) {
        this.cacheKey = cacheKey2;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // cacheKey is dereferenced here and in hashCode, so it must be non-null for either to
            // work.
            return (obj instanceof CrossPromoImageResource) && this.cacheKey.equals(((CrossPromoImageResource) obj).cacheKey);
        }
        return true;
    }

    public int hashCode() {
        return this.cacheKey.hashCode();
    }

    public String toString() {
        return "CrossPromoImageResource(cacheKey=" + this.cacheKey + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.cacheKey);
    }

    public static final class ImageResourceCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            // Reads exactly one string, so it can be called in the middle of an enclosing parcel,
            // as CrossPromoAppOpenInfo does.
            return new CrossPromoImageResource(parcel.readString());
        }

        public Object[] newArray(int i) {
            return new CrossPromoImageResource[i];
        }
    }
}
