/*
 * AT&T ad view that sizes itself before each load and tears itself down fully. The constructor
 * sets a long reload period and stops refresh, so loads happen when initOrRefresh is called. Each
 * such call measures the view, passes that size to the sizer, and bounds the view between a
 * fraction of the result and the whole of it.
 */
package com.zenrolio.foundation.advertising.att;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.att.ads.ATTAdView;
import com.att.ads.ATTAdViewError;
import com.zenrolio.foundation.android.advertising.a_2;
import com.zenrolio.foundation.f.k;
import com.zenrolio.foundation.i.U;

public class ATandTAdWrapper extends ATTAdView {
	/**
	 * 60*60 = 3600, passed as the reload period so that automatic reloads stay far apart.
	 */
	private static final int NEVER_REFRESH_AD = 60*60;

	private final a_2 sizer;

	public ATandTAdWrapper(Context context, String siteId, String zoneId, String debugCategoryId, String debugSize) {
		super(context, siteId, zoneId, debugCategoryId, debugSize);
		
		setAdReloadPeriod(NEVER_REFRESH_AD);
		stopRefresh();
		sizer = new a_2(getContext());
	}

	@Override
	public void initOrRefresh() {
		U givenSize = new U(this.getMeasuredWidth(), this.getMeasuredHeight());
		U actualSize = sizer.b(givenSize);
		
		// The minimum is 80% of the a field for height and 70% of the b field for width, so with
		// a=50 and b=320 the view may shrink to 40 by 224.
		this.setMinHeight((int)getMinAllowedHeight(actualSize.a));
		this.setMaxHeight((int)actualSize.a);
		this.setMinWidth((int)getMinAllowedWidth(actualSize.b));
		this.setMaxWidth((int)actualSize.b);

		this.setBackgroundColor(Color.TRANSPARENT);
		
		super.initOrRefresh();
	}
	
	/**
	 * Destroy the ad.  After this function is called, the ad should never need to be re-used.
	 */
	@Override
	public void destroy() {
		stopLoading();
		stopRefresh();
		
		// Detaching from the parent before the base destroy keeps the destroyed view out of the
		// layout.
		ViewGroup parent = (ViewGroup)getParent();
		
		if (parent != null) {
			parent.removeView(this);
		}
		
		removeAllViews();
		
		super.destroy();
	}
	
	
	
	private static float getMinAllowedWidth(float width) {
		return width *  .7f;
	}
	

	private static float getMinAllowedHeight(float height) {
		return height *  .8f;
	}

	public static String formatFailureMessage(ATTAdViewError attAdViewError) {
		return k.a(
				"AT&T Ad error code ", Integer.toString(attAdViewError.getType()),
				" - ", attAdViewError.getMessage(),
				" (Exception: ", attAdViewError.getException() == null ? "(no exception info)" : attAdViewError.getException().getMessage(),
				")");
	}
}
