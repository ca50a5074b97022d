/*
 * Base for per-SDK adapters that turn ad events into calls on an IAdUnitListener. Subclasses call
 * the protected on* methods, and each of them forwards only when a listener is stored, so events
 * that arrive with no listener are dropped.
 */
package com.zenrolio.foundation.advertising.provider;

public abstract class AdUnitListenerAdapterBase {
    private IAdUnitListener listener;

    protected AdUnitListenerAdapterBase() {
    }

    public void addListener(IAdUnitListener listener) {
        // Listeners are combined through AdUnitListenerAggregator.add, which receives the current
        // listener; that is null before the first add.
        this.listener = AdUnitListenerAggregator.add(this.listener, listener);
    }

    public void removeListener() {
        // Drops every listener added so far, not just the latest one.
        listener = null;
    }

    /**
     * Lets callers trigger the failure path with their own reason, as if the provider had failed.
     */
    public void simulateAdFailure(String reason) {
        onFailedToReceiveAd(reason);
    }


    public void setMediatedProviderStatus(Class providerClass, String status, String reason){
        onUpdateMediatedProviderStatus(providerClass, status, reason);
    }

    protected void onUpdateMediatedProviderStatus(Class providerClass, String status, String reason){
        if (listener != null)
            listener.onUpdateMediatedProviderStatus(providerClass, status, reason);
    }


    protected void onReceivedAd() {
        if(listener != null)
            listener.onReceivedAd();
    }

    protected void onFailedToReceiveAd(String reason) {
        if(listener != null)
            listener.onFailedToReceiveAd(reason);
    }

    protected void onAdExpanded() {
        if(listener != null)
            listener.onAdExpanded();
    }

    protected void onAdCollapsed() {
        if(listener != null)
            listener.onAdCollapsed();
    }

    protected void onClicked() {
        if(listener != null)
            listener.onAdClicked();
    }

    protected void onLeaveApplication() {
        if(listener != null)
            listener.onLeaveApplication();
    }
}
