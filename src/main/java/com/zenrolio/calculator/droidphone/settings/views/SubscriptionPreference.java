package com.zenrolio.calculator.droidphone.settings.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.zenrolio.calculator.droidphone.R;

import app.clicklisteners.MultiClickListener;

/**
 * Preference view displayed in the settings screen for subscribing to the app.
 * A click listener is attached to the subscription banner in this view.
 */
public class SubscriptionPreference extends Preference {

    public SubscriptionPreference(final Context context) {
        super(context);
    }

    public SubscriptionPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SubscriptionPreference(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The row is made non-clickable. The banner listener is set on every bind, replacing any
        // earlier one on a reused view. The layout must contain subscription_banner.
        holder.itemView.setClickable(false);
        holder.findViewById(R.id.subscription_banner).setOnClickListener(new MultiClickListener(this, 1));
    }

}
