/*
 * Base class that links an ad placement to the AdMob mediation layer. The constructor gets a
 * unique mediation key and registers a helper factory under it, and getAdRequest builds one cached
 * AdRequest carrying that key as a keyword. Each helper the factory creates shares the bid
 * coordinator, the execution context, the pause flag and the readiness list that is current at
 * that moment. Helpers forward status updates to the subclass through setCurrentStatus, and
 * subclasses also supply the mediated ad size.
 */
package com.zenrolio.foundation.advertising.admob;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.mediation.IMediatedAdHelper;
import com.zenrolio.foundation.advertising.admob.mediation.IMediatedAdHelperFactory;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

import app.advertising.cache.Readiness;

public abstract class AdmobMediationHelper<TBidCoordinator> {
    private final IMediatedAdHelperFactory mediatedAdHelperFactory;
    private final String mediationKey;
    private final TBidCoordinator bidCoordinator;
    private final IAdExecutionContext adExecutionContext;

    private AdRequest cachedAdRequest;
    private LinkedList<WeakReference<Readiness>> weakAdRequestList;
    /**
     * Only stored here; helpers expose it through isPaused and take no action on it themselves.
     */
    private boolean paused;

    public AdmobMediationHelper(IAdExecutionContext adExecutionContext, TBidCoordinator bidCoordinator) {
        this.adExecutionContext = adExecutionContext;
        this.bidCoordinator = bidCoordinator;

        // Each instance gets its own key. The factory is a bound method reference, so every helper
        // it produces reads this instance's state.
        this.mediationKey = AdMobAdMediator.createMediationKey();
        this.mediatedAdHelperFactory = this::createMediatedAdHelper;

        AdMobAdMediator.registerMediatedAdHelperFactory(mediationKey, mediatedAdHelperFactory);
    }

    private IMediatedAdHelper<TBidCoordinator> createMediatedAdHelper(
            Class<? extends AdUnitConfiguration> mediatedAdType,
            String index) {
        // Passes the field's current list. getAdRequest must have run first, because the list is
        // null until then.
        return new MediatedAdHelperListener(mediatedAdType, index, weakAdRequestList);
    }

    /**
     * The request is built once and reused, but each call still installs a fresh readiness list.
     * Helpers created afterwards register into the new list, while earlier helpers keep the old
     * one.
     */
    public AdRequest getAdRequest() {
        if (cachedAdRequest == null) {
            AdRequest.Builder builder = AdMobAdWrapper.createAdRequestBuilder();
            builder.addKeyword(mediationKey);
            cachedAdRequest = builder.build();
        }

        weakAdRequestList = new LinkedList<WeakReference<Readiness>>();
        return cachedAdRequest;
    }

    public abstract AdSize getMediatedAdSize();

    public void pause() {
        this.paused = true;
    }

    public void resume() {
        this.paused = false;
    }

    public abstract void setCurrentStatus(
            Class<? extends AdUnitConfiguration> mediatedAdType,
            String index,
            AdStatus status);

    /**
     * One helper per mediated ad type and index. The index is kept as the label reported with
     * status updates.
     */
    public class MediatedAdHelperListener
            implements IMediatedAdHelper<TBidCoordinator>, IAdProviderStatusListener {
        private final String label;
        private final Class<? extends AdUnitConfiguration> mediatedAdType;
        private final LinkedList<WeakReference<Readiness>> weakAdRequestList;

        public MediatedAdHelperListener(
                Class<? extends AdUnitConfiguration> mediatedAdType,
                String label,
                LinkedList<WeakReference<Readiness>> weakAdRequestList) {
            this.mediatedAdType = mediatedAdType;
            this.label = label;
            this.weakAdRequestList = weakAdRequestList;
        }

        @Override
        public void registerAdRequest(Readiness adRequest) {
            weakAdRequestList.add(new WeakReference<Readiness>(adRequest));
        }

        @Override
        public Readiness findCompletedRequest() {
            Iterator<WeakReference<Readiness>> iterator = weakAdRequestList.iterator();
            while (iterator.hasNext()) {
                WeakReference<Readiness> adRequest = iterator.next();
                Readiness readiness = adRequest.get();
                if (readiness == null) {
                    iterator.remove();
                } else if (readiness.isReady()) {
                    return readiness;
                }
            }

            return null;
        }

        @Override
        public IAdProviderStatusListener getAdProviderStatusListener() {
            return this;
        }

        @Override
        public TBidCoordinator getBidCoordinator() {
            return AdmobMediationHelper.this.bidCoordinator;
        }

        @Override
        public IAdExecutionContext getExecutionContext() {
            return AdmobMediationHelper.this.adExecutionContext;
        }

        @Override
        public AdSize getMediatedAdSize() {
            return AdmobMediationHelper.this.getMediatedAdSize();
        }

        @Override
        public boolean isPaused() {
            return AdmobMediationHelper.this.paused;
        }

        @Override
        public void onStatusUpdate(AdStatus status) {
            // Reports the type and label this helper was created with, so the subclass can tell
            // which mediated unit changed.
            AdmobMediationHelper.this.setCurrentStatus(mediatedAdType, label, status);
        }
    }
}
