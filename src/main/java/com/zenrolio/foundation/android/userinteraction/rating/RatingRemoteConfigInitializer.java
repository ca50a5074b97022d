/*
 * Wraps the given context in a config object, sets its g field to a ten-second duration and its d
 * field, then calls a() on it and returns the constant k_2.a.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.content.Context;

import com.applovin.exoplayer2.g0_2;

import hj.j_2;

import java.util.List;

import qj.d_2;

import vc.e_2;

import vi.k_2;

import wi.v_2;

public final class RatingRemoteConfigInitializer implements w1.a_2 {
    @Override
    public final List<Class<? extends w1.a_2<?>>> dependencies() {
        return v_2.c;
    }

    @Override
    public final Object create(Context context) {
        j_2.f(context, "context");
        xc.b_2 configContext = new xc.b_2(context);
        tc.a_2 config = new tc.a_2(configContext);
        qj.b_2.a_2 durationCompanion = qj.b_2.d;
        // 10 second timeout
        config.g = e_2.j(10, d_2.SECONDS);
        config.d = new g0_2(8);
        // Runs only after g and d are assigned, so a() sees both values.
        config.a();
        return k_2.a;
    }
}
