/*
 * Binds a switch preference row whose minimum height depends on whether a summary is shown: an
 * empty summary gets the single-line height, and any other summary gets the multi-line one.
 * Binding also hides the icon frame, applies the theme's title and summary colours and pixel text
 * sizes, and clears the padding around the text block.
 */
package com.zenrolio.calculator.droidphone.settings.views;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

import com.zenrolio.calculator.droidphone.R;

/**
 * Modified switch-preference that has a dynamic height depending on whether the preference has a summary or not.
 */
public class FixedHeightSwitchPreferenceCompat extends SwitchPreferenceCompat {

    public FixedHeightSwitchPreferenceCompat(final Context context) {
        super(context);
    }

    public FixedHeightSwitchPreferenceCompat(final Context context, final AttributeSet attrs,
                                             final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FixedHeightSwitchPreferenceCompat(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        holder.setDividerAllowedAbove(true);
        holder.setDividerAllowedBelow(true);

        // The summary is read after the superclass bind, so it holds the text actually set on the
        // view.
        TextView summaryView = (TextView) holder.findViewById(android.R.id.summary);

        final CharSequence summary = summaryView.getText();
        Context ctx = getContext();
        Resources resources = ctx.getResources();
        // For example, a null or empty summary gives preference_height, while a summary such as
        // "On" gives preference_multi_line_height.
        final int height = resources.getDimensionPixelSize(TextUtils.isEmpty(summary) ? R.dimen.preference_height : R.dimen.preference_multi_line_height);

        holder.findViewById(R.id.icon_frame).setVisibility(View.GONE);
        holder.itemView.setMinimumHeight(height);
        // Width fills the parent and height wraps the content, so the minimum height set above
        // acts as a floor rather than a fixed size.
        holder.itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        float titleSize = resources.getDimension(R.dimen.preferences_title_text_size);
        TextView titleView = (TextView) holder.findViewById(android.R.id.title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        TypedValue titleColor = new TypedValue();
        // The resolved data is used directly as a colour, which requires the theme attribute to
        // hold a colour value.
        ctx.getTheme().resolveAttribute(R.attr.materialText, titleColor, true);
        titleView.setTextColor(titleColor.data);

        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.preferences_summary_text_size));
        TypedValue summaryColor = new TypedValue();
        ctx.getTheme().resolveAttribute(R.attr.materialSummaryText, summaryColor, true);
        summaryView.setTextColor(summaryColor.data);
        ((ViewGroup) summaryView.getParent()).setPadding(0, 0, 0, 0);
    }

}
