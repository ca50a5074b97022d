/*
 * Singleton aspect that reports opened URL connections to AdDiagnostics. With tracking on, it
 * takes the connection from d() and passes it, with the external form of the URL from c(), to
 * onUrlOpenConnection. It returns the connection either way.
 */
package com.zenrolio.foundation.android.advertising.diagnostics.aspects;

import com.zenrolio.foundation.android.advertising.diagnostics.AdDiagnostics;

import j.a.a.b_2;
import j.a.a.c_2;

import java.net.URL;
import java.net.URLConnection;

public class UrlAspect {

    // Singleton instance used by the woven code.
    public static UrlAspect ajc$perSingletonInstance = null;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new UrlAspect();
    }

    public static UrlAspect aspectOf() {
        UrlAspect instance = ajc$perSingletonInstance;
        // Null only when static initialization failed; the stored cause travels with the
        // exception.
        if (instance == null) {
            throw new b_2("com.zenrolio.foundation.android.advertising.diagnostics.aspects.UrlAspect",
                    ajc$initFailureCause);
        }

        return instance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public void pointcutUrlOpenConnection() {
    }

    public URLConnection adviceUrlOpenConnection(c_2 thisJoinPoint) {
        if (!AdDiagnostics.isUrlOpenConnectionTrackingEnabled()) {
            return (URLConnection) thisJoinPoint.d();
        }

        // Obtained outside the try, so an exception from d() reaches the caller unchanged while a
        // failure in reporting only goes to reportException.
        URLConnection connection = (URLConnection) thisJoinPoint.d();

        try {
            URL targetUrl = (URL) thisJoinPoint.c();
            AdDiagnostics.onUrlOpenConnection(connection, targetUrl.toExternalForm());
        } catch (Exception e) {
            AdDiagnostics.reportException(e);
        }
        return connection;
    }
}
