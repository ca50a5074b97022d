/*
 * Banner ad unit backed by a MoPubAdWrapper. create builds the wrapper, its listener adapter and a
 * hierarchy-change listener, then hands them to the f_2 base. Each ad request installs a factory
 * that produces one MediatedAdHelperListener per mediated network, then loads the ad. Those
 * helpers expose the unit's execution context, targeting information and bid coordinator, and
 * report the available space. They also forward status updates to the listener adapter and call
 * updateHeartbeat.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;
import android.view.View;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

import f.e.c.c.n.c.b;
import f.e.c.c.n.c.f.d_2;
import f.e.c.c.n.d.f_2;
import f.e.c.c.n.d.k.c;
import f.e.c.k.r.e_2;
import f.e.c.k.r.g_2;
import f.e.c.o.z0;

public class MoPubAdUnit extends f_2 {

    private static final e_2 log = g_2.a("MoPubAdUnit");
    public static final String AD_HELPER_FACTORY_KEY = "ad_helper";
    private final IAdExecutionContext adExecutionContext;
    private final IUserTargetingInformation userTargetingInformation;
    /**
     * Filled lazily by the helpers' getAvailableSpaceDp and shared by every helper this unit
     * creates. Once set, it is never reset.
     */
    private z0 availableSpaceDp;
    private final c bidCoordinator;
    private final MoPubBannerAdUnitConfiguration.AdSize moPubAdSize;
    private final MoPubAdWrapper moPubAdView;
    private final MoPubAdListenerAdapter moPubAdListenerAdapter;

    /**
     * Wires up the wrapper with the configured size and the listener adapter, which registers
     * itself on the wrapper during construction. It then passes both to the private constructor,
     * which is why the factory calls this method instead.
     */
    public static MoPubAdUnit create(Context context, IAdExecutionContext adExecutionContext, c bidCoordinator, String adUnitId, MoPubBannerAdUnitConfiguration.AdSize adSize, IUserTargetingInformation userTargetingInformation) {
        MoPubAdWrapper moPubAdWrapper = new MoPubAdWrapper(context, bidCoordinator, adUnitId, userTargetingInformation, adSize.getSize());
        MoPubAdListenerAdapter adUnitListener = new MoPubAdListenerAdapter(moPubAdWrapper);

        e_2 logger = f.e.c.c.n.d.k.a.a_4;
        // The hierarchy-change listener is built from the wrapper and a null second argument.
        moPubAdWrapper.setOnHierarchyChangeListener(new f.e.c.c.n.d.k.a.b(moPubAdWrapper, null));

        return new MoPubAdUnit(adExecutionContext, bidCoordinator, moPubAdWrapper, adSize, adUnitListener, userTargetingInformation);
    }

    private MoPubAdUnit(IAdExecutionContext adExecutionContext, c bidCoordinator, MoPubAdWrapper moPubAdView, MoPubBannerAdUnitConfiguration.AdSize moPubAdSize, MoPubAdListenerAdapter moPubAdListenerAdapter, IUserTargetingInformation userTargetingInformation) {
        // The base f_2 receives the wrapper, the adapter and this class's log.
        super(moPubAdView, moPubAdListenerAdapter, log);
        this.adExecutionContext = adExecutionContext;
        this.userTargetingInformation = userTargetingInformation;
        this.bidCoordinator = bidCoordinator;
        this.moPubAdView = moPubAdView;
        this.moPubAdSize = moPubAdSize;
        this.moPubAdListenerAdapter = moPubAdListenerAdapter;
    }

    @Override
    public void destroyAdView() {
        this.moPubAdView.destroy();
    }

    @Override
    public Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return MoPubBannerAdUnitConfiguration.class;
    }

    @Override
    public void internalRequestAd() {
        // Reinstalled on every request before loadAd, so helpers created during the load come from
        // this factory. A helper's skipProviderNotRegistered is true when
        // AdUnitConfiguration.isRegistered reports its type as unregistered.
        moPubAdView.setMediatedAdHelperFactory((mediatedAdType, label) -> {
            boolean skipProviderNotRegistered = !AdUnitConfiguration.isRegistered(mediatedAdType);
            return new MediatedAdHelperListener(mediatedAdType, label, skipProviderNotRegistered);
        });
        moPubAdView.loadAd();
    }

    @Override
    public void abortAdRequest() {
    }

    @Override
    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        // Derived from the wrapper's current content view at call time rather than stored when the
        // request is made.
        return findMediatedAdType(this.moPubAdView.getAdContentView());
    }

    @Override
    public String getSearchModifier() {
        return moPubAdView.getSearchModifier();
    }

    @Override
    public boolean shouldFailNonPersonalizedAds() {
        return false;
    }

    /**
     * A non-static inner class, so every helper reads its unit's execution context, targeting, bid
     * coordinator, size, cache and adapter. The factory makes one instance per call, and each
     * instance keeps its own type, label and skip flag.
     */
    public class MediatedAdHelperListener implements b, IAdProviderStatusListener {

        private final Class<? extends AdUnitConfiguration> mediatedAdType;
        private final String label;
        private final boolean skipProviderNotRegistered;

        public MediatedAdHelperListener(Class<? extends AdUnitConfiguration> mediatedAdType, String label, boolean skipProviderNotRegistered) {
            this.mediatedAdType = mediatedAdType;
            this.label = label;
            this.skipProviderNotRegistered = skipProviderNotRegistered;
        }

        @Override
        public IAdExecutionContext getExecutionContext() {
            return adExecutionContext;
        }

        @Override
        public IUserTargetingInformation getUserTargetingInformation() {
            return userTargetingInformation;
        }

        @Override
        public boolean isPaused() {
            log.d("Should return real paused state instead of false value to pause mediated ads!");
            f.e.c.c.g_2.h().a("Should return real paused state instead of false value to pause mediated ads!");
            return false;
        }

        @Override
        public z0 getAvailableSpaceDp() {
            // Computed on the first call only. If the wrapper has a parent, e_2.f converts the
            // parent's measured width and height. If there is no parent yet, the configured ad
            // size is used. Later calls return the cached value even if a parent appears or
            // resizes.
            if (availableSpaceDp == null) {
                if (moPubAdView.getParent() != null) {
                    View parent = (View) moPubAdView.getParent();
                    availableSpaceDp = f.e.c.c.n.d.e_2.f(parent, parent.getMeasuredWidth(), parent.getMeasuredHeight());
                } else {
                    availableSpaceDp = moPubAdSize.getSize();
                }
            }
            return availableSpaceDp;
        }

        @Override
        public void onStatusUpdate(AdStatus status) {
            // Forwards the status tagged with this helper's type and label, then calls
            // updateHeartbeat.
            moPubAdListenerAdapter.setMediatedProviderStatus(mediatedAdType, label, status);
            updateHeartbeat();
        }

        @Override
        public c getBidCoordinator() {
            return bidCoordinator;
        }

        @Override
        public d_2 findCompletedRequest() {
            return null;
        }

        @Override
        public void registerAdRequest(d_2 request) {
        }

        @Override
        public IAdProviderStatusListener getAdProviderStatusListener() {
            // The helper serves as its own status listener, so updates reach onStatusUpdate above.
            return this;
        }
    }
}
