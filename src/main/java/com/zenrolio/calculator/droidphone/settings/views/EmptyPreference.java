/*
 * Renders a blank spacer row in a preference list. When bound, it hides the icon frame, fills the
 * row with the theme's category divider colour, and gives it a minimum height taken from
 * resources.
 */
package com.zenrolio.calculator.droidphone.settings.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.zenrolio.calculator.droidphone.R;

/**
 * Preference view used to insert a space between two groups of preferences in the settings screen.
 */
public class EmptyPreference extends Preference {

    public EmptyPreference(final Context context) {
        super(context);
    }

    public EmptyPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyPreference(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Dividers are allowed on both sides of the spacer, so list dividers may be drawn against
        // it.
        holder.setDividerAllowedAbove(true);
        holder.setDividerAllowedBelow(true);

        Context ctx = getContext();

        final int height = ctx.getResources().getDimensionPixelSize(R.dimen.preference_empty_space_height);

        holder.findViewById(R.id.icon_frame).setVisibility(View.GONE);

        TypedValue dividerColor = new TypedValue();
        // With resolveRefs set to true, a reference is followed to its final value, and that data
        // is then used directly as the background colour.
        ctx.getTheme().resolveAttribute(R.attr.settingsCategoryDividerColor, dividerColor, true);
        holder.itemView.setBackgroundColor(dividerColor.data);
        // This sets a minimum height only, so the row can still grow if its content needs more
        // space.
        holder.itemView.setMinimumHeight(height);
        holder.itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }
}
