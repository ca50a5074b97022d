/*
 * Shows a preference row with a right-hand arrow, a fixed minimum height and themed title and
 * summary text, and dims the row when it is not enabled. setEnabled keeps heightMode in step with
 * the enabled state. onBindViewHolder reads heightMode to choose full opacity or 0.4 for the
 * arrow, title and summary. Taps run no click behaviour of this class's own, since onClick is
 * empty.
 */
package com.zenrolio.calculator.droidphone.settings.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.zenrolio.calculator.droidphone.R;

/**
 * Preference view used in the settings screen that has a minimal height whether or not it has a summary and
 * draws an arrow for the right widget.
 */
public class FixedHeightArrowPreference extends Preference {
    private static final int ENABLED = 1;
    private static final int DISABLED = 3;

    /**
     * Only the one- and two-argument constructors and setEnabled set this. The other constructors leave it at 0
     * until setEnabled runs.
     */
    public int heightMode;

    public FixedHeightArrowPreference(final Context context) {
        super(context);
        // Only this constructor sets the arrow widget layout in code; the others use whatever
        // widget layout the attributes or style supply.
        setWidgetLayoutResource(R.layout.settings_arrow_widget);
        heightMode = isEnabled() ? ENABLED : DISABLED;
    }

    public FixedHeightArrowPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        heightMode = isEnabled() ? ENABLED : DISABLED;
    }

    public FixedHeightArrowPreference(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public FixedHeightArrowPreference(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // This is recomputed after super.setEnabled returns, so it reflects the state that call leaves
        // behind.
        heightMode = isEnabled() ? ENABLED : DISABLED;
    }

    @Override
    public final void onBindViewHolder(@NonNull final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        holder.setDividerAllowedAbove(true);
        holder.setDividerAllowedBelow(true);

        // The arrow view is null-checked because it exists only when the inflated widget layout
        // contains it.
        View arrowHolder = holder.findViewById(R.id.arrow);
        if (arrowHolder != null) {
            // Any mode other than ENABLED dims the arrow. A row built with the three- or
            // four-argument constructor therefore shows at 0.4 until setEnabled runs.
            arrowHolder.setAlpha(heightMode != ENABLED ? 0.4f : 1f);
        }
        Context ctx = getContext();
        Resources resources = ctx.getResources();

        // The multi-line height is used whether or not a summary is set, which gives every row of
        // this type the same minimum height.
        int height = resources.getDimensionPixelSize(R.dimen.preference_multi_line_height);

        holder.findViewById(R.id.icon_frame).setVisibility(View.GONE);
        holder.itemView.setMinimumHeight(height);

        float titleSize = resources.getDimension(R.dimen.preferences_title_text_size);
        TextView titleView = (TextView) holder.findViewById(android.R.id.title);
        // getDimension already returns pixels, so the size is applied in pixel units to avoid
        // scaling it a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        TypedValue titleColor = new TypedValue();
        ctx.getTheme().resolveAttribute(R.attr.materialText, titleColor, true);
        titleView.setTextColor(titleColor.data);
        titleView.setAlpha(heightMode != ENABLED ? 0.4f : 1f);

        float summarySize = resources.getDimension(R.dimen.preferences_summary_text_size);
        TextView summaryView = (TextView) holder.findViewById(android.R.id.summary);
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, summarySize);
        TypedValue summaryColor = new TypedValue();
        ctx.getTheme().resolveAttribute(R.attr.materialSummaryText, summaryColor, true);
        summaryView.setTextColor(summaryColor.data);
        summaryView.setAlpha(heightMode == ENABLED ? 1f : 0.4f);
        ((ViewGroup) summaryView.getParent()).setPadding(0, 0, 0, 0);
    }

    /**
     * Because the body is empty, the superclass onClick never runs for this row.
     */
    @Override
    public final void onClick() {
    }

}
