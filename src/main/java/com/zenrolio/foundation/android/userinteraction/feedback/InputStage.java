/*
 * A parcelable feedback stage that carries only a title string resource id, kept in its own field
 * and also passed to TitledStage with a null second argument. Its parcel holds that single int,
 * and the nested creator rebuilds the stage from it.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class InputStage extends TitledStage {
    @NonNull
    public static final Parcelable.Creator<InputStage> CREATOR;
    public final int stageTitleRes;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The title id is the whole parcel, so createFromParcel reads exactly this one int back.
        dest.writeInt(this.stageTitleRes);
    }

    public InputStage(int stageTitleRes) {
        super(stageTitleRes, null);

        this.stageTitleRes = stageTitleRes;
    }

    static {
        CREATOR = new InputStageCreator();
    }

    public static final class InputStageCreator implements Parcelable.Creator<InputStage> {
        @Override
        @NonNull
        public InputStage createFromParcel(@NonNull Parcel input) {
            return new InputStage(input.readInt());
        }

        @Override
        @NonNull
        public InputStage[] newArray(int size) {
            return new InputStage[size];
        }
    }
}
