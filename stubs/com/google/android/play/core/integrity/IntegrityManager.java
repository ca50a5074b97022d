// Stand-in for Play Integrity's IntegrityManager. There is no Play Store here to attest the app, so
// every token request fails; nothing can pass a check this device cannot make.
package com.google.android.play.core.integrity;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class IntegrityManager {
    private final Context context;

    IntegrityManager(Context context) {
        this.context = context;
    }

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        return Tasks.forException(new IntegrityServiceException(
                "Play Integrity is not available for " + context.getPackageName()));
    }
}
