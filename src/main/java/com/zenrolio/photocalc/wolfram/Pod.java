/*
 * Holds one pod as an immutable value: id, title, a declared sub-pod count, a list of SubPods and
 * a float position. Moshi maps the JSON keys through the @Json names on the constructor. Equality
 * and hashing cover all five fields. Parcelling writes the fields in a fixed order and delegates
 * each SubPod to its own writeToParcel; the nested Creator must read them back in exactly that
 * order.
 */
package com.zenrolio.photocalc.wolfram;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * With generateAdapter set, Moshi resolves the adapter by the class name plus "JsonAdapter", here
 * PodJsonAdapter.
 */
@JsonClass(generateAdapter = true)
public final class Pod implements Parcelable {
    public static final Parcelable.Creator<Pod> CREATOR = new Creator();
    public final String podId;
    public final String title;
    /**
     * Stored as given from "numsubpods" and never compared with subPods.size().
     */
    public final int subPodCount;
    public final List<SubPod> subPods;
    public final float position;

    public Pod(@Json(name = "id") String id, @Json(name = "title") String title, @Json(name = "numsubpods") int subPodCount, @Json(name = "subpods") List<SubPod> subPods, @Json(name = "position") float position) {
        this.podId = id;
        this.title = title;
        this.subPodCount = subPodCount;
        this.subPods = subPods;
        this.position = position;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Pod(id=");
        sb.append(this.podId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", numSubPods=");
        sb.append(this.subPodCount);
        sb.append(", subPods=");
        sb.append(this.subPods);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // Calls hashCode on podId, title and subPods directly, relying on them being non-null, as
        // PodJsonAdapter requires.
        int result = this.podId.hashCode();
        // floatToIntBits keeps hashing consistent with the Float.compare in equals: 0.0f and -0.0f
        // differ in both, and any NaN matches itself.
        return (((((((result * 31) + this.title.hashCode()) * 31) + this.subPodCount) * 31) + this.subPods.hashCode()) * 31) + Float.floatToIntBits(this.position);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Pod) {
                Pod pod = (Pod) other;
                // Float.compare is used instead of == so that two NaN positions count as equal, in
                // step with hashCode.
                if (!this.podId.equals(pod.podId) || !this.title.equals(pod.title) || this.subPodCount != pod.subPodCount || !this.subPods.equals(pod.subPods) || Float.compare(this.position, pod.position) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final Pod copy(@Json(name = "id") String id, @Json(name = "title") String title, @Json(name = "numsubpods") int subPodCount, @Json(name = "subpods") List<SubPod> subPods, @Json(name = "position") float position) {
        return new Pod(id, title, subPodCount, subPods, position);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout is id, title, count, list size, each SubPod inline, then position. A list
     * of two SubPods writes size 2 followed by both SubPods' fields.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.podId);
        parcel.writeString(this.title);
        parcel.writeInt(this.subPodCount);
        List<SubPod> list = this.subPods;
        parcel.writeInt(list.size());
        for (SubPod subPod : list) {
            subPod.writeToParcel(parcel, flags);
        }
        parcel.writeFloat(this.position);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            String podId = parcel.readString();
            String title = parcel.readString();
            int subPodCount = parcel.readInt();
            int size = parcel.readInt();
            ArrayList<SubPod> list = new ArrayList<>(size);
            // Reads exactly size SubPods, so position is read only after the whole list has been
            // consumed.
            for (int i = 0; i != size; i++) {
                list.add(SubPod.CREATOR.createFromParcel(parcel));
            }
            float position = parcel.readFloat();
            return new Pod(podId, title, subPodCount, list, position);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Pod[size];
        }
    }
}
