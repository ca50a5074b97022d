// Stand-in for Play Integrity's IntegrityTokenResponse; the stand-in manager never issues one.
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}
