/*
 * A parcelable feedback stage that pairs a title string resource id with a TextValue for the issue
 * text. The title id goes to TitledStage with a null second argument and is also kept here.
 * writeToParcel and the nested creator both handle the int first and the TextValue second.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zenrolio.foundation.android.userinteraction.TextValue;

public final class IssueStage extends TitledStage {
    @NonNull
    public static final Parcelable.Creator<IssueStage> CREATOR;
    public final int stageTitleRes;
    @NonNull
    public final TextValue issueText;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.stageTitleRes);
        dest.writeParcelable(this.issueText, flags);
    }

    public IssueStage(int stageTitleRes, @NonNull TextValue issueText) {
        super(stageTitleRes, null);

        this.stageTitleRes = stageTitleRes;
        this.issueText = issueText;
    }

    static {
        CREATOR = new IssueStageCreator();
    }

    public static final class IssueStageCreator implements Parcelable.Creator<IssueStage> {
        @Override
        @NonNull
        public IssueStage createFromParcel(@NonNull Parcel input) {
            // Java evaluates arguments left to right, so the int is read before the parcelable,
            // matching the write order. The class's own loader resolves the concrete TextValue
            // subtype.
            return new IssueStage(input.readInt(), input.readParcelable(IssueStage.class.getClassLoader()));
        }

        @Override
        @NonNull
        public IssueStage[] newArray(int size) {
            return new IssueStage[size];
        }
    }
}
