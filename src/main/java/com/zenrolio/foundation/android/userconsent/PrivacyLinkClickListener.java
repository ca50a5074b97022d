/*
 * When its view is clicked, opens the privacy information's URL with an ACTION_VIEW intent started
 * from the consent activity. The URL string is parsed only at click time, so the information
 * passed in must carry a non-null url.
 */
package com.zenrolio.foundation.android.userconsent;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class PrivacyLinkClickListener implements View.OnClickListener {

    public final ConsentActivity activity;

    public final ConsentInformation information;

    public PrivacyLinkClickListener(ConsentActivity activity, ConsentInformation information) {
        this.activity = activity;
        this.information = information;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ContextCompat.startActivity(this.activity, new Intent("android.intent.action.VIEW", Uri.parse(this.information.url)), null);
    }
}
