/*
 * Registers four entries in the rating category of the debug menu when create is called. They show
 * the rating dialog directly, inspect rating state, make the next request due, and reset state.
 * Each entry pairs a title and summary with a new handler object. create returns oz3.a, and
 * dependencies reports Dependencies.NONE.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.content.Context;

import com.zenrolio.foundation.android.debug.DebugMenu;

import java.util.List;

import unnamed.ComponentFactory2;
import unnamed.Dependencies;
import unnamed.RatingDebugPanel;
import unnamed.RatingDueDebugPanel;
import unnamed.RatingResetDebugPanel;
import unnamed.RatingReviewScreenLauncher;
import unnamed.oz3;

public final class RatingDebugMenuInitializer implements ComponentFactory2 {
    @Override
    public Object create(Context context) {
        DebugMenu.Category category = DebugMenu.RATING_CATEGORY;
        String title = "Show rating dialog";
        String summary = "Ignores the algorithm";
        // Each handler is created fresh and passed to DebugMenu.addItem with the title and summary
        // values current at that call.
        RatingReviewScreenLauncher showDialog = new RatingReviewScreenLauncher();
        DebugMenu.addItem(category, title, summary, showDialog);
        title = "Rating state";
        summary = "What the algorithm sees, and whether the dialog is due right now";
        RatingDebugPanel showState = new RatingDebugPanel();
        DebugMenu.addItem(category, title, summary, showState);
        title = "Make next rating request due";
        summary = "Skip the sessions and days the next attempt is still waiting for";
        RatingDueDebugPanel makeDue = new RatingDueDebugPanel();
        DebugMenu.addItem(category, title, summary, makeDue);
        title = "Reset rating state";
        summary = "Forget every shown dialog, attempt and rating";
        RatingResetDebugPanel resetState = new RatingResetDebugPanel();
        DebugMenu.addItem(category, title, summary, resetState);
        return oz3.a;
    }

    @Override
    public List<Class<? extends ComponentFactory2<?>>> dependencies() {
        return Dependencies.NONE;
    }
}
