/*
 * Binds an inflated themes layout. bind looks up its children and throws a NullPointerException
 * naming the first required one that is missing. It keeps only the two labels, four ThemePreview
 * views and the plus_themes Group. Required views are checked in a fixed order with i2 tracking
 * the current ID, while the barrier, the later spaces and two inner guidelines are fetched without
 * any check.
 */
package com.zenrolio.foundation.android.userinteraction.themes.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import binding.Binding;
import binding.BindingUtils;

import com.zenrolio.foundation.android.userinteraction.themes.R;
import com.zenrolio.foundation.android.userinteraction.themes.ThemePreview;

public final class FragmentThemesBinding implements Binding {
    /**
     * These fields mirror the classic_label, modern_dark, modern_label, modern_light, plus_dark,
     * plus_light and plus_themes views in that order, and all are non-null after bind.
     */
    @NonNull
    public final TextView classicLabel;
    @NonNull
    public final ThemePreview modernDarkPreview;
    @NonNull
    public final TextView modernLabel;
    @NonNull
    public final ThemePreview modernLightPreview;
    @NonNull
    public final ThemePreview plusDarkPreview;
    @NonNull
    public final ThemePreview plusLightPreview;
    @NonNull
    public final Group plusThemesGroup;

    /**
     * Argument order follows the lookup order in bind, not a grouping by type, so swapping two
     * ThemePreview arguments would mix up the dark and light fields without any error.
     */
    public FragmentThemesBinding(@NonNull TextView textView, @NonNull ThemePreview themePreview, @NonNull TextView textView2, @NonNull ThemePreview themePreview2, @NonNull ThemePreview themePreview3, @NonNull ThemePreview themePreview4, @NonNull Group group) {
        this.classicLabel = textView;
        this.modernDarkPreview = themePreview;
        this.modernLabel = textView2;
        this.modernLightPreview = themePreview2;
        this.plusDarkPreview = themePreview3;
        this.plusLightPreview = themePreview4;
        this.plusThemesGroup = group;
    }

    @NonNull
    public static FragmentThemesBinding bind(@NonNull View view) {
        // barrierEnd is optional: a null result stays in a local and is never checked or stored.
        Barrier barrier = (Barrier) BindingUtils.findChildView(R.id.barrierEnd, view);
        int i2 = R.id.classic_label;
        TextView textView = (TextView) BindingUtils.findChildView(i2, view);
        if (textView != null) {
            i2 = R.id.modern_dark;
            ThemePreview themePreview = (ThemePreview) BindingUtils.findChildView(i2, view);
            if (themePreview != null) {
                i2 = R.id.modern_label;
                TextView textView2 = (TextView) BindingUtils.findChildView(i2, view);
                if (textView2 != null) {
                    i2 = R.id.modern_light;
                    ThemePreview themePreview2 = (ThemePreview) BindingUtils.findChildView(i2, view);
                    if (themePreview2 != null) {
                        i2 = R.id.plus_dark;
                        ThemePreview themePreview3 = (ThemePreview) BindingUtils.findChildView(i2, view);
                        if (themePreview3 != null) {
                            i2 = R.id.plus_light;
                            ThemePreview themePreview4 = (ThemePreview) BindingUtils.findChildView(i2, view);
                            if (themePreview4 != null) {
                                i2 = R.id.plus_themes;
                                Group group = (Group) BindingUtils.findChildView(i2, view);
                                if (group != null) {
                                    // space1 and space2 are required, even though their references
                                    // are dropped after the check.
                                    i2 = R.id.space1;
                                    Space space = (Space) BindingUtils.findChildView(i2, view);
                                    if (space != null) {
                                        i2 = R.id.space2;
                                        Space space2 = (Space) BindingUtils.findChildView(i2, view);
                                        if (space2 != null) {
                                            // space3 to space5 and space_before_previews may be
                                            // absent; i2 is not updated for them, so they never
                                            // appear in the error message.
                                            Space space3 = (Space) BindingUtils.findChildView(R.id.space3, view);
                                            Space space4 = (Space) BindingUtils.findChildView(R.id.space4, view);
                                            Space space5 = (Space) BindingUtils.findChildView(R.id.space5, view);
                                            Space space6 = (Space) BindingUtils.findChildView(R.id.space_before_previews, view);
                                            // width05 and width95 are required guidelines, while
                                            // width47 and width53, fetched between them, are
                                            // optional.
                                            i2 = R.id.width05;
                                            if (((Guideline) BindingUtils.findChildView(i2, view)) != null) {
                                                Guideline guideline = (Guideline) BindingUtils.findChildView(R.id.width47, view);
                                                Guideline guideline2 = (Guideline) BindingUtils.findChildView(R.id.width53, view);
                                                i2 = R.id.width95;
                                                if (((Guideline) BindingUtils.findChildView(i2, view)) != null) {
                                                    // The root view must be a ConstraintLayout.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                    // A root of any other type throws ClassCastException
                                                    // from the cast above, after all required children
                                                    // have been found.
                                                    return new FragmentThemesBinding(textView, themePreview, textView2, themePreview2, themePreview3, themePreview4, group);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if plus_dark is missing, i2 equals R.id.plus_dark here, so the message
        // names that resource; if classic_label is also missing, it is reported instead because it
        // is checked first.
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
