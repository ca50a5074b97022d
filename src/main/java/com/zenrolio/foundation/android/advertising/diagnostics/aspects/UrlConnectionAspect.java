/*
 * Singleton aspect that reports HTTP connection activity to AdDiagnostics: request headers at
 * connect, input and output streams, and response header fields. Each advice first checks its own
 * tracking switch, and when that is off it either does nothing or returns d() unchanged. With
 * tracking on, the stream and header advices obtain the value from d() first, report it with the
 * connection from c(), and return it unchanged. Any exception while reporting goes to
 * reportException rather than to the caller.
 */
package com.zenrolio.foundation.android.advertising.diagnostics.aspects;

import com.zenrolio.foundation.android.advertising.diagnostics.AdDiagnostics;

import j.a.a.a;
import j.a.a.b_2;
import j.a.a.c_2;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class UrlConnectionAspect {

    // Singleton instance used by the woven code.
    public static UrlConnectionAspect ajc$perSingletonInstance = null;
    /**
     * Holds any throwable raised while creating the singleton; aspectOf passes it as the cause
     * when the instance is missing.
     */
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new UrlConnectionAspect();
    }

    public static UrlConnectionAspect aspectOf() {
        UrlConnectionAspect instance = ajc$perSingletonInstance;
        if (instance == null) {
            throw new b_2("com.zenrolio.foundation.android.advertising.diagnostics.aspects.UrlConnectionAspect",
                    ajc$initFailureCause);
        }

        return instance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public void pointcutHttpURLConnectionConnect() {
    }

    /**
     * Returns nothing and, unlike the other advices, never calls d(); it only reads the
     * connection's request properties.
     */
    public void adviceHttpUrlConnectionConnect(a thisJoinPoint) {
        if (!AdDiagnostics.isConnectTrackingEnabled()) {
            return;
        }

        try {
            URLConnection httpConnection =
                    (URLConnection) thisJoinPoint.c();

            try {
                Map<String, List<String>> headerFields =
                        httpConnection.getRequestProperties();
                // Headers are reported only when getRequestProperties returns a map.
                if (headerFields != null) {
                    AdDiagnostics.onRequestHeaders(
                            httpConnection, headerFields);
                }
            } catch (IllegalStateException ignored) {
                // Request properties are not available once the connection is open.
            }
        } catch (Exception e) {
            AdDiagnostics.reportException(e);
        }
    }

    public void pointcutHttpURLConnectionGetInputStream() {
    }

    public InputStream adviceHttpUrlConnectionGetInputStream(
            c_2 thisJoinPoint) {
        if (!AdDiagnostics.isInputStreamTrackingEnabled()) {
            return (InputStream) thisJoinPoint.d();
        }

        InputStream result = (InputStream) thisJoinPoint.d();
        // Null is passed back without calling onInputStream, so diagnostics only ever receive real
        // streams.
        if (result == null) {
            return null;
        }

        try {
            URLConnection connection = (URLConnection) thisJoinPoint.c();
            AdDiagnostics.onInputStream(result, connection);
        } catch (Exception e) {
            AdDiagnostics.reportException(e);
        }

        return result;
    }

    public void pointcutHttpURLConnectionGetOutputStream() {
    }

    public OutputStream adviceHttpUrlConnectionGetOutputStream(
            c_2 thisJoinPoint) {
        if (!AdDiagnostics.isOutputStreamTrackingEnabled()) {
            return (OutputStream) thisJoinPoint.d();
        }

        OutputStream result = (OutputStream) thisJoinPoint.d();
        // Same rule as for input streams: a null result skips onOutputStream.
        if (result == null) {
            return null;
        }

        try {
            URLConnection connection = (URLConnection) thisJoinPoint.c();
            AdDiagnostics.onOutputStream(result, connection);
        } catch (Exception e) {
            AdDiagnostics.reportException(e);
        }

        return result;
    }

    public void pointcutHttpURLConnectionGetHeaderFields() {
    }

    public Map<String, List<String>> adviceHttpURLConnectionGetHeaderFields(
            c_2 thisJoinPoint) {
        if (!AdDiagnostics.isHeaderFieldsTrackingEnabled()) {
            // Unchecked cast, so whatever d() yields is returned as the header map.
            return (Map<String, List<String>>) thisJoinPoint.d();
        }

        Map<String, List<String>> result =
                (Map<String, List<String>>) thisJoinPoint.d();
        if (result != null) {
            try {
                URLConnection connection =
                        (URLConnection) thisJoinPoint.c();

                try {
                    // An IllegalStateException from onResponseHeaders is only printed. Other
                    // exceptions, including any from c() or the cast, go to reportException.
                    AdDiagnostics.onResponseHeaders(connection, result);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                AdDiagnostics.reportException(e);
            }

        }
        // The map from d() is returned even when it was null or reporting failed.
        return result;
    }
}
