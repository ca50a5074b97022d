/*
 * Base AT&T view listener that resizes the view from the returned ad markup before reporting
 * success, and logs errors before passing them on. Subclasses supply onSuccessLoaded and
 * onErrorLoaded. onSuccess calls onSuccessLoaded whether or not a size was found.
 */
package com.zenrolio.foundation.advertising.att;

import android.view.ViewGroup;

import com.att.ads.ATTAdView;
import com.att.ads.ATTAdViewError;
import com.att.ads.listeners.ATTAdViewListener;
import com.zenrolio.foundation.android.advertising.a_2;
import com.zenrolio.foundation.f.b.f;
import com.zenrolio.foundation.f.b.h;
import com.zenrolio.foundation.i.U;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseATTAdViewListener implements ATTAdViewListener {
	private static final f log = h.a("BaseATTAdViewListener");
	
	private static Pattern pattern;
	
	private ATTAdView attAdView;
	private a_2 sizer;

	protected BaseATTAdViewListener(ATTAdView attAdView) {
		this.attAdView = attAdView;
		this.sizer = new a_2(attAdView.getContext());
	}
	
	@Override
	public void onSuccess(String html) {
		Matcher matcher = getAdSizeMatch(html);
		
		// Try to set the ad's size to one of the supported sizes.
		if (matcher.find()) {
			// For html such as <a href="x"><img width="320" height="50"></a>, group 1 is 320 and
			// group 2 is 50; the sizer then maps that size to an adjusted one.
			int width = Integer.parseInt(matcher.group(1));
			int height = Integer.parseInt(matcher.group(2));
			U returnedAdSize = new U(width,height);
			
			U adjustedSize = sizer.a(returnedAdSize);
			
			ViewGroup.LayoutParams params = null;
			
			// Existing layout params are reused so that only width and height change; a view
			// without params gets wrap-content params first.
			if (attAdView.getLayoutParams() != null) {
				params = attAdView.getLayoutParams();
			} else {
				params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			
			params.width = U.b(adjustedSize.b);
			params.height = U.b(adjustedSize.a);
			
			attAdView.setLayoutParams(params);
		}
		
		onSuccessLoaded();
	}
	
	private static Matcher getAdSizeMatch(String html){
		// The pattern is compiled once, on first use, and kept in a static field. Without DOTALL,
		// '.' does not match line breaks, so the anchor and its sizes must sit on one line to
		// match.
		if ( pattern == null )
		{
			// <a [other attributes] width="320" height="50" [other attributes]></a>
			pattern = Pattern.compile("<a[^>]*>.*width=\"(\\d+)\".*height=\"(\\d+)\".*</a>");
		}

		Matcher matcher = pattern.matcher(html);
		return matcher;
	}
	
	public abstract void onSuccessLoaded();
	
	@Override
	public void onError(ATTAdViewError attAdViewError) {
		log.c(ATandTAdWrapper.formatFailureMessage(attAdViewError));
		onErrorLoaded(attAdViewError);
	}
	
	public abstract void onErrorLoaded(ATTAdViewError attAdViewError);
}
