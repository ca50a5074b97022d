/*
 * Immutable pair of a type string and a value string. Moshi maps it to and from JSON through a
 * generated adapter, and Android can pass it in a Parcel. Equality and hashing cover both fields.
 */
package com.zenrolio.photocalc.mathpix;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;
import unnamed.StringHelper;

@JsonClass(generateAdapter = true)
public final class DataPair implements Parcelable {

    public final String type;

    public final String value;

    public static final Parcelable.Creator<DataPair> CREATOR = new ParcelCreator();

    public DataPair(@Json(name = "type") String type, @Json(name = "value") String value) {
        this.type = type;
        this.value = value;
    }

    public final DataPair copy(@Json(name = "type") String type, @Json(name = "value") String value) {
        return new DataPair(type, value);
    }

    public String toString() {
        return StringHelper.concatenate("DataPair(type=", this.type, ", value=", this.value, ")");
    }

    public int hashCode() {
        // Both fields must be non-null here and in equals, or these methods throw
        // NullPointerException.
        int hashCode = this.type.hashCode() * 31;
        return this.value.hashCode() + hashCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPair)) {
            return false;
        }
        DataPair dataPair = (DataPair) obj;
        return this.type.equals(dataPair.type) && this.value.equals(dataPair.value);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match createFromParcel, which reads type first and then value.
        dest.writeString(this.type);
        dest.writeString(this.value);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readString gives type and the
            // second gives value.
            return new DataPair(parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new DataPair[size];
        }
    }
}
