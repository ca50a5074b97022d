/*
 * Holds the top-level query result: a success flag, a declared pod count and a list of Pods that
 * may be null. Equality, hashing and parcelling all handle the null list: equals compares it
 * null-aware, hashCode counts it as 0, and the parcel writes a presence marker before it. The
 * nested Creator reads the fields back in the written order, rebuilding each Pod through
 * Pod.CREATOR.
 */
package com.zenrolio.photocalc.wolfram;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class QueryResult implements Parcelable {
    public static final Parcelable.Creator<QueryResult> CREATOR = new Creator();
    public final boolean success;
    public final int podCount;
    /**
     * May be null, since QueryResultJsonAdapter does not require "pods".
     */
    public final List<Pod> pods;

    public QueryResult(@Json(name = "success") boolean success, @Json(name = "numpods") int podCount, @Json(name = "pods") List<Pod> pods) {
        this.success = success;
        this.podCount = podCount;
        this.pods = pods;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("QueryResult(success=");
        sb.append(this.success);
        sb.append(", numPods=");
        sb.append(this.podCount);
        sb.append(", pods=");
        sb.append(this.pods);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result = this.success ? 1231 : 1237;
        int result2 = ((result * 31) + this.podCount) * 31;
        List<Pod> list = this.pods;
        // A null list contributes 0, so equal results with null pods hash alike.
        return result2 + (list == null ? 0 : list.hashCode());
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof QueryResult) {
                QueryResult queryResult = (QueryResult) other;
                if (this.success != queryResult.success || this.podCount != queryResult.podCount || !Intrinsics.areEqual(this.pods, queryResult.pods)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final QueryResult copy(@Json(name = "success") boolean success, @Json(name = "numpods") int podCount, @Json(name = "pods") List<Pod> pods) {
        return new QueryResult(success, podCount, pods);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The boolean is written as an int, 1 or 0, and the Creator reads it back as nonzero means
        // true.
        parcel.writeInt(this.success ? 1 : 0);
        parcel.writeInt(this.podCount);
        List<Pod> list = this.pods;
        // A present list writes marker 1, its size, then each Pod. Two pods give 1, 2, pod, pod; a
        // null list writes only 0.
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (Pod pod : list) {
                pod.writeToParcel(parcel, flags);
            }
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads the success flag, the count and the list marker in the order writeToParcel
            // wrote them.
            int successFlag = parcel.readInt();
            int i = 0;
            boolean success = successFlag != 0;
            int podCount = parcel.readInt();
            ArrayList<Pod> list;
            // A zero marker means the pod list was null
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                // The size follows the marker, and exactly that many Pods are read.
                int size = parcel.readInt();
                list = new ArrayList<>(size);
                for (; i != size; i++) {
                    list.add(Pod.CREATOR.createFromParcel(parcel));
                }
            }
            return new QueryResult(success, podCount, list);
        }

        @Override
        public final Object[] newArray(int size) {
            return new QueryResult[size];
        }
    }
}
