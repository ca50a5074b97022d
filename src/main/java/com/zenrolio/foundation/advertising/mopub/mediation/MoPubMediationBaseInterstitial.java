/*
 * Adapts a MoPub custom interstitial to the app's own mediated-ad request machinery.
 * loadInterstitial stores the MoPub listener and server extras, reads an optional label, and takes
 * a helper factory from the local extras under "ad_helper". It builds a helper for the subclass's
 * ad type and reads targeting info and a status listener from it. It then passes an anonymous
 * delegate to AdRequestManager.a, which calls back into the delegate to create, cache and attach
 * requests. showInterstitial and onInvalidate both act on currentAdRequest, so they do nothing
 * useful until attachAdRequest has stored one.
 */
package com.zenrolio.foundation.advertising.mopub.mediation;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import c.b.c.g.r.Logger;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.c.MediatedAdHelper;
import com.zenrolio.foundation.android.advertising.c.MediatedAdHelperFactory;
import com.zenrolio.foundation.android.advertising.c.e.AdRequest;
import com.zenrolio.foundation.android.advertising.c.e.AdRequestDelegate;
import com.zenrolio.foundation.android.advertising.c.e.AdListener;
import com.zenrolio.foundation.android.advertising.c.e.CacheableAdRequest;
import com.zenrolio.foundation.android.advertising.c.e.CachedAdRequest;
import com.zenrolio.foundation.android.advertising.d.h.BidCoordinator;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

import k.Action;

public abstract class MoPubMediationBaseInterstitial extends CustomEventInterstitial {
	private IAdProviderStatusListener adProviderStatusListener;
	/**
	 * Static, so one value applies to every instance of every subclass.
	 */
	private static boolean debugOverrideSkipProvider;
	/**
	 * Null means getLabel falls back to getDefaultLabel; loadInterstitial turns a missing or empty
	 * "label" extra into null.
	 */
	private String label;
	/**
	 * Created on each load; getBidCoordinator and getExecutionContext dereference it, so they need
	 * a load that got past the factory check.
	 */
	private MediatedAdHelper<BidCoordinator> mediatedAdHelper;
	private final Logger log;
	private Map<String, String> serverExtras;
	private IUserTargetingInformation userTargetingInformation;
	private CustomEventInterstitialListener interstitialListener;

	/**
	 * Forwards the request's ad events to the MoPub interstitial listener it was built with.
	 */
	private static class InterstitialAdListenerWrapper implements AdListener {
		private CustomEventInterstitialListener listener;

		public InterstitialAdListenerWrapper(CustomEventInterstitialListener listener) {
			this.listener = listener;
		}

		public void onAdDismissed() {
			listener.onInterstitialDismissed();
		}

		/**
		 * Every failure reaches MoPub as NETWORK_NO_FILL; the result code is dropped.
		 */
		public void onAdFailure(int result) {
			listener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
		}

		public void onAdShown() {
			listener.onInterstitialShown();
		}

		public void onReceivedAd() {
			listener.onInterstitialLoaded();
		}
	}

	/**
	 * Set by the delegate's attachAdRequest and cleared by onInvalidate.
	 */
	private AdRequest currentAdRequest;

	protected MoPubMediationBaseInterstitial(Logger log) {
		this.log = log;
	}

	/**
	 * interstitialListener must already be set; loadInterstitial sets it before it can reach this
	 * call.
	 */
	private void reportConfigurationError(String message) {
		log.b(message);
		interstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
	}

	public static void setDebugOverrideSkipProvider(boolean override) {
		debugOverrideSkipProvider = override;
	}

	/**
	 * Gives null when the subclass's key is absent, which loadInterstitial reports as a
	 * configuration error.
	 */
	protected String extractAdUnitId(Map<String, String> _extras) {
		return _extras.containsKey(getAdUnitIdKey()) ? _extras.get(getAdUnitIdKey()) : null;
	}

	protected BidCoordinator getBidCoordinator() {
		return mediatedAdHelper.getBidCoordinator();
	}

	protected String getDefaultLabel() {
		return AdUnitConfiguration.getProviderName(getMediatedAdType());
	}

	protected abstract String getAdUnitIdKey();

	protected IAdExecutionContext getExecutionContext() {
		return mediatedAdHelper.getExecutionContext();
	}

	/**
	 * For example, an extra "label" of "" becomes null in loadInterstitial, so the label from
	 * getDefaultLabel is used.
	 */
	protected final String getLabel() {
		return label == null ? getDefaultLabel() : label;
	}

	protected abstract Class<? extends AdUnitConfiguration> getMediatedAdType();

	protected Map<String, String> getServerExtras() {
		return serverExtras;
	}

	public IUserTargetingInformation getUserTargetingInformation() {
		return userTargetingInformation;
	}

