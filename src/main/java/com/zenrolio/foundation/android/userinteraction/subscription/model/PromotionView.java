/*
 * Holds three Android resource ids as an immutable parcelable value: an image plus two string
 * resources for a title and subtitle. Instances are parcelled as three plain ints and compared by
 * those ids alone.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import textutil.TextFormat;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringRes;

import runtime.RuntimeChecks;

public final class PromotionView implements Parcelable {

    public static final Parcelable.Creator<PromotionView> CREATOR = new Creator();
    public final int imageRes;
    public final int subtitleRes;

    public final int titleRes;

    public static final class Creator implements Parcelable.Creator<PromotionView> {
        @Override
        public final PromotionView createFromParcel(Parcel parcel) {
            RuntimeChecks.checkParameterNotNull(parcel, "parcel");
            // Reads image, title, then subtitle, which matches both the constructor's parameter
            // order and writeToParcel. The fields are declared in a different order, so follow the
            // constructor, not the declarations, when changing this.
            return new PromotionView(parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final PromotionView[] newArray(int size) {
            return new PromotionView[size];
        }
    }

    /**
     * Performs no validation. Any int is accepted, including 0 or values that name no real
     * resource.
     */
    public PromotionView(int imageRes, @StringRes int titleRes, @StringRes int subtitleRes) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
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
        if (!(other instanceof PromotionView)) {
            return false;
        }
        PromotionView promotionView = (PromotionView) other;
        if (this.imageRes != promotionView.imageRes) {
            return false;
        }
        if (this.titleRes != promotionView.titleRes) {
            return false;
        }
        if (this.subtitleRes != promotionView.subtitleRes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: ids 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        return (this.imageRes * 31 + this.titleRes) * 31 + this.subtitleRes;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PromotionView(image=");
        sb.append(this.imageRes);
        sb.append(", title=");
        sb.append(this.titleRes);
        sb.append(", subtitle=");
        return TextFormat.finishWithInt(sb, this.subtitleRes, ")");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        RuntimeChecks.checkParameterNotNull(dest, "out");
        // Writes in the same image, title, subtitle order the Creator reads. Each record is
        // exactly three ints, which SubscriptionConfig relies on when it writes lists of these
        // inline.
        dest.writeInt(this.imageRes);
        dest.writeInt(this.titleRes);
        dest.writeInt(this.subtitleRes);
    }
}
