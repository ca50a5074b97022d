// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, not served here): only the members the app calls.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
