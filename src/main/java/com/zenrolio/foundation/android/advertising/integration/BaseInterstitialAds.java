/*
 * Keeps one interstitial ad waterfall per configuration passed to the constructor, keyed by
 * waterfall id, and sends show, readiness and preload requests to the waterfall with the matching
 * id. All waterfalls share one TaskScheduler and report loads through the single adLoadedListener
 * field. An app lifecycle observer pauses or resumes every waterfall unless stop() has been
 * called. An activity callback finishes any registered ad activity once it is paused. After
 * stop(), showAd reports an error and isReady returns false until the next preload call clears the
 * flag and resumes the waterfalls.
 */
package com.zenrolio.foundation.android.advertising.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.c_2;
import androidx.lifecycle.q;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.IAdLoadedListener;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.activities.AdActivityRegistry;
import com.zenrolio.foundation.android.scheduling.TaskScheduler;
import com.zenrolio.foundation.common.logging.DiagnosticsLog;
import com.zenrolio.foundation.common.logging.DiagnosticsLogFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BaseInterstitialAds implements InterstitialAds {

	/**
	 * Filled once in the constructor; a later config with a repeated id replaces the earlier
	 * waterfall under that key.
	 */
	private Map<String, Waterfall> waterfalls;
	private IAdLoadedListener adLoadedListener;
	/**
	 * Set by stop() and cleared by preload(); while it is true the lifecycle observer neither
	 * pauses nor resumes anything.
	 */
	private boolean stopped;

	protected BaseInterstitialAds(IUserTargetingInformation userTargetingInformation, InterstitialConfig... configs) {
		this(userTargetingInformation, false, DiagnosticsLogFactory.getLog("BaseInterstitialAds"), configs);
	}
	
	protected BaseInterstitialAds(IUserTargetingInformation userTargetingInformation, boolean withOverrideExclusivity, DiagnosticsLog logger, InterstitialConfig... configs) {
		// Zero configs throw at once rather than building an object that knows no waterfall id.
		if (configs.length == 0) {
			throw new RuntimeException("No interstitial configurations were provided!");
		}

		waterfalls = new HashMap<String, Waterfall>();
		// One scheduler is shared by every waterfall created in the loop below.
		TaskScheduler scheduler = new TaskScheduler();
		for (InterstitialConfig config : configs) {
			Waterfall waterfall = new Waterfall(config, scheduler, userTargetingInformation, withOverrideExclusivity, logger);
			waterfall.setAdLoadedCallback(() -> {
				// Read into a local so the null check and the call use the same reference even if
				// the field changes in between.
				IAdLoadedListener listener = adLoadedListener;
				if (listener != null) {
					listener.onAdLoaded();
				}
			});
			waterfalls.put(config.getWaterfallId(), waterfall);
		}

		// The observer's a callback resumes and its c callback pauses all waterfalls, both skipped
		// while stopped; the other callbacks hand off to static methods of c_2.
		ApplicationDelegateBase.getInstance().getAppLifecycle().a(new androidx.lifecycle.d_2() {

			@Override
			public void a(q owner) {
				if (stopped) {
					return;
				}

				resumeWaterfalls();
			}

			@Override
			public void c(q owner) {
				if (stopped) {
					return;
				}

				pauseWaterfalls();
			}

			@Override
			public void e(q owner) {
				c_2.b(this, owner);
			}

			@Override
			public void d(q owner) {
				c_2.f(this, owner);
			}

			@Override
			public void b(q owner) {
				c_2.a(this, owner);
			}

			@Override
			public void onStart(q owner) {
				c_2.e(this, owner);
			}
		});

		registerActivityCallbacks();
	}

	private void registerActivityCallbacks() {
		ApplicationDelegateBase.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				
			}

			@Override
			public void onActivityStarted(Activity activity) {
				
			}

			@Override
			public void onActivityResumed(Activity activity) {
				
			}

			@Override
			public void onActivityPaused(Activity activity) {
				String className = activity.getClass().getName();
				// Finish an ad activity as soon as it goes to the background
				for (Map.Entry<?, ?> activityInfo : AdActivityRegistry.getAdActivities().entrySet()) {
					// Matching is by class-name prefix, so a registry key "com.x.Ad" also matches
					// "com.x.AdActivity"; the first match ends the loop.
					if (className.startsWith((String) activityInfo.getKey())) {
						// Calls finish() only when the activity is not already finishing.
						if (!activity.isFinishing()) {
							activity.finish();
						}

						break;
					}
				}
			}

			@Override
			public void onActivityStopped(Activity activity) {
				
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
				
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				
			}
		});
	}

	@Override
	public void stop() {
		// Set before pausing so any lifecycle callback that arrives later sees the flag and does
		// not resume.
		stopped = true;
		pauseWaterfalls();
	}

	@Override
	public void showAd(InterstitialConfig config, OnAdShowListener callback) {
		if (stopped) {
			// The caller still gets a callback, with AdInfo.EmptyInfo, rather than no response.
			callback.onError("Interstitial ads is stopped.", AdInfo.EmptyInfo);
			return;
		}

		// Throws for an id not built in the constructor, so the lookup below never returns null.
		checkWaterfallId(config.getWaterfallId());

		Waterfall waterfall = waterfalls.get(config.getWaterfallId());
		waterfall.show(callback);
	}

	@Override
	public boolean isReady(InterstitialConfig config) {
		if (stopped) {
			return false;
		}

		checkWaterfallId(config.getWaterfallId());
		return waterfalls.get(config.getWaterfallId()).isReady();
	}

	@Override
	public void preload(Context context, InterstitialConfig... configs) {
		// Restarting after stop() only clears the flag and resumes; the configs given to this call
		// are not loaded.
		if (stopped) {
			stopped = false;
			resumeWaterfalls();
			return;
		}

		for (InterstitialConfig config : configs) {
			// Each id is checked just before its own load, so an unknown id throws after earlier
			// configs in the list were already loaded.
			checkWaterfallId(config.getWaterfallId());
			loadWaterfall(context, waterfalls.get(config.getWaterfallId()));
		}
	}

	private void loadWaterfall(Context context, Waterfall waterfall) {
		waterfall.load(context);
	}

	private void pauseWaterfalls() {
		Iterator<Map.Entry<String, Waterfall>> iter = waterfalls.entrySet().iterator();
		while (iter.hasNext()) {
			iter.next().getValue().pause();
		}
	}

	private void resumeWaterfalls() {
		Iterator<Map.Entry<String, Waterfall>> iter = waterfalls.entrySet().iterator();
		while (iter.hasNext()) {
			iter.next().getValue().resume();
		}
	}

	private void checkWaterfallId(String id) {
		if (waterfalls.get(id) == null) {
			throw new RuntimeException("Unknown waterfall id!");
		}
	}
}