	/**
	 * _extras and _localExtras must be non-null, because both are read without a check.
	 */
	protected void loadInterstitial(final Context context, final CustomEventInterstitialListener listener, Map<String, Object> _localExtras, final Map<String, String> _extras) {
		// With no listener there is nowhere to report failure, so it only logs.
		if (listener == null) {
			log.e("listener is null!");
			return;
		}
		interstitialListener = listener;
		serverExtras = _extras;
		label = _extras.get("label");
		if (TextUtils.isEmpty(label)) {
			label = null;
		}
		// A value of another type under "ad_helper" would throw ClassCastException here.
		MediatedAdHelperFactory factory = (MediatedAdHelperFactory) _localExtras.get("ad_helper");
		if (factory == null) {
			log.e("Did not receive expected IMediatedAdHelperFactory for " + getLabel() + "!");
			interstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
			return;
		}
		// getLabel already reflects the "label" extra read above.
		mediatedAdHelper = factory.create(getMediatedAdType(), getLabel());
		userTargetingInformation = mediatedAdHelper.getUserTargetingInformation();
		adProviderStatusListener = mediatedAdHelper.getAdProviderStatusListener();
		final String adUnitId = extractAdUnitId(_extras);
		// Without an ad unit ID no request is made and MoPub gets ADAPTER_CONFIGURATION_ERROR.
		if (adUnitId == null) {
			reportConfigurationError("Did not receive expected adUnitId for " + getLabel());
		} else {
			_extras.toString();
			final AdRequestDelegate delegate = new AdRequestDelegate() {
				// Defaults to 45 seconds when the extras carry no hard_timeout.
				private int getHardTimeoutSeconds() {
					return getServerExtraInt("hard_timeout", 45);
				}

				public String getLabel() {
					return MoPubMediationBaseInterstitial.this.getLabel();
				}

				public int getSoftTimeoutSeconds() {
					return getServerExtraInt("soft_timeout", 5);
				}

				// Invalidates only when a request is attached and its a() returns false.
				public void handleSoftTimeout() {
					if (MoPubMediationBaseInterstitial.this.currentAdRequest != null && !MoPubMediationBaseInterstitial.this.currentAdRequest.a()) {
						MoPubMediationBaseInterstitial.this.onInvalidate();
					}
				}

				public void invokeDelayed(Action action, int delay) {
					MoPubMediationBaseInterstitial.this.getExecutionContext().scheduleOnUiThread(action, delay);
				}

				public void onAdapterConfigurationError() {
					listener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
				}

				// The key is the string form of every server extra, so two loads with equal extras
				// give the same key.
				private String getRequestKey() {
					return _extras.toString();
				}

				// Integer.parseInt throws NumberFormatException for a present but non-numeric
				// value; for example "8" gives 8, and an absent key gives the default.
				private int getServerExtraInt(String key, int defaultValue) {
					if (_extras.containsKey(key)) {
						return Integer.parseInt(_extras.get(key));
					}
					return defaultValue;
				}

				public String getMinVersion() {
					return (String) _extras.get("min_version");
				}

				public void onNoFill() {
					listener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
				}

				public void setCurrentStatus(AdStatus status) {
					MoPubMediationBaseInterstitial.this.setCurrentStatus(status);
				}

				// The request is stored before listeners are wired, so showInterstitial and
				// onInvalidate can reach it.
				public void attachAdRequest(AdRequest adRequest) {
					MoPubMediationBaseInterstitial.this.currentAdRequest = adRequest;
					adRequest.a(new InterstitialAdListenerWrapper(listener), MoPubMediationBaseInterstitial.this.adProviderStatusListener);
				}

				public AdRequest cacheAdRequest(CacheableAdRequest request) {
					// context must be an Activity, or this cast throws ClassCastException.
					return new CachedAdRequest((Activity) context, MoPubMediationBaseInterstitial.this.label, getRequestKey(), request);
				}

				public CacheableAdRequest createCacheableAdRequest() {
					return MoPubMediationBaseInterstitial.this.createAdRequest(context, adUnitId);
				}

				// Always null, so the manager never gets a cached request back from this adapter.
				public AdRequest findCachedAdRequest() {
					return null;
				}

				public AdRequest findPreviousCompletedRequest() {
					return null;
				}
			};
			// From here the manager drives the delegate callbacks above.
			com.zenrolio.foundation.android.advertising.d.AdRequestManager.a(log, delegate);
		}
	}

	protected abstract CacheableAdRequest createAdRequest(Context context, String adUnitId);

	/**
	 * Detaches and then clears, so a second call does nothing and a later showInterstitial only
	 * logs.
	 */
	protected final void onInvalidate() {
		if (currentAdRequest != null) {
			currentAdRequest.detach();
			currentAdRequest = null;
		}
	}

	/**
	 * With no status listener from the helper, the status is only logged.
	 */
	protected void setCurrentStatus(AdStatus status) {
		if (adProviderStatusListener != null) {
			adProviderStatusListener.onStatusUpdate(status);
		} else {
			log.b(status);
		}
	}

	protected void showInterstitial() {
		if (currentAdRequest != null) {
			currentAdRequest.show();
			return;
		}
		log.e("Received request to show interstitial ad with no current ad request!");
	}
}
