/*
 * A MobFox banner with refresh set to 0 and with postDMP overridden to do nothing.
 */
package com.zenrolio.foundation.advertising.mobfox;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mobfox.sdk.bannerads.Banner;

@SuppressLint({ "ViewConstructor" })
public class MobFoxModifiedBanner extends Banner {

	public MobFoxModifiedBanner(Context context, int x, int y) {
		super(context, x, y);
		setRefresh(0);
	}

	// suppress the DMP post
	@Override
	protected void postDMP() {
	}

}
