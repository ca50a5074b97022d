/*
 * Attaches an inner callback to the wrapper's banner view when constructed. From then on, each SDK
 * banner event reaches the base class's listener methods.
 */
package com.zenrolio.foundation.advertising.aol;

import com.garvevo.mobilesdk.publisher.ErrorCause;
import com.garvevo.mobilesdk.publisher.view.GarvevoBannerViewCallback;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;

/**
 * Turns GARVEVO banner callbacks into the shared banner listener events. Both failure callbacks end
 * in onAdFailure, with text built by AolAdWrapper.
 */
public class AolAdListenerAdapter extends BannerAdUnitListenerAdapterBase
{

	public AolAdListenerAdapter(AolAdWrapper aolAdWrapper)
	{
		InnerAdapter adapter = new InnerAdapter();
		// This runs in the constructor, so the view reports its events to this adapter from the
		// first load onward.
		aolAdWrapper.getView().setViewCallback(adapter);
	}

	private class InnerAdapter extends GarvevoBannerViewCallback
	{

		@Override
		public void onAdLeave()
		{
			// The user leaving the app through the ad is reported as a click.
			AolAdListenerAdapter.this.onAdClicked();
		}

		@Override
		public void onAdSuccess()
		{
			AolAdListenerAdapter.this.onReceivedAd();
		}

		@Override
		public void onAdFailureWithSignal(ErrorCause errorCause, int... signals)
		{
			// The error cause is not used here; only the signal codes reach the failure text.
			AolAdListenerAdapter.this.onAdFailure(AolAdWrapper.formatFailureMessage(signals));
		}

		@Override
		public void onAdFailure(ErrorCause errorCause)
		{
			AolAdListenerAdapter.this.onAdFailure(AolAdWrapper.formatFailureMessage(errorCause));
		}

	}

}
