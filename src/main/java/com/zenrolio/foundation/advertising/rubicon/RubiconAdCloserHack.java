/*
 * Watches every activity in the app so the back key can close the SDK's browser and interstitial
 * screens. On each start of either activity, the decor view is searched depth-first for the first
 * WebView, and a key listener is set on it. In the browser case the listener finishes the
 * activity; in the interstitial case it only marks the intent. onActivityDestroyed reads that mark
 * later, so the dismiss broadcast goes out only for interstitials closed after a back press.
 */
package com.zenrolio.foundation.advertising.rubicon;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zenrolio.foundation.android.advertising.b.a.a_2;
import com.zenrolio.foundation.android.c_2;
import com.zenrolio.foundation.g.b.f;
import com.zenrolio.foundation.g.b.h;
import com.syrodex.sdk.BaseBroadcastReceiver;
import com.syrodex.sdk.HTMLBrowserView;
import com.syrodex.sdk.RFMActivity;

import d.b_2;

/**
 * This class contains a hack for closing Rubicon interstitials and in-app-browsers when a user presses the back button.
 * <p/>
 * This hack is a simple listener for the Activity lifecycle that gets the WebView in an interesting activity, and
 * places a key listener on back pressed. If the interesting activity is an interstitial (RFMActivity), a small
 * indicating flag is set on the intent; when that activity is destroyed, a dismiss message is sent to the RFM
 * broadcast receiver. For the in-app-browser, the key listener simply finishes the activity.
 */
public class RubiconAdCloserHack {
    private static final f log = h.b("RubiconAdCloserHack");

    public static void register() {
        // Skipped when a_2.a returns true for this class, and below API 14, where Application has
        // no activity lifecycle callbacks.
        if (a_2.a(RubiconAdCloserHack.class) || Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return;
        }

        // Each call that passes the check registers a new ActivityWatcher instance.
        c_2.h().registerActivityLifecycleCallbacks(new ActivityWatcher());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
        /**
         * The only state passed from the key listener to onActivityDestroyed; it lives on the
         * intent, which outlives the listener.
         */
        private static final String BACK_PRESSED_EXTRA = "back_button_pressed";

        @Override
        public void onActivityStarted(final Activity activity) {
            // Exact class comparison, so subclasses are not matched. Running on every start
            // re-attaches the listener, replacing any earlier one on that WebView.
            if (activity.getClass() == HTMLBrowserView.class) {
                hackBackOnBrowserActivity(activity);

            } else if (activity.getClass() == RFMActivity.class) {
                hackBackOnInterstitialActivity(activity);
            }
        }

        private void hackBackOnBrowserActivity(final Activity activity) {
            hackBackOnActivityWebView(activity, new b_2<View>() {
                @Override
                public void Invoke(final View view) {
                    // Finishing is posted to the view's queue so it runs after the key dispatch in
                    // progress has returned.
                    view.post(new d.a_2() {
                        @Override
                        public void Invoke() {
                            try {
                                ((HTMLBrowserView) activity).finish();

                            } catch (Exception e) {
                                log.a("Failed in closing ad view", e);
                            }
                        }
                    });
                }
            });
        }

        private void hackBackOnInterstitialActivity(final Activity activity) {
            hackBackOnActivityWebView(activity, new b_2<View>() {
                @Override
                public void Invoke(View view) {
                    // Only marks the intent; the activity closes through normal back handling
                    // because onKey returns false.
                    activity.getIntent().putExtra(BACK_PRESSED_EXTRA, true);
                }
            });
        }

        private void hackBackOnActivityWebView(Activity activity, final b_2<View> action) {
            View decor = activity.getWindow().peekDecorView();
            // peekDecorView does not create the decor, so if none exists yet nothing is hooked for
            // this start.
            if (decor == null) {
                return;
            }

            final View webView = findWebView(decor);
            if (webView != null) {
                webView.setOnKeyListener(new View.OnKeyListener() {
                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                        // Only the key code is checked, so the action runs for both the down and
                        // up event of one press. Returning false lets normal back handling
                        // continue.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            action.Invoke(webView);
                        }
                        return false;
                    }
                });
            }
        }

        /**
         * Depth-first in child index order; returns the root itself if it is a WebView and null if
         * the tree holds none.
         */
        private static View findWebView(View root) {
            if (root instanceof WebView) {
                return root;
            }

            if (root instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) root;
                for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                    View child = findWebView(viewGroup.getChildAt(i));
                    if (child != null) {
                        return child;
                    }
                }
            }

            return null;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity.getClass() != RFMActivity.class) {
                return;
            }

            // Errors from reading the intent or broadcasting are logged, not propagated out of the
            // lifecycle callback.
            try {
                Intent intent = activity.getIntent();
                if (intent.getBooleanExtra(BACK_PRESSED_EXTRA, false)) {
                    // Falls back to -1 when the intent has no broadcastid extra; the value is
                    // passed unchanged.
                    long broadcastId = intent.getLongExtra("broadcastid", -1);
                    BaseBroadcastReceiver.broadcastAction(c_2.h(), broadcastId, "on_mediator_did_dismiss_interstitial_ad");
                }

            } catch (Exception e) {
                log.a("Failed to send close message.", e);
            }
        }
    }
}
