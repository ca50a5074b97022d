package com.zenrolio.foundation.android.advertising.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import banner.BannerConfigurationSource;
import banner.UpgradeBannerConfiguration;

import qf.j_2;

public interface BannerConfiguration extends BannerConfigurationSource {
	View createView(@NonNull Context context, @NonNull ViewGroup parent);

	/**
	 * A shared no-op configuration: it provides no view, no upgrade banner, no subscription banner
	 * and no loading delay.
	 */
	final class EmptyBanner {
		public static final EmptyBannerImpl EMPTY = new EmptyBannerImpl();

		static final class EmptyBannerImpl implements BannerConfiguration {
			@Override
			public final View createView(@NonNull Context context, @NonNull ViewGroup parent) {
				j_2.f(context, "context");
				j_2.f(parent, "parent");
				// Always returns null, so callers must cope with having no banner view.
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
