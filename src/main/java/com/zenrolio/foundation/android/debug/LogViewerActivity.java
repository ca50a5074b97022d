/*
 * Shows the session log as one selectable text inside a scroll view. getIntent only builds the
 * launch intent. onCreate fills the text view from FormattingLogSink.sessionLog() when the screen
 * is created, and nothing else in this class updates it.
 */
package com.zenrolio.foundation.android.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenrolio.foundation.android.LocalizedActivity;

import unnamed.FormattingLogSink;

/**
 * Shows the lines logged in this session, oldest first.
 */
public class LogViewerActivity extends LocalizedActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, LogViewerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Selectable text lets the user copy lines out of the log.
        text.setTextIsSelectable(true);
        text.setText(FormattingLogSink.sessionLog());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
