/*
 * A parcelable feedback stage holding a title string resource id and an ordered list of question
 * text resource ids. It defines value equality, hashing and toString over both fields. The list is
 * flattened into the parcel as a count followed by one int per item, and the nested creator reads
 * the same layout back into a new ArrayList.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionStage extends TitledStage {
    @NonNull
    public static final Parcelable.Creator<QuestionStage> CREATOR;
    public final int stageTitleRes;
    @NonNull
    public final java.util.List<Integer> questionTextItemsRes;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuestionStage)) {
            return false;
        }
        QuestionStage stage = (QuestionStage) o;
        if (this.stageTitleRes != stage.stageTitleRes) {
            return false;
        }
        // Kotlin's Intrinsics.areEqual defers to List.equals, so two lists match only when they
        // hold equal ids in the same order.
        return Intrinsics.areEqual(this.questionTextItemsRes, stage.questionTextItemsRes);
    }

    @Override
    public int hashCode() {
        // For title 5 and a list hashing to 100, this gives 5 * 31 + 100 = 255.
        return this.stageTitleRes * 31 + this.questionTextItemsRes.hashCode();
    }

    @Override
    public String toString() {
        return "QuestionStage(stageTitleRes=" + this.stageTitleRes + ", questionTextItemsRes=" + this.questionTextItemsRes + ")";
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.stageTitleRes);
        // The size prefix tells the reader how many ints follow, so an empty list writes just 0.
        dest.writeInt(this.questionTextItemsRes.size());

        for (Integer item : this.questionTextItemsRes) {
            // Each Integer is unboxed here, so a null element would throw.
            dest.writeInt(item);
        }
    }

    public QuestionStage(int stageTitleRes, @NonNull java.util.List<Integer> questionTextItemsRes) {
        super(stageTitleRes, null);

        this.stageTitleRes = stageTitleRes;
        this.questionTextItemsRes = questionTextItemsRes;
    }

    static {
        CREATOR = new QuestionStageCreator();
    }

    public static final class QuestionStageCreator implements Parcelable.Creator<QuestionStage> {
        @Override
        @NonNull
        public QuestionStage createFromParcel(@NonNull Parcel input) {
            int stageTitleRes = input.readInt();
            int size = input.readInt();
            ArrayList<Integer> questionTextItemsRes = new ArrayList<>(size);

            // Reads exactly size ints. A negative size has already thrown in the ArrayList
            // constructor above.
            for (int i = 0; i != size; ++i) {
                questionTextItemsRes.add(input.readInt());
            }

            return new QuestionStage(stageTitleRes, questionTextItemsRes);
        }

        @Override
        @NonNull
        public QuestionStage[] newArray(int size) {
            return new QuestionStage[size];
        }
    }
}
