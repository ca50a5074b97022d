/*
 * Holds the settings for the promote-themes screen in final fields, as a Parcelable that can
 * travel in Intent extras or a saved-state Bundle. Most constructors are shorthands that forward
 * to the masked constructor. Its mask bits pick defaults for trailing options, and it then calls
 * the full constructor, which assigns every field. writeToParcel and ConfigCreator must keep the
 * same field order, because the parcel carries no field names.
 */
package com.zenrolio.foundation.android.userinteraction.themes;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenrolio.foundation.android.FoundationApplication;

import flags.ConfigFlags;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromoteThemesConfig implements Parcelable {

    /**
     * Static CREATOR field that the Android Parcel framework looks up to rebuild instances.
     */
    public static final Parcelable.Creator<PromoteThemesConfig> CREATOR = new ConfigCreator();
    /**
     * Style resource that PromoteThemesScreen applies through setTheme; mask bit 1 replaces it
     * with R.style.Theme_PromoteThemes_Window.
     */
    public final int themeRes;
    /**
     * Drawable resource shown in the screen's image view; it has no default and is always taken as
     * passed.
     */
    public final int imageRes;
    /**
     * May be null; writeToParcel records whether it is present with a leading 0 or 1 int.
     */
    public final ThemesActivity.ChangeTheme.Input changeThemeInput;
    /**
     * Mask bit 8 replaces it with ThemesActivity.class; it is parcelled with writeSerializable,
     * which works because Class is Serializable.
     */
    public final Class<? extends Activity> themesActivityClass;
    public final boolean showDismissButton;
    public final boolean showDismissPrompt;
    public final boolean showTitle;
    public final boolean showPreviews;
    /**
     * Mask bit 0x100 replaces it with 10, even though the shorthand constructors pass 0.
     */
    public final int previewCount;
    public final boolean isLightStatusBar;
    public final boolean isLightNavigationBar;

    public PromoteThemesConfig(int themeRes, int imageRes, ThemesActivity.ChangeTheme.Input changeThemeInput, Class<? extends Activity> themesActivityClass, boolean showDismissPrompt) {
        // Mask 2000 sets bits 0x10, 0x40, 0x80, 0x100, 0x200 and 0x400. So showDismissButton,
        // showTitle, showPreviews and both bar flags become false, and previewCount becomes 10
        // despite the 0 passed here.
        this(themeRes, imageRes, changeThemeInput, themesActivityClass, false, showDismissPrompt, false, false, 0, false, false, 2000, null);
    }

    public PromoteThemesConfig(int themeRes, int imageRes, ThemesActivity.ChangeTheme.Input changeThemeInput, Class<? extends Activity> themesActivityClass, boolean showDismissButton, boolean showDismissPrompt) {
        // Mask 1984 is 2000 without 0x10, so showDismissButton now comes from the argument; each
        // following shorthand clears one more bit in the same way.
        this(themeRes, imageRes, changeThemeInput, themesActivityClass, showDismissButton, showDismissPrompt, false, false, 0, false, false, 1984, null);
    }

    public PromoteThemesConfig(int themeRes, int imageRes, ThemesActivity.ChangeTheme.Input changeThemeInput, Class<? extends Activity> themesActivityClass, boolean showDismissButton, boolean showDismissPrompt, boolean showTitle) {
        this(themeRes, imageRes, changeThemeInput, themesActivityClass, showDismissButton, showDismissPrompt, showTitle, false, 0, false, false, 1920, null);
    }

    public PromoteThemesConfig(int themeRes, int imageRes, ThemesActivity.ChangeTheme.Input changeThemeInput, Class<? extends Activity> themesActivityClass, boolean showDismissButton, boolean showDismissPrompt, boolean showTitle, boolean showPreviews) {
        this(themeRes, imageRes, changeThemeInput, themesActivityClass, showDismissButton, showDismissPrompt, showTitle, showPreviews, 0, false, false, 1792, null);
    }

    public PromoteThemesConfig(int themeRes, int imageRes, ThemesActivity.ChangeTheme.Input changeThemeInput, Class<? extends Activity> themesActivityClass, boolean showDismissButton, boolean showDismissPrompt, boolean showTitle, boolean showPreviews, int previewCount) {
        // Mask 1536 leaves only the two bar bits (0x200 and 0x400), so previewCount is taken as
        // passed.
        this(themeRes, imageRes, changeThemeInput, themesActivityClass, showDismissButton, showDismissPrompt, showTitle, showPreviews, previewCount, false, false, 1536, null);
    }

    public PromoteThemesConfig(int themeRes, int imageRes, ThemesActivity.ChangeTheme.Input changeThemeInput, Class<? extends Activity> themesActivityClass, boolean showDismissButton, boolean showDismissPrompt, boolean showTitle, boolean showPreviews, int previewCount, boolean isLightStatusBar) {
        // Mask 1024 defaults only isLightNavigationBar to false.
        this(themeRes, imageRes, changeThemeInput, themesActivityClass, showDismissButton, showDismissPrompt, showTitle, showPreviews, previewCount, isLightStatusBar, false, 1024, null);
    }

    public PromoteThemesConfig(int themeRes, int imageRes, ThemesActivity.ChangeTheme.Input changeThemeInput, Class<? extends Activity> themesActivityClass, boolean showDismissButton, boolean showDismissPrompt, boolean showTitle, boolean showPreviews, int previewCount, boolean isLightStatusBar, boolean isLightNavigationBar) {
        this.themeRes = themeRes;
        this.imageRes = imageRes;
        this.changeThemeInput = changeThemeInput;
        this.themesActivityClass = themesActivityClass;
        this.showDismissButton = showDismissButton;
        this.showDismissPrompt = showDismissPrompt;
        this.showTitle = showTitle;
        this.showPreviews = showPreviews;
        this.previewCount = previewCount;
        this.isLightStatusBar = isLightStatusBar;
        this.isLightNavigationBar = isLightNavigationBar;
        // Throws if FoundationApplication has no instance or its userExperienceSettings is null,
        // so every constructor path, including createFromParcel, needs the application set up
        // first.
        Intrinsics.checkNotNullExpressionValue(FoundationApplication.getInstance().userExperienceSettings,
                "getUserExperienceSettings(...)");
        new ConfigFlags(null, showDismissButton, showDismissPrompt, 1, null);
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public PromoteThemesConfig(int themeRes, int imageRes, ThemesActivity.ChangeTheme.Input changeThemeInput, Class<? extends Activity> themesActivityClass, boolean showDismissButton, boolean showDismissPrompt, boolean showTitle, boolean showPreviews, int previewCount, boolean isLightStatusBar, boolean isLightNavigationBar, int mask, DefaultConstructorMarker marker) {
        // Only bits 1, 8, 0x10, 0x40, 0x80, 0x100, 0x200 and 0x400 are checked, so imageRes,
        // changeThemeInput and showDismissPrompt never get defaults; the marker argument is
        // ignored.
        this((mask & 1) != 0 ? R.style.Theme_PromoteThemes_Window : themeRes, imageRes, changeThemeInput,
                (mask & 8) != 0 ? ThemesActivity.class : themesActivityClass, (mask & 0x10) != 0 ? false : showDismissButton, showDismissPrompt,
                (mask & 0x40) != 0 ? false : showTitle, (mask & 0x80) != 0 ? false : showPreviews, (mask & 0x100) != 0 ? 10 : previewCount,
                (mask & 0x200) != 0 ? false : isLightStatusBar, (mask & 0x400) != 0 ? false : isLightNavigationBar);
    }

    public PromoteThemesConfig(int themeRes, int imageRes, ThemesActivity.ChangeTheme.Input changeThemeInput, boolean showDismissPrompt) {
        // Mask 2008 is 2000 plus 8, so the null passed for themesActivityClass becomes
        // ThemesActivity.class.
        this(themeRes, imageRes, changeThemeInput, null, false, showDismissPrompt, false, false, 0, false, false, 2008, null);
    }

    public PromoteThemesConfig(int imageRes, ThemesActivity.ChangeTheme.Input changeThemeInput, boolean showDismissPrompt) {
        // Mask 2009 adds bit 1 as well, which replaces the 0 themeRes with
        // R.style.Theme_PromoteThemes_Window.
        this(0, imageRes, changeThemeInput, null, false, showDismissPrompt, false, false, 0, false, false, 2009, null);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Fields are written in declaration order with booleans as 0/1 ints, and createFromParcel
        // reads them back in exactly this sequence.
        out.writeInt(themeRes);
        out.writeInt(imageRes);
        if (changeThemeInput == null) {
            // The 0 marker alone stands for null, and the reader then skips Input.CREATOR.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            changeThemeInput.writeToParcel(out, flags);
        }
        out.writeSerializable(themesActivityClass);
        out.writeInt(showDismissButton ? 1 : 0);
        out.writeInt(showDismissPrompt ? 1 : 0);
        out.writeInt(showTitle ? 1 : 0);
        out.writeInt(showPreviews ? 1 : 0);
        out.writeInt(previewCount);
        out.writeInt(isLightStatusBar ? 1 : 0);
        out.writeInt(isLightNavigationBar ? 1 : 0);
    }

    public static final class ConfigCreator implements Parcelable.Creator<PromoteThemesConfig> {

        @Override
        public final PromoteThemesConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so each read matches the write order.
            // Because this calls the full constructor, no mask defaults are reapplied, and a null
            // class read back stays null.
            return new PromoteThemesConfig(parcel.readInt(), parcel.readInt(),
                    (ThemesActivity.ChangeTheme.Input) (parcel.readInt() == 0 ? null : ThemesActivity.ChangeTheme.Input.CREATOR.createFromParcel(parcel)),
                    (Class) parcel.readSerializable(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0
            );
        }

        @Override
        public final PromoteThemesConfig[] newArray(int size) {
            return new PromoteThemesConfig[size];
        }
    }
}
