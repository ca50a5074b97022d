/*
 * Receives lifecycle callbacks through d_2, each with an owner r; the create, start, stop and
 * destroy callbacks each pass this object and that owner on to a different static method of c.
 */
package com.zenrolio.foundation.android.advertising.integration;

import e.r.c;
import e.r.d_2;
import e.r.r;

    public class NativeAdController$1 implements d_2 {
        @Override
        public void onCreate(r owner) {
            c.a(this, owner);
        }

        @Override
        public void onStart(r owner) {
            c.e(this, owner);
        }

        @Override
        public void onResume(r owner) {
            throw null;
        }

        @Override
        public void onPause(r owner) {
            throw null;
        }

        @Override
        public void onStop(r owner) {
            c.f(this, owner);
        }

        @Override
        public void onDestroy(r owner) {
            c.b(this, owner);
        }
    }
