/*
 * Wraps another banner ad provider so that each call passes straight through to it, except that
 * banner views it creates are wrapped in BannerAdViewWrapper. A listener set on one of those views
 * is wrapped in turn in AdListenerWrapper. That second wrapper forwards every event unchanged, and
 * after a click it also notifies the shared AdsDynamicModuleManager instance. The chain runs
 * provider, then view, then listener, so the click hook only applies to listeners attached through
 * views this class created.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class AdProviderDelegate implements BannerAdProvider {
	public final BannerAdProvider delegate;

	public AdProviderDelegate(BannerAdProvider delegate) {
		this.delegate = delegate;
	}

	@Override
	public String getId() {
		return delegate.getId();
	}

	@Override
	public int getAdHeight(Context context, int i) {
		return delegate.getAdHeight(context, i);
	}

	@Override
	public long getAdRefreshIntervalSeconds() {
		return delegate.getAdRefreshIntervalSeconds();
	}

	@Override
	public BannerAdView createBannerAdView(Activity activity, Context context, int i) {
		// Acts as a null check: a null activity throws NullPointerException here before the
		// delegate is reached.
		activity.getClass();
		BannerAdView createBannerAdView = delegate.createBannerAdView(activity, context, i);
		// A null result from the delegate stays null, so callers still see that no view was
		// created.
		return createBannerAdView != null ? new BannerAdViewWrapper(createBannerAdView) : null;
	}

	public static final class AdListenerWrapper implements BannerAdListener {
		public final BannerAdListener delegate;

		public AdListenerWrapper(BannerAdListener delegate) {
			this.delegate = delegate;
		}

		@Override
		public final void onAdLoaded(String str) {
			delegate.onAdLoaded(str);
		}

		@Override
		public final void onAdShown() {
			delegate.onAdShown();
		}

		@Override
		public final void onAdClicked(String str) {
			delegate.onAdClicked(str);
			// The delegate hears the click first, so a missing manager never stops the inner
			// listener from getting it.
			AdsDynamicModuleManager.Companion.getClass();
			AdsDynamicModuleManager manager = AdsDynamicModuleManager.instance;
			if (manager != null) {
				manager.onAdClicked();
				return;
			}
			// An uninitialized manager is reported instead of failing, and the click is not passed
			// on to a manager.
			ErrorReporter.report("AdsDynamicModuleManager is not initialized.");
		}

		@Override
		public final void onAdError(Integer num, String str) {
			delegate.onAdError(num, str);
		}
	}

	public static final class BannerAdViewWrapper implements BannerAdView {
		public final BannerAdView delegate;

		public BannerAdViewWrapper(BannerAdView delegate) {
			this.delegate = delegate;
		}

		@Override
		public final void destroy() {
			delegate.destroy();
		}

		@Override
		public final View getView() {
			return delegate.getView();
		}

		@Override
		public final void notifyVisibilityChanged(boolean z) {
			delegate.notifyVisibilityChanged(z);
		}

		@Override
		public final void pause() {
			delegate.pause();
		}

		@Override
		public final void resume() {
			delegate.resume();
		}

		@Override
		public final void setListener(BannerAdListener listener) {
			// A null listener is passed on as null rather than wrapped, so clearing the listener
			// still reaches the wrapped view.
			delegate.setListener(listener != null ? new AdListenerWrapper(listener) : null);
		}

		@Override
		public final void setPlacement(String str) {
			delegate.setPlacement(str);
		}

		@Override
		public final void start() {
			delegate.start();
		}
	}
}
