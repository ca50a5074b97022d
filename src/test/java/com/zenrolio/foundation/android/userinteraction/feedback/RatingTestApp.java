/*
 * Supplies BaseApplication with a purchase configuration of empty lists and no analytics modules,
 * so tests run without products or tracking modules.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.R;

import java.util.Collections;
import java.util.List;

import feedback.FeedbackConfigProvider;
import unnamed.Analytics;
import unnamed.PurchaseConfiguration;

/**
 * Test application that provides the feedback config, as the app's application does.
 */
public class RatingTestApp extends BaseApplication implements FeedbackConfigProvider {
    @Override
    public FeedbackConfig getConfig() {
        // Builds a new config on each call with one issue stage, the same as
        // FeedbackActivityTest.config().
        FeedbackConfig.Builder builder = new FeedbackConfig.Builder();
        builder.setAppEmail("support@app.example");
        builder.addIssueStage(R.string.redist_feedback_complicated_to_use);
        return builder.build();
    }

    @Override
    public PurchaseConfiguration createConfiguration() {
        return new PurchaseConfiguration(Collections.emptyList(), Collections.emptyList(), null);
    }

    @Override
    public List<Analytics> createModules() {
        return Collections.emptyList();
    }
}
