/*
 * Pairs an optional Image with optional plain text for one sub-pod. Both fields may be null, and
 * equals, hashCode and parcelling handle that. Parcelling writes a presence marker before the
 * Image's own fields and then the text. The nested Creator reads them back in that order,
 * rebuilding the Image through Image.CREATOR.
 */
package com.zenrolio.photocalc.wolfram;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SubPod implements Parcelable {
    public static final Parcelable.Creator<SubPod> CREATOR = new Creator();
    public final Image image;
    public final String plainText;

    public SubPod(@Json(name = "img") Image image, @Json(name = "plaintext") String plainText) {
        this.image = image;
        this.plainText = plainText;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SubPod(image=");
        sb.append(this.image);
        sb.append(", plainText=");
        sb.append(this.plainText);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        Image currentImage = this.image;
        // A null image contributes 0 before the usual 31 multiplier, and likewise for null text.
        int result = currentImage != null ? currentImage.hashCode() : 0;
        int result2 = result * 31;
        String text = this.plainText;
        return result2 + (text != null ? text.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SubPod) {
                SubPod subPod = (SubPod) other;
                // Intrinsics.areEqual compares null-aware, so two SubPods with both fields null
                // are equal.
                if (!Intrinsics.areEqual(this.image, subPod.image) || !Intrinsics.areEqual(this.plainText, subPod.plainText)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final SubPod copy(@Json(name = "img") Image image, @Json(name = "plaintext") String plainText) {
        return new SubPod(image, plainText);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Marker 1 followed by the Image's fields, or marker 0 alone. writeString then stores the
     * text, null included.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Image currentImage = this.image;
        if (currentImage != null) {
            parcel.writeInt(1);
            currentImage.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.plainText);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the marker and any Image fields are read
            // before the text, matching the written order.
            return new SubPod(parcel.readInt() == 0 ? null : Image.CREATOR.createFromParcel(parcel),
                    parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SubPod[size];
        }
    }
}
