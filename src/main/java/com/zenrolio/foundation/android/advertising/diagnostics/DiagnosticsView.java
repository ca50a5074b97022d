/*
 * Shows ad diagnostics as an on-screen overlay of four text rows (current ad, search, provider
 * status and sequencer) above a running timer. It implements the same callback interface as
 * AdDiagnosticsLogger, but each callback rewrites a row and brings the view to the front instead
 * of logging. Clicking the overlay hides it.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.time2.MonotonicClock;
import ui.TimerView;

import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;

@SuppressLint({ "SetTextI18n" })
public final class DiagnosticsView extends LinearLayout implements IAdDiagnostics {

    // Field initializers add these rows in declaration order before the constructor body runs, so
    // the timer added later sits last, below the sequencer row.
    public final TextView currentView = createTextView();

    public final TextView searchView = createTextView();

    public final TextView statusView = createTextView();

    public final TextView sequencerView = createTextView();

    public static String formatProvider(String provider, String id) {
        return provider + (id == null ? "" : " (" + id + ")");
    }

    public DiagnosticsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // A weight sum of 4.4 equals four rows of weight 1 plus the timer's 0.4, so the timer gets
        // 0.4/4.4 of the height, about 9 percent.
        setWeightSum(4.4f);
        final var timerView = new TimerView(context);
        addView(timerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.4f));
        // Resetting the count and elapsed time before start makes the timer count from the current
        // monotonic time.
        timerView.tickCount = 0;
        timerView.startTime = MonotonicClock.now();
        timerView.elapsed = 0L;
        timerView.start();

        setOnClickListener(new DiagnosticsClickListener(this, 0));
    }

    public TextView createTextView() {
        // The value 3 is scaled by display density, and setTextSize reads the result as sp, so a
        // density of 2 gives 6.
        final float textSize = 3 * getContext().getResources().getDisplayMetrics().density;
        var textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xFF000000);
        textView.setTextSize(textSize);
        addView(textView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 1));
        return textView;
    }

    @Override
    public void beginPreparingAd(AdType adType) {
        // A new attempt clears the search and status rows; the current row keeps the last
        // displayed ad.
        searchView.setText("");
        statusView.setText("");
        searchView.setVisibility(VISIBLE);
        statusView.setVisibility(VISIBLE);
        bringToFront();
    }

    @Override
    public void setCurrentlyDisplayingAd(AdType adType, String request, String name) {
        currentView.setText("current:   " + formatProvider(request, name));
        searchView.setText("");
        statusView.setText("");
        searchView.setVisibility(VISIBLE);
        statusView.setVisibility(VISIBLE);
        bringToFront();
    }

    @Override
    public void setAdProviderStatus(AdType adType, String request, String id, String state) {
        statusView.setText("message:   " + state + " - " + formatProvider(request, id));
        bringToFront();
    }

    @Override
    public void setAdProviderFailedStatus(AdType adType, String request, String state) {
        statusView.setText("failure:   " + state + " - " + request);
        bringToFront();
    }

    @Override
    public void setAdSearchStatus(AdType adType, String request, String state) {
        // For example, request "req" with state "found" shows "search:    [ -- req:found -- ]".
        final StringBuilder stringBuilder = new StringBuilder("search:    [ -- ");
        if (request != null) {
            stringBuilder.append(request);
            stringBuilder.append(':');
        }
        stringBuilder.append(state);
        stringBuilder.append(" -- ]");
        searchView.setText(stringBuilder.toString());
        bringToFront();
    }


    @Override
    public void setAdSequencerStatus(AdType adType, String state) {
        sequencerView.setText("sequencer: " + state);
        bringToFront();
    }
}
