// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, not served here): only the members the app calls.
// There is no consent server: a consent information update completes on the main thread with no form required.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation.Local();
        }
        return consentInformation;
    }
}
