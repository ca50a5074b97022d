/*
 * Singleton aspect that watches URI resolution for AdDiagnostics. When tracking is off, the advice
 * returns the result of d() on the join point unchanged. When tracking is on, it returns the same
 * value, but if d() throws, it reports the first argument as the failing URI string and rethrows
 * the original exception.
 */
package com.zenrolio.foundation.android.advertising.diagnostics.aspects;

import com.zenrolio.foundation.android.advertising.diagnostics.AdDiagnostics;

import j.a.a.b_2;
import j.a.a.c_2;

import java.net.URI;

public class URIAspect {

    // Singleton instance used by the woven code.
    public static URIAspect ajc$perSingletonInstance = null;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            // A failure while creating the instance is kept here so aspectOf can attach it as the
            // cause.
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new URIAspect();
    }

    public static URIAspect aspectOf() {
        URIAspect instance = ajc$perSingletonInstance;
        if (instance == null) {
            throw new b_2("com.zenrolio.foundation.android.advertising.diagnostics.aspects.URIAspect",
                    ajc$initFailureCause);
        }

        return instance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public void pointcutURIResolve() {
    }

    public URI adviceURIResolve(c_2 thisJoinPoint) {
        if (!AdDiagnostics.isUriResolveTrackingEnabled()) {
            return (URI) thisJoinPoint.d();
        }

        URI result;

        try {
            result = (URI) thisJoinPoint.d();
            return result;
        } catch (Exception e) {
            try {
                String uri = (String) thisJoinPoint.b()[0];
                AdDiagnostics.onUriResolveFailed(uri, e);
            } catch (Exception ex) {
                // An error while reporting is itself reported and never replaces the original
                // exception thrown next.
                AdDiagnostics.reportException(ex);
            }

            throw e;
        }
    }
}
