/*
 * Shows interstitial ads by opportunity id through a single shared InterstitialAdsManager, and
 * starts or stops that manager's ad units. The first mediator builds the manager from its spec map
 * and stores both in static fields; later mediators reuse them. route checks, in order: a manager
 * exists, this mediator has a config for the id, the shared spec exists, ads are not paused, the
 * purchase policy allows ads, and the frequency cap. Only then does it register lifecycle
 * callbacks and ask the dispatcher to show. start and stop toggle the manager's paused flag, and
 * that flag changes how route and start behave afterwards.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.AdsDispatcher;
import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.debug.DebugMenu;

import java.util.HashMap;
import java.util.Map;

public class InterstitialMediator implements InterstitialAdsProvider {
    public InterstitialAdsManager controller;
    public final Activity activity;
    public final Map<String, InterstitialAdSpec> adConfigs;

    /**
     * When a manager already exists, the map given here is not copied into the manager. It is kept
     * only as adConfigs, so the two maps can differ.
     */
    public InterstitialMediator(Activity activity, Map<String, InterstitialAdSpec> map) {
        InterstitialAdsManager instance = InterstitialAdsManager.instance;
        this.controller = instance;
        if (instance == null) {
            if (instance == null) {
                // The shared spec map is the first creator's map itself. The manager gets an array
                // of its values in the map's iteration order.
                InterstitialAdsManager.adSpecs = map;
                InterstitialAdSpec[] array = new InterstitialAdSpec[map.size()];
                InterstitialAdsManager.adSpecs.values().toArray(array);
                InterstitialAdsManager.instance = new InterstitialAdsManager(array);
            }
            this.controller = InterstitialAdsManager.instance;
        }
        this.activity = activity;
        this.adConfigs = map;
    }

    @Override
    public final void route(String str, String str2, RunnableTask runnableTask, RunnableTask runnableTask2) {
        InterstitialAdsManager manager = this.controller;
        if (manager == null) {
            // Flag 2 is ApplicationInfo.FLAG_DEBUGGABLE. Only a debuggable build reports the call
            // instead of continuing, so the fallback task does not run there.
            if ((BaseApplication.getInstance().getApplicationInfo().flags & 2) == 0) {
                // In a non-debuggable build the caller's fallback task runs, so the flow continues
                // without an ad.
                runnableTask.doWork();
            } else {
                ErrorReporter.report(StringConcat.concat("Got call to show interstitial ad '", str, "' when controller is not initialized!"));
            }
            return;
        }
        android.app.Application.ActivityLifecycleCallbacks callbacks = manager.activityListener;
        // This checks this mediator's own map. A miss runs the fallback task, not the completion
        // task.
        if (this.adConfigs.get(str) == null) {
            Log.w("InterstitialMediator", "No ad configuration found for opportunityId: ".concat(str));
            runnableTask.doWork();
            return;
        }
        if (str2 == null) {
            // With no name given, the opportunity id is used.
            str2 = str;
        }
        // From here each exit that does not show an ad calls onError on this callback, which then
        // runs runnableTask2.
        InterstitialCallback interstitialCallback = new InterstitialCallback(str2, this.adConfigs.get(str), runnableTask2);
        // This looks up the shared spec map. It can lack an id that adConfigs has when another
        // mediator built the manager.
        InterstitialAdSpec interstitialAdSpec = InterstitialAdsManager.adSpecs.get(str);
        if (interstitialAdSpec != null) {
            if (manager.paused) {
                interstitialCallback.onError("Interstitial ads is stopped.", AdInfo.EmptyInfo);
                return;
            }
            if (!PurchaseManager.Holder.getInstance().adsPolicy.shouldShowAds()) {
                interstitialCallback.onError("Already purchased", AdInfo.EmptyInfo);
                return;
            }
            InterstitialAdUnit adUnit = manager.getAdUnit(interstitialAdSpec);
            // The frequency cap is skipped only when the debug menu is on and its disable flag is
            // set.
            if (!DebugMenu.isEnabled() || !manager.queue.getBoolean("DEBUG_MENU_DISABLE_FREQ_CAP_INTER", false)) {
                AdsDispatcher adsDispatcher = adUnit.adsDispatcher;
                // The cap applies only when an ad is loaded. Otherwise the code goes on to the
                // show attempt.
                if (adsDispatcher != null && adsDispatcher.isAdLoaded()) {
                    long waitSeconds = manager.getFrequencyCapWait(interstitialAdSpec);
                    if (waitSeconds > 0) {
                        if (DebugMenu.isEnabled()) {
                            Toast.makeText(BaseApplication.getInstance(), "Frequency cap, wait another " + waitSeconds + " seconds", Toast.LENGTH_SHORT).show();
                        }
                        InterstitialAdsManager.log.info("Not showing Interstitial Ad, frequency cap reached, wait another " + waitSeconds + " seconds");
                        interstitialCallback.onError("Failed to show due to frequency cap", AdInfo.EmptyInfo);
                        Event2 event = AdEvents.createFrequencyCapEvent(interstitialAdSpec.getAdUnitId(), interstitialAdSpec.isPoststitial());
                        Analytics.sendEvent(event);
                        return;
                    }
                }
            }
            // Unregistering first keeps the same callbacks from being registered twice across
            // repeated shows.
            manager.activityClosed = false;
            BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(callbacks);
            BaseApplication.getInstance().registerActivityLifecycleCallbacks(callbacks);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener(manager, interstitialCallback, interstitialAdSpec, str);
            AdsDispatcher adsDispatcher2 = adUnit.adsDispatcher;
            // A missing dispatcher is reported through the new listener rather than the callback,
            // so the manager-side listener sees the failure too.
            if (adsDispatcher2 == null) {
                interstitialAdListener.onError("Interstitial ads not initialized yet (called too early).", AdInfo.EmptyInfo);
                return;
            } else {
                adsDispatcher2.showAd(interstitialAdListener);
                return;
            }
        }
        interstitialCallback.onError("Unable to find opportunityId ".concat(str), AdInfo.EmptyInfo);
    }

    @Override
    public final boolean isReady(String str) {
        InterstitialAdSpec interstitialAdSpec;
        InterstitialAdsManager manager = this.controller;
        if (manager == null || (interstitialAdSpec = InterstitialAdsManager.adSpecs.get(str)) == null || manager.paused) {
            return false;
        }
        AdsDispatcher adsDispatcher = manager.getAdUnit(interstitialAdSpec).adsDispatcher;
        if (adsDispatcher == null || !adsDispatcher.isAdLoaded()) {
            return false;
        }
        return true;
    }

    @Override
    public final void start() {
        InterstitialAdsManager manager = this.controller;
        if (manager != null) {
            int size = InterstitialAdsManager.adSpecs.size();
            InterstitialAdSpec[] interstitialAdSpecArr = new InterstitialAdSpec[size];
            InterstitialAdsManager.adSpecs.values().toArray(interstitialAdSpecArr);
            // A blacklisted device leaves every unit untouched and the paused flag unchanged.
            if (DeviceBlacklist.isBlacklisted()) {
                InterstitialAdsManager.log.warn("Not starting interstitial ads because device is blacklisted");
            } else if (manager.paused) {
                // Coming back from stop() only unpauses and resumes. The per-unit loop below runs
                // only when the manager was not paused.
                manager.paused = false;
                manager.resumeAds();
            } else {
                for (int i = 0; i < size; i++) {
                    InterstitialAdSpec interstitialAdSpec = interstitialAdSpecArr[i];
                    HashMap hashMap = manager.lastShownAt;
                    // A show time saved under "inter-show-timestamp-" plus the ad unit id is
                    // restored only when it is non-zero and not already in memory, so a value
                    // already in memory wins.
                    long f = manager.queue.getLong("inter-show-timestamp-" + interstitialAdSpec.getAdUnitId(), 0L);
                    if (f != 0 && !hashMap.containsKey(interstitialAdSpec.getAdUnitId())) {
                        hashMap.put(interstitialAdSpec.getAdUnitId(), Long.valueOf(f));
                    }
                    InterstitialAdUnit adUnit = manager.getAdUnit(interstitialAdSpec);
                    // The current activity replaces any earlier one on each start.
                    adUnit.activity = this.activity;
                    // A startTime of 0 marks a unit never started. The first start schedules
                    // the first load, and later starts resume a paused dispatcher.
                    if (adUnit.startTime == 0) {
                        adUnit.startTime = SystemClock.elapsedRealtime();
                        // Wait until at least 1.5 s have passed since the unit was created
                        long delay = Math.max(0L, 1500L - (adUnit.startTime - adUnit.createdTime));
                        // new Handler() binds to the calling thread's Looper, so start must run on
                        // a thread that has one.
                        new Handler().postDelayed(adUnit::startLoading, delay);
                    } else {
                        AdsDispatcher adsDispatcher = adUnit.adsDispatcher;
                        if (adsDispatcher != null && adsDispatcher.isPaused()) {
                            adUnit.adsDispatcher.resume();
                        }
                    }
                    adUnit.stopped = false;
                }
            }
        }
    }

    @Override
    public final void stop() {
        InterstitialAdsManager manager = this.controller;
        if (manager != null) {
            // Once paused, route fails with the stopped error, and the next start resumes instead
            // of running the per-unit loop.
            manager.paused = true;
            manager.pauseAds();
        }
    }
}
