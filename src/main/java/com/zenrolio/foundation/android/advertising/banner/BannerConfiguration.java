/*
 * Describes a banner: how to build its view, whether to delay loading, whether and how to show
 * subscription and upgrade banners, and what to do on their clicks. EmptyBanner.EMPTY is a shared
 * implementation that builds no view, shows nothing and ignores clicks.
 */
package com.zenrolio.foundation.android.advertising.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import unnamed.UpgradeBannerConfiguration;

public interface BannerConfiguration {
	View createView(@NonNull Context context, @NonNull ViewGroup parent);

	int getSubscriptionBannerStyle();

	UpgradeBannerConfiguration getUpgradeBannerConfiguration();

	boolean shouldDelayBeforeLoading();

	boolean shouldShowSubscriptionBanner();

	void onSubscriptionBannerClick();

	void onUpgradeBannerClick();

	final class EmptyBanner {
		public static final EmptyBannerImpl EMPTY = new EmptyBannerImpl();

		static final class EmptyBannerImpl implements BannerConfiguration {
			@Override
			public final View createView(@NonNull Context context, @NonNull ViewGroup parent) {
				// Parameters are still null-checked, so passing null throws even though the result
				// is always null.
				Intrinsics.checkNotNullParameter(context, "context");
				Intrinsics.checkNotNullParameter(parent, "parent");
				return null;
			}

			@Override
			public final int getSubscriptionBannerStyle() {
				return 0;
			}

			@Override
			public final UpgradeBannerConfiguration getUpgradeBannerConfiguration() {
				return null;
			}

			@Override
			public final boolean shouldDelayBeforeLoading() {
				return false;
			}

			@Override
			public final boolean shouldShowSubscriptionBanner() {
				return false;
			}

			@Override
			public final void onSubscriptionBannerClick() {

			}

			@Override
			public final void onUpgradeBannerClick() {
			}
		}
	}
}
