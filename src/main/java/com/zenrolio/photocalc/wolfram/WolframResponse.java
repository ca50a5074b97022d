/*
 * Immutable Parcelable wrapper around one non-null QueryResult, mapped from the JSON key
 * queryresult. Equality, hashing and text all derive from that single field, and parceling
 * delegates entirely to QueryResult.
 */
package com.zenrolio.photocalc.wolfram;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class WolframResponse implements Parcelable {

    public static final Parcelable.Creator<WolframResponse> CREATOR = new Creator();
    public final QueryResult queryResult;

    public WolframResponse(@Json(name = "queryresult") QueryResult queryResult) {
        // Rejects null with a NullPointerException, so queryResult is never null and equals,
        // hashCode and toString use it without checks.
        queryResult.getClass();
        this.queryResult = queryResult;
    }

    public final WolframResponse copy(@Json(name = "queryresult") QueryResult queryResult) {
        queryResult.getClass();
        return new WolframResponse(queryResult);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Intrinsics and hashCode both depend only on queryResult, which keeps them consistent.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WolframResponse && this.queryResult.equals(((WolframResponse) other).queryResult)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return queryResult.hashCode();
    }

    public String toString() {
        return "WolframResponse(queryResult=" + queryResult + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        // Only the QueryResult's own parcel form is written, and createFromParcel reads it back
        // through QueryResult.CREATOR, so both sides must change together.
        queryResult.writeToParcel(parcel, flags);
    }

    public static final class Creator implements Parcelable.Creator<WolframResponse> {
        public WolframResponse createFromParcel(Parcel parcel) {
            parcel.getClass();
            return new WolframResponse(QueryResult.CREATOR.createFromParcel(parcel));
        }

        public WolframResponse[] newArray(int size) {
            return new WolframResponse[size];
        }
    }
}
