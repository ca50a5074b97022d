/*
 * Lists the ad log event kinds, each labelled with its own constant name. configure matches filter
 * event names against these labels, and toString returns the label.
 */
package com.zenrolio.foundation.android.advertising.diagnostics;

public enum LogEvent {
    Status("Status"),
    RequestMetaInfo("RequestMetaInfo"),
    ResponseMetaInfo("ResponseMetaInfo"),
    RequestHeaders("RequestHeaders"),
    ResponseHeaders("ResponseHeaders"),
    Url("Url"),
    UrlResolveFailure("UrlResolveFailure"),
    WebViewLoadUrl("WebViewLoadUrl"),
    WebViewIntercept("WebViewIntercept"),
    WebViewStart("WebViewStart"),
    BackgroundDataUsage("BackgroundDataUsage"),
    InterstitialStatus("InterstitialStatus"),
    NativeStatus("NativeStatus");

    public final String label;

    LogEvent(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
