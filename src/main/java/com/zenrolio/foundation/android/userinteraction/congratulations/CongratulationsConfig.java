/*
 * Carries what a congratulations screen needs as one immutable Parcelable value: texts as
 * unresolved TextValue objects, a style resource, a list of feature strings, and on/off switches.
 * Three of the switches are nullable Booleans, where null stays distinct from false through
 * equals, hashCode and parceling. writeToParcel and ConfigCreator share one field order, and
 * equals and hashCode both cover every field.
 */
package com.zenrolio.foundation.android.userinteraction.congratulations;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StyleRes;

import com.zenrolio.foundation.android.userinteraction.TextValue;

import java.util.ArrayList;
import java.util.List;

import java.util.Objects;

import unnamed.ParcelHelper;

public final class CongratulationsConfig implements Parcelable {
    public static final Parcelable.Creator<CongratulationsConfig> CREATOR = new ConfigCreator();
    /**
     * title, description, buttonText and featuresList must be non-null, because equals and
     * hashCode dereference them directly.
     */
    public final TextValue title;
    public final TextValue description;
    public final TextValue buttonText;
    @StyleRes
    public final int styleResId;
    public final List<String> featuresList;
    public final boolean isConfettiEnabled;
    public final boolean isCloseButtonEnabled;
    /**
     * Nullable: null is a third state, separate from true and false, and is preserved across
     * parceling.
     */
    public final Boolean isDarkTheme;
    public final Boolean isVibrationEnabled;
    public final Boolean isSoundEnabled;

    public CongratulationsConfig(TextValue title, TextValue description, TextValue buttonText, @StyleRes int styleResId,
            List<String> featuresList, boolean isConfettiEnabled, boolean isCloseButtonEnabled, Boolean isDarkTheme,
            Boolean isVibrationEnabled, Boolean isSoundEnabled) {
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.styleResId = styleResId;
        this.featuresList = featuresList;
        this.isConfettiEnabled = isConfettiEnabled;
        this.isCloseButtonEnabled = isCloseButtonEnabled;
        this.isDarkTheme = isDarkTheme;
        this.isVibrationEnabled = isVibrationEnabled;
        this.isSoundEnabled = isSoundEnabled;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CongratulationsConfig) {
                CongratulationsConfig config = (CongratulationsConfig) other;
                // The nullable Booleans go through Objects.equals so that two nulls match; every
                // other reference field uses its own equals.
                if (title.equals(config.title) && description.equals(config.description)
                        && buttonText.equals(config.buttonText) && styleResId == config.styleResId
                        && featuresList.equals(config.featuresList) && isConfettiEnabled == config.isConfettiEnabled
                        && isCloseButtonEnabled == config.isCloseButtonEnabled
                        && Objects.equals(isDarkTheme, config.isDarkTheme)
                        && Objects.equals(isVibrationEnabled, config.isVibrationEnabled)
                        && Objects.equals(isSoundEnabled, config.isSoundEnabled)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination over the same fields that equals compares. 1231
        // and 1237 are the values Boolean.hashCode gives for true and false, and a null Boolean
        // contributes 0, so equal configs hash alike.
        int result = title.hashCode() * 31;
        result = (description.hashCode() + result) * 31;
        result = ((buttonText.hashCode() + result) * 31 + styleResId) * 31;
        result = (((featuresList.hashCode() + result) * 31 + (isConfettiEnabled ? 1231 : 1237)) * 31
                + (isCloseButtonEnabled ? 1231 : 1237)) * 31;
        result = (result + (isDarkTheme == null ? 0 : isDarkTheme.hashCode())) * 31;
        result = (result + (isVibrationEnabled == null ? 0 : isVibrationEnabled.hashCode())) * 31;
        return result + (isSoundEnabled != null ? isSoundEnabled.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CongratulationsConfig(title=" + title + ", description=" + description + ", buttonText=" + buttonText
                + ", styleResId=" + styleResId + ", featuresList=" + featuresList + ", isConfettiEnabled="
                + isConfettiEnabled + ", isCloseButtonEnabled=" + isCloseButtonEnabled + ", isDarkTheme="
                + isDarkTheme + ", isVibrationEnabled=" + isVibrationEnabled + ", isSoundEnabled=" + isSoundEnabled
                + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // writeParcelable records each value's class, so the matching TextValue creator can be
        // found on read.
        out.writeParcelable(title, flags);
        out.writeParcelable(description, flags);
        out.writeParcelable(buttonText, flags);
        out.writeInt(styleResId);
        // The order here must match ConfigCreator exactly: three TextValues, the style, the
        // features, two plain flags, then three nullable Booleans.
        out.writeStringList(featuresList);
        out.writeInt(isConfettiEnabled ? 1 : 0);
        out.writeInt(isCloseButtonEnabled ? 1 : 0);
        // Nullable booleans: 0 marks null, otherwise a presence flag followed by the value
        if (isDarkTheme == null) {
            out.writeInt(0);
        } else {
            // Example: isDarkTheme false writes the marker 1 and then the value, and the reader
            // maps that to Boolean.FALSE rather than null.
            ParcelHelper.writeIntAndBoolean(out, 1, isDarkTheme);
        }
        if (isVibrationEnabled == null) {
            out.writeInt(0);
        } else {
            ParcelHelper.writeIntAndBoolean(out, 1, isVibrationEnabled);
        }
        if (isSoundEnabled == null) {
            out.writeInt(0);
            return;
        }
        ParcelHelper.writeIntAndBoolean(out, 1, isSoundEnabled);
    }

    public static final class ConfigCreator implements Parcelable.Creator<CongratulationsConfig> {
        @Override
        public final CongratulationsConfig createFromParcel(Parcel parcel) {
            // This class's class loader is used to locate the TextValue creators; the reads follow
            // writeToParcel's order exactly.
            TextValue title = (TextValue) parcel.readParcelable(CongratulationsConfig.class.getClassLoader());
            TextValue description = (TextValue) parcel.readParcelable(CongratulationsConfig.class.getClassLoader());
            TextValue buttonText = (TextValue) parcel.readParcelable(CongratulationsConfig.class.getClassLoader());
            int styleResId = parcel.readInt();
            ArrayList<String> featuresList = parcel.createStringArrayList();
            boolean isConfettiEnabled = parcel.readInt() != 0;
            boolean isCloseButtonEnabled = parcel.readInt() != 0;
            // The first int is the presence marker: 0 gives null and reads nothing more; otherwise
            // a second int holds the value, with non-zero meaning true.
            Boolean isDarkTheme = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean isVibrationEnabled = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean isSoundEnabled = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            return new CongratulationsConfig(title, description, buttonText, styleResId, featuresList,
                    isConfettiEnabled, isCloseButtonEnabled, isDarkTheme, isVibrationEnabled, isSoundEnabled);
        }

        @Override
        public final CongratulationsConfig[] newArray(int size) {
            return new CongratulationsConfig[size];
        }
    }
}
