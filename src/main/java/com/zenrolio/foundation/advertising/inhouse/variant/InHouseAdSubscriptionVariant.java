/*
 * Builds a themed remove-ads banner and reports when it is shown and clicked. createView inflates
 * the layout under a ContextThemeWrapper. onClick forwards to the InHouseConfiguration's
 * subscription handler when one is set and logs a click event, and onShow only logs a display
 * event. No settings object is passed to the superclass.
 */
package com.zenrolio.foundation.advertising.inhouse.variant;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.zenrolio.foundation.advertising.inhouse.InHouseEvents;
import com.zenrolio.foundation.advertising.inhouse.R;

import gg.AdServices;

import rd.InHouseConfiguration;

public class InHouseAdSubscriptionVariant extends InHouseAdVariant {
    private final InHouseConfiguration inHouseConfiguration;

    public InHouseAdSubscriptionVariant(Context context, InHouseConfiguration inHouseConfiguration) {
        super((Activity) context, null);
        this.inHouseConfiguration = inHouseConfiguration;
    }

    /**
     * A non-zero subscription banner style from the configuration overrides the default
     * InHouseSubscriptionBannerStyle theme. Each call returns a new wrapper around the activity.
     */
    private Context getContext() {
        int theme;
        if (inHouseConfiguration.getSubscriptionBannerStyle() != 0) {
            theme = inHouseConfiguration.getSubscriptionBannerStyle();
        } else {
            theme = R.style.InHouseSubscriptionBannerStyle;
        }
        return new ContextThemeWrapper(activity, theme);
    }

    public View createView(ViewGroup adsFrame, View.OnClickListener clickListener) {
        final View view = LayoutInflater.from(getContext())
                .inflate(R.layout.in_house_subscription_layout, adsFrame, false);
        view.findViewById(R.id.in_house_remove_ads_button).setOnClickListener(clickListener);
        // The remove-ads button and the click container share one listener, so a tap on either
        // reaches the same handler.
        view.findViewById(R.id.click_container).setOnClickListener(clickListener);

        // Hide icon if text is more than two lines
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the check runs only on the first layout
                // pass, when the text's line count is known.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                TextView textView = view.findViewById(R.id.text);
                // If the text takes more than two lines, the icon is set to GONE so its space goes
                // to the text.
                if (textView.getLineCount() > 2) {
                    view.findViewById(R.id.in_house_icon).setVisibility(View.GONE);
                }
            }
        });

        return view;
    }

    public void onClick() {
        if (inHouseConfiguration != null) {
            inHouseConfiguration.onSubscriptionBannerClick();
        }

        AdServices.getInstance().getEventLogger().log(InHouseEvents.createSubscribeClickEvent());
    }

    public void onShow() {
        AdServices.getInstance().getEventLogger().log(InHouseEvents.createSubscribeDisplayEvent());
    }
}
