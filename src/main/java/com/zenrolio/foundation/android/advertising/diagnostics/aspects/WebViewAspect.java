/*
 * Singleton aspect that reports WebView page loads to AdDiagnostics and wraps the WebViewClient
 * handed to setWebViewClient. Every advice first asks adviceIsApplicable, which skips join points
 * whose class name is in EXCLUDED_CLASSES, and then checks the matching tracking switch. The load
 * advices pass the target object's hashCode, with the URL, the data or both read from b(), to
 * onWebViewLoad. The client advice substitutes a wrapped client when it can and otherwise lets the
 * original argument through.
 */
package com.zenrolio.foundation.android.advertising.diagnostics.aspects;

import android.webkit.WebViewClient;

import com.zenrolio.foundation.android.advertising.diagnostics.AdDiagnostics;

import j.a.a.a;
import j.a.a.b_2;
import j.a.a.c_2;

import java.util.Arrays;
import java.util.List;

public class WebViewAspect {

    // Singleton instance used by the woven code.
    public static WebViewAspect ajc$perSingletonInstance = null;

    /**
     * Matched by exact name through List.contains, so subclasses of a listed class are not
     * excluded.
     */
    private static final List<String> EXCLUDED_CLASSES = Arrays.asList(
            "org.apache.cordova.engine.SystemWebView"
    );

    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    /**
     * Static accessor that forwards to the protected adviceIsApplicable on the given aspect
     * instance.
     */
    public static boolean ajc$inlineAccessMethod$com_zenrolio_foundation_android_advertising_diagnostics_aspects_WebViewAspect$com_zenrolio_foundation_android_advertising_diagnostics_aspects_WebViewAspect$adviceIsApplicable(WebViewAspect aspect,
            a thisJoinPoint) {
        return aspect.adviceIsApplicable(thisJoinPoint);
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new WebViewAspect();
    }

    public static WebViewAspect aspectOf() {
        WebViewAspect instance = ajc$perSingletonInstance;
        if (instance == null) {
            throw new b_2("com.zenrolio.foundation.android.advertising.diagnostics.aspects.WebViewAspect",
                    ajc$initFailureCause);
        }

        return instance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public void pointcutWebViewLoadUrl() {
    }

    public void adviceWebViewLoadUrl(a thisJoinPoint) {
        if (!adviceIsApplicable(thisJoinPoint) || !AdDiagnostics.isWebViewLoadTrackingEnabled()) {
            return;
        }

        try {
            String url = (String) thisJoinPoint.b()[0];
            Object webView = thisJoinPoint.c();
            // The WebView is identified by its hashCode. loadUrl carries a URL but no data, so
            // data is null.
            AdDiagnostics.onWebViewLoad(webView.hashCode(), url, null);
        } catch (Exception e) {
            AdDiagnostics.reportException(e);
        }
    }

    public void pointcutWebViewLoadData() {
    }

    public void adviceWebViewLoadData(a thisJoinPoint) {
        if (!adviceIsApplicable(thisJoinPoint) || !AdDiagnostics.isWebViewLoadTrackingEnabled()) {
            return;
        }

        try {
            String data = (String) thisJoinPoint.b()[0];
            Object webView = thisJoinPoint.c();
            // Here the first argument is the data and the URL is null, mirroring loadUrl.
            AdDiagnostics.onWebViewLoad(webView.hashCode(), null, data);
        } catch (Exception e) {
            AdDiagnostics.reportException(e);
        }
    }

    public void pointcutWebViewLoadDataWithBaseUrl() {
    }

    public void adviceWebViewLoadDataWithBaseUrl(a thisJoinPoint) {
        if (!adviceIsApplicable(thisJoinPoint) || !AdDiagnostics.isWebViewLoadTrackingEnabled()) {
            return;
        }

        try {
            String baseUrl = (String) thisJoinPoint.b()[0];
            // The base URL is the first argument and the data the second; further arguments are
            // not reported.
            String data = (String) thisJoinPoint.b()[1];
            Object webView = thisJoinPoint.c();
            AdDiagnostics.onWebViewLoad(webView.hashCode(), baseUrl, data);
        } catch (Exception e) {
            AdDiagnostics.reportException(e);
        }
    }

    public void pointcutWebViewPostUrl() {
    }

    public void adviceWebViewPostUrl(a thisJoinPoint) {
        if (!adviceIsApplicable(thisJoinPoint) || !AdDiagnostics.isWebViewLoadTrackingEnabled()) {
            return;
        }

        try {
            // Reported like loadUrl: only the URL is read from the first argument.
            String url = (String) thisJoinPoint.b()[0];
            Object webView = thisJoinPoint.c();
            AdDiagnostics.onWebViewLoad(webView.hashCode(), url, null);
        } catch (Exception e) {
            AdDiagnostics.reportException(e);
        }
    }

    public void pointcutWebViewSetWebViewClient() {
    }

    public void adviceWebViewSetWebViewClient(c_2 thisJoinPoint) {
        if (!adviceIsApplicable(thisJoinPoint) || !AdDiagnostics.isWebViewClientTrackingEnabled()) {
            // Unlike the load advices, this one calls d() on every path, including this early
            // return.
            thisJoinPoint.d();
            return;
        }

        WebViewClient client = null;
        try {
            WebViewClient presetClient =
                    (WebViewClient) thisJoinPoint.b()[0];

            // A null client is passed through unwrapped. If wrapping throws, client stays null and
            // the original arguments are used.
            if (presetClient != null) {
                client =
                        AdDiagnostics.wrapWebViewClient(presetClient);
            }
        } catch (Exception e) {
            AdDiagnostics.reportException(e);
        }

        // Proceed with the wrapped client when one was created, otherwise with the original arguments.
        if (client == null) {
            thisJoinPoint.d();
        } else {
            // The replacement argument array holds only the wrapped client, matching
            // setWebViewClient's single parameter.
            thisJoinPoint.a(new Object[]{client});
        }
    }

    protected boolean adviceIsApplicable(a thisJoinPoint) {
        String className =
                thisJoinPoint.a().a();
        // Applicable unless the class name from a().a() appears in EXCLUDED_CLASSES.
        return !EXCLUDED_CLASSES.contains(className);
    }
}
