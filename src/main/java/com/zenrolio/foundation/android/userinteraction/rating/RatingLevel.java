/*
 * An immutable, parcelable description of one rating level: an image resource id, a message, an
 * optional message description and a button label, with the texts held as TextValue. Value
 * equality, hashing and toString cover all four fields. writeToParcel and the nested creator share
 * the field order int, message, description, button. The nullable description travels through
 * writeParcelable and readParcelable, which carry a null parcelable as null.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrolio.foundation.android.userinteraction.TextValue;

import unnamed.Equality;

public final class RatingLevel implements Parcelable {
    @NonNull
    public static final Creator<RatingLevel> CREATOR;
    public final int imageResId;
    @NonNull
    public final TextValue message;
    /**
     * This is the only nullable field, and equals, hashCode and the parcel all allow it to be
     * null.
     */
    @Nullable
    public final TextValue messageDesc;
    @NonNull
    public final TextValue buttonText;

    public final int getImageResId() {
        return this.imageResId;
    }

    @NonNull
    public final TextValue getMessage() {
        return this.message;
    }

    @NonNull
    public final TextValue getButtonText() {
        return this.buttonText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RatingLevel) {
                RatingLevel level = (RatingLevel) o;
                // messageDesc may be null, so it goes through Equality.areEqual instead of a
                // direct equals call. The other two texts are non-null and call equals directly.
                if (this.imageResId == level.imageResId && this.message.equals(level.message)
                        && Equality.areEqual(this.messageDesc, level.messageDesc)
                        && this.buttonText.equals(level.buttonText)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31, where a null messageDesc adds 0. For example,
        // take imageResId 2, message hash 10, a null description and button hash 7: 2 * 31 = 62,
        // then (10 + 62) * 31 = 2232, then (2232 + 0) * 31 = 69192, then 69192 + 7 = 69199.
        int result = this.imageResId * 31;
        result = (this.message.hashCode() + result) * 31;
        result = (result + (this.messageDesc == null ? 0 : this.messageDesc.hashCode())) * 31;
        return this.buttonText.hashCode() + result;
    }

    @Override
    public String toString() {
        return "RatingLevel(imageResId=" + this.imageResId + ", message=" + this.message + ", messageDesc=" + this.messageDesc + ", buttonText=" + this.buttonText + ")";
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.imageResId);
        dest.writeParcelable(this.message, flags);
        dest.writeParcelable(this.messageDesc, flags);
        dest.writeParcelable(this.buttonText, flags);
    }

    public RatingLevel(int imageResId, @NonNull TextValue message, @Nullable TextValue messageDesc, @NonNull TextValue buttonText) {
        this.imageResId = imageResId;
        this.message = message;
        this.messageDesc = messageDesc;
        this.buttonText = buttonText;
    }

    static {
        CREATOR = new RatingLevelCreator();
    }

    public static final class RatingLevelCreator implements Creator<RatingLevel> {
        @Override
        @NonNull
        public RatingLevel createFromParcel(@NonNull Parcel input) {
            int imageResId = input.readInt();
            TextValue message = (TextValue) input.readParcelable(RatingLevel.class.getClassLoader());
            // Returns null when the written description was null.
            TextValue messageDesc = (TextValue) input.readParcelable(RatingLevel.class.getClassLoader());
            TextValue buttonText = (TextValue) input.readParcelable(RatingLevel.class.getClassLoader());
            return new RatingLevel(imageResId, message, messageDesc, buttonText);
        }

        @Override
        @NonNull
        public RatingLevel[] newArray(int size) {
            return new RatingLevel[size];
        }
    }
}
