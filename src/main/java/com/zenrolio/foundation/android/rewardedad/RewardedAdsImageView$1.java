/*
 * Lifecycle observer for an AdImageView: its a callback either hides the image once in PLAYGROUND
 * mode or refreshes it, and the other callbacks hand off to c_2.
 */
package com.zenrolio.foundation.android.rewardedad;

import android.view.View;

import androidx.lifecycle.c_2;
import androidx.lifecycle.q;

class RewardedAdsImageView$1 implements androidx.lifecycle.d_2 {

    ImageViewConfig config;
    AdImageView imageView;

    public void a(q owner) {
        // The flag is cleared before hiding, so the next a call refreshes the image instead of
        // hiding it again.
        if (config.mode == AdsMode.PLAYGROUND && imageView.hideOnNextResume) {
            imageView.hideOnNextResume = false;
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.refresh();
        }
    }

    public void b(q owner) {
        c_2.a(this, owner);
    }

    public void c(q owner) {
        c_2.c(this, owner);
    }

    public void d(q owner) {
        c_2.f(this, owner);
    }

    public void e(q owner) {
        c_2.b(this, owner);
    }

    public void onStart(q owner) {
        c_2.e(this, owner);
    }

}
