/*
 * Carries one recognition result (request id, image size, printed and handwritten flags, rotation
 * and confidence numbers, text, html and a list of typed data pairs) and moves it across Android
 * parcels. Instances are built only through the constructor, which is called by the JSON adapter,
 * by copy and by ParcelCreator. getDataValue looks up one pair by its type. writeToParcel and
 * ParcelCreator.createFromParcel share a wire layout, so both must handle the same fields, in the
 * same order, with the same presence flags. The fields are final, but the list is stored as the
 * reference passed in.
 */
package com.zenrolio.photocalc.mathpix;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;

/**
 * Every field is a boxed or reference type, so a response missing any key still builds with that
 * field null. The Json keys on the constructor and on copy must match the keys used in
 * MathPixResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
public final class MathPixResponse implements Parcelable {
    /**
     * Android finds this static field by name when it rebuilds a MathPixResponse from a Parcel;
     * the work is done in ParcelCreator.
     */
    public static final Creator<MathPixResponse> CREATOR = new ParcelCreator();

    public final String requestId;

    public final Integer imageWidth;

    public final Integer imageHeight;

    public final Boolean isPrinted;

    public final Boolean isHandwritten;

    public final Double autoRotateConfidence;

    public final Double autoRotateDegrees;

    public final Double confidence;

    public final Double confidenceRate;

    public final String text;

    public final String html;

    /**
     * May be null when the response had no data key; getDataValue and writeToParcel both check for
     * that before touching the list.
     */
    public final List<DataPair> data;

    /**
     * Stores each argument exactly as given, with no validation or defaulting, so any null passed
     * in stays null.
     */
    public MathPixResponse(@Json(name = "request_id") String requestId, @Json(name = "image_width") Integer imageWidth, @Json(name = "image_height") Integer imageHeight, @Json(name = "is_printed") Boolean isPrinted, @Json(name = "is_handwritten") Boolean isHandwritten, @Json(name = "auto_rotate_confidence") Double autoRotateConfidence, @Json(name = "auto_rotate_degrees") Double autoRotateDegrees, @Json(name = "confidence") Double confidence, @Json(name = "confidence_rate") Double confidenceRate, @Json(name = "text") String text, @Json(name = "html") String html, @Json(name = "data") List<DataPair> data) {
        this.requestId = requestId;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.isPrinted = isPrinted;
        this.isHandwritten = isHandwritten;
        this.autoRotateConfidence = autoRotateConfidence;
        this.autoRotateDegrees = autoRotateDegrees;
        this.confidence = confidence;
        this.confidenceRate = confidenceRate;
        this.text = text;
        this.html = html;
        this.data = data;
    }

    // Returns the value of the first data pair of the given type, or null if there is none.
    public final String getDataValue(String type) {
        // Does a linear scan and stops at the first match, so if two pairs share a type, the
        // earlier one wins: for [(a,"x"),(a,"y")], getDataValue("a") returns "x". A null list, or
        // no match, gives null.
        DataPair dataPair;
        List<DataPair> list = this.data;
        if (list != null) {
            dataPair = null;
            for (DataPair next : list) {
                // The requested type is the argument to equals, so a null type never matches and
                // the method returns null.
                if (next.type.equals(type)) {
                    dataPair = next;
                    break;
                }
            }
        } else {
            dataPair = null;
        }
        if (dataPair != null) {
            return dataPair.value;
        }
        return null;
    }

    /**
     * Every field comes from the arguments; none fall back to this instance's values, so a caller
     * must pass the unchanged fields too.
     */
    public final MathPixResponse copy(@Json(name = "request_id") String requestId, @Json(name = "image_width") Integer imageWidth, @Json(name = "image_height") Integer imageHeight, @Json(name = "is_printed") Boolean isPrinted, @Json(name = "is_handwritten") Boolean isHandwritten, @Json(name = "auto_rotate_confidence") Double autoRotateConfidence, @Json(name = "auto_rotate_degrees") Double autoRotateDegrees, @Json(name = "confidence") Double confidence, @Json(name = "confidence_rate") Double confidenceRate, @Json(name = "text") String text, @Json(name = "html") String html, @Json(name = "data") List<DataPair> data) {
        return new MathPixResponse(requestId, imageWidth, imageHeight, isPrinted, isHandwritten, autoRotateConfidence, autoRotateDegrees, confidence, confidenceRate, text, html, data);
    }

    /**
     * Zero means the parcel contents carry no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MathPixResponse)) {
            return false;
        }
        MathPixResponse mathPixResponse = (MathPixResponse) obj;
        // Compares all twelve fields with null-safe equality, and the list by List.equals, which
        // compares elements in order, so two equal lists in a different order are unequal.
        return Intrinsics.areEqual(this.requestId, mathPixResponse.requestId) && Intrinsics.areEqual(this.imageWidth, mathPixResponse.imageWidth) && Intrinsics.areEqual(this.imageHeight, mathPixResponse.imageHeight) && Intrinsics.areEqual(this.isPrinted, mathPixResponse.isPrinted) && Intrinsics.areEqual(this.isHandwritten, mathPixResponse.isHandwritten) && Intrinsics.areEqual(this.autoRotateConfidence, mathPixResponse.autoRotateConfidence) && Intrinsics.areEqual(this.autoRotateDegrees, mathPixResponse.autoRotateDegrees) && Intrinsics.areEqual(this.confidence, mathPixResponse.confidence) && Intrinsics.areEqual(this.confidenceRate, mathPixResponse.confidenceRate) && Intrinsics.areEqual(this.text, mathPixResponse.text) && Intrinsics.areEqual(this.html, mathPixResponse.html) && Intrinsics.areEqual(this.data, mathPixResponse.data);
    }

    /**
     * Folds the fields in declaration order with the usual multiply-by-31 step, counting a null
     * field as 0, so objects that are equal under equals get the same hash. With only requestId
     * set to "a" (hash 97), the result is 97 times 31 to the eleventh power, wrapped to int.
     */
    public final int hashCode() {
        String str = this.requestId;
        int i = 0;
        int hashCode = (((str == null ? 0 : str.hashCode()) * 31) + (this.imageWidth == null ? 0 : this.imageWidth.hashCode())) * 31;
        Integer num = this.imageHeight;
        int hashCode2 = (((hashCode + (num == null ? 0 : num.hashCode())) * 31) + (this.isPrinted == null ? 0 : this.isPrinted.hashCode())) * 31;
        Boolean bool = this.isHandwritten;
        int hashCode3 = (((hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31) + (this.autoRotateConfidence == null ? 0 : this.autoRotateConfidence.hashCode())) * 31;
        Double d = this.autoRotateDegrees;
        int hashCode4 = (((hashCode3 + (d == null ? 0 : d.hashCode())) * 31) + (this.confidence == null ? 0 : this.confidence.hashCode())) * 31;
        Double d2 = this.confidenceRate;
        int hashCode5 = (((hashCode4 + (d2 == null ? 0 : d2.hashCode())) * 31) + (this.text == null ? 0 : this.text.hashCode())) * 31;
        String str2 = this.html;
        int hashCode6 = (hashCode5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        List list = this.data;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode6 + i;
    }

    public final String toString() {
        return "MathPixResponse(requestId=" + this.requestId + ", imageWidth=" + this.imageWidth + ", imageHeight=" + this.imageHeight + ", isPrinted=" + this.isPrinted + ", isHandwritten=" + this.isHandwritten + ", autoRotateConfidence=" + this.autoRotateConfidence + ", autoRotateDegrees=" + this.autoRotateDegrees + ", confidence=" + this.confidence + ", confidenceRate=" + this.confidenceRate + ", text=" + this.text + ", html=" + this.html + ", data=" + this.data + ")";
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null, so the String fields need no presence flag, unlike the boxed
        // numbers and booleans below.
        parcel.writeString(this.requestId);
        // Each boxed field is written as a flag, 0 for null or 1 for present, followed by the
        // value only when present. An imageWidth of 640 writes 1 then 640; a null one writes a
        // single 0.
        if (this.imageWidth == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.imageWidth.intValue());
        }
        if (this.imageHeight == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.imageHeight.intValue());
        }
        if (this.isPrinted == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // A Boolean travels as an int, 1 for true and 0 for false, after its presence flag.
            parcel.writeInt(this.isPrinted ? 1 : 0);
        }
        if (this.isHandwritten == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.isHandwritten ? 1 : 0);
        }
        if (this.autoRotateConfidence == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(this.autoRotateConfidence.doubleValue());
        }
        if (this.autoRotateDegrees == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(this.autoRotateDegrees.doubleValue());
        }
        if (this.confidence == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(this.confidence.doubleValue());
        }
        if (this.confidenceRate == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(this.confidenceRate.doubleValue());
        }
        parcel.writeString(this.text);
        parcel.writeString(this.html);
        List<DataPair> list = this.data;
        // A null list writes only the 0 flag and returns, so no size or elements follow; the
        // reader relies on this.
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // The size goes before the elements so the reader knows how many DataPair records to read
        // back.
        parcel.writeInt(list.size());
        for (DataPair dataPair : list) {
            // Each element writes its own layout inline, with the same flags value, and
            // DataPair.CREATOR reads it back.
            dataPair.writeToParcel(parcel, i);
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; any change on one side must be
     * mirrored on the other.
     */
    public static final class ParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            String requestId = parcel.readString();
            // The presence flag is read first, and the value is read only when the flag is
            // nonzero, so a 0 flag consumes a single int and leaves the field null.
            Integer imageWidth = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer imageHeight = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // Any nonzero int reads back as true, matching the 1 written for true.
            Boolean isPrinted = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean isHandwritten = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Double autoRotateConfidence = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double autoRotateDegrees = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double confidence = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double confidenceRate = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            String text = parcel.readString();
            String html = parcel.readString();
            ArrayList data = null;
            // A 0 flag leaves data null, so a null list comes back null, while an empty list
            // writes flag 1 and size 0 and comes back as an empty list.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                data = new ArrayList(size);
                // A size of 0 skips the loop, which yields an empty list.
                for (int i = 0; i != size; i++) {
                    data.add(DataPair.CREATOR.createFromParcel(parcel));
                }
            }
            return new MathPixResponse(requestId, imageWidth, imageHeight, isPrinted, isHandwritten, autoRotateConfidence, autoRotateDegrees, confidence, confidenceRate, text, html, data);
        }

        /**
         * Returns an array of nulls of the requested length, which Parcel uses when it reads typed
         * arrays.
         */
        public final Object[] newArray(int i) {
            return new MathPixResponse[i];
        }
    }
}
