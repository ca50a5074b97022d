// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): only the members the app calls.
// Not an SDK class: the full-screen stand-in ads (interstitial, app-open, rewarded) show through it. The ad is a plain
// full-screen dialog; showing it tells the callback onAdShowedFullScreenContent/onAdImpression, closing it (back or a
// tap) onAdDismissedFullScreenContent. An ad shows once; a second show fails as the SDK's does. The SDK's ad is a page
// of its own in front of the app, so no other ad opens over the activity while one of these covers it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

public class FullScreenPlaceholder {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;
    private static Dialog onScreen;

    public FullScreenPlaceholder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return ResponseInfo.placeholder();
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    protected void show(Activity activity, Runnable beforeDismiss) {
        if (shown || activity == null || activity.isFinishing() || onScreen != null && onScreen.isShowing() && onScreen.getOwnerActivity() == activity) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 0,
                        shown ? "The ad has already been shown." : "No activity to show the ad.", "com.google.android.gms.ads"));
            }
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View content = new View(activity);
        content.setBackgroundColor(Color.DKGRAY);
        content.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(content);
        dialog.setOwnerActivity(activity);
        dialog.setOnDismissListener(d -> {
            if (beforeDismiss != null) {
                beforeDismiss.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        onScreen = dialog;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
    }
}
