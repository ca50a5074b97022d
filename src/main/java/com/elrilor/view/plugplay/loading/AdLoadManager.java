/*
 * Drives ad loading for one caller. Each loadAdConfiguration call wraps the shared adConfiguration
 * in a new AdQueueItem, queues it and starts it, and the item reports back through the
 * AdQueueItemListener methods here. A ready item is kept in adQueueItemList, its chain refresh
 * settings are written back into adConfiguration, and its data is handed to the
 * AdLoadManagerListener. Failures, including a failed item construction, go to that listener's
 * failedToLoadAd. Separately, the bid-outcome method builds one tracking URL for a creative and
 * fires it.
 */
package com.elrilor.view.plugplay.loading;

import android.text.TextUtils;

import com.elrilor.view.plugplay.errors.AdError;
import com.elrilor.view.plugplay.models.AdConfiguration;
import com.elrilor.view.plugplay.models.AdQueueItem;
import com.elrilor.view.plugplay.models.AdQueueItemListener;
import com.elrilor.view.plugplay.models.ChainModel;
import com.elrilor.view.plugplay.models.CreativeModel;
import com.elrilor.view.plugplay.models.TrackingEvent_NEW;
import com.elrilor.view.plugplay.networking.parameters.BidOutcomeParameterBuilder;
import com.elrilor.view.plugplay.networking.parameters.ParameterBuilder;
import com.elrilor.view.plugplay.networking.urlBuilder.OpenXBOPathBuilder;
import com.elrilor.view.plugplay.networking.urlBuilder.URLBuilder;
import com.elrilor.view.plugplay.networking.urlBuilder.URLComponents;
import com.elrilor.view.plugplay.utils.logger.OXLog;

import java.util.ArrayList;

public class AdLoadManager implements AdQueueItemListener{
    private static String TAG = "AdLoadManager";

    public AdConfiguration adConfiguration = new AdConfiguration();
    /**
     * The last item started by load; destroy reaches only this one.
     */
    private AdQueueItem newItem;
    /**
     * Holds every AdQueueItem this manager has created; nothing in this class removes entries.
     */
    private ArrayList<AdQueueItem> queue;
    private ArrayList<AdQueueItem> adQueueItemList = null;

    private AdLoadManagerListener adLoadManagerListener = null;
    private int prefetchTime = 5000;


    /**
     * Rejects a null listener up front, which is why load and adQueueItemIsReady call
     * adLoadManagerListener without a null check.
     */
    public AdLoadManager(AdLoadManagerListener listener) throws AdError {
		if (listener == null){
			throw new AdError("AdLoadManagerListener can not be null in AdLoadManager: WRONG!");
		}

        queue = new ArrayList<>();
		adLoadManagerListener = listener;
        init();
    }

    private void init() {
        adQueueItemList = new ArrayList<>();
    }

    public void loadAdConfiguration(){
        load();
    }

    private void load(){
        if (adConfiguration != null) {
            try {
                // The item receives this manager as its listener, so its outcome arrives in
                // adQueueItemIsReady or adQueueItemFailedToLoad.
                newItem = new AdQueueItem(adConfiguration, this);
                queue.add(newItem);
                newItem.load();
            } catch (AdError e) {
                OXLog.debug(TAG, "AdQueueItem creation failed: WRONG!");
                // A construction failure is reported the same way as a load failure, so callers
                // see a single error path.
                adLoadManagerListener.failedToLoadAd(e);
            }
        } else {
            OXLog.warn(TAG, "No ad request configuration to load: WRONG!");
        }
    }

    public ArrayList<AdQueueItem> getAdQueueItemList() {
        return adQueueItemList;
    }

    @Override
    public void adQueueItemIsReady(AdQueueItem adQueueItem) {
        // Ready items accumulate in arrival order; getAdQueueItemList returns this same list
        // object, not a copy.
        adQueueItemList.add(adQueueItem);
        ChainModel chainModel = adQueueItem.chainInfo;
        // The chain model can be null, for example for HTML loads through ChainManager, which pass
        // chainInfo before any AUID response has set it. Refresh settings are carried over only
        // when it is present.
        if (chainModel != null) {
            int refreshInterval = chainModel.autoRefreshDelay;
            adConfiguration.autoRefreshDelay = refreshInterval; // for next request interval

            int refreshMax = chainModel.autoRefreshMax;
            adConfiguration.autoRefreshMax = refreshMax; // for next request max
        }
        adLoadManagerListener.adReadyForDisplay(adQueueItem.data);
    }

    @Override
    public void adQueueItemFailedToLoad(AdError error, AdQueueItem adQueueItem) {
        OXLog.error(TAG, "adQueueItemFailedToLoad: WRONG!");
        if (adLoadManagerListener != null) {
            adLoadManagerListener.failedToLoadAd(error);
        }
    }

    public void registerAndCallBidOutcomeTrackingCall(CreativeModel creativeModel,
                                                      String medium,
                                                      BidOutcomeParameterBuilder.BidOutcomeResult bidOutcomeResult,
                                                      String adUnitID,
                                                      long chainID,
                                                      int rank) {

        if (creativeModel == null) {
            OXLog.error(TAG, "Model can't be null!");
            return;
        }

        // ChainManager stores this key in a chain element's data, and CreativeFactory shares that
        // map as creativeData for AUID creatives; without it no bid-outcome URL can be built.
        String transactionState = creativeModel.creativeData.get("transactionState");
        if (TextUtils.isEmpty(transactionState)) {
            OXLog.warn(TAG, "WRONG! No TS. Couldn't make bid outcome call");
            return;
        }

        ArrayList<ParameterBuilder> pb = new ArrayList<>();
        pb.add(new BidOutcomeParameterBuilder(transactionState, adUnitID, bidOutcomeResult, chainID, rank ));

        // The path builder and the single parameter builder produce the URL for the given medium.
        // It is registered as the BidOutcome event and then tracked right away.
        URLBuilder urlBuilder = new URLBuilder(new OpenXBOPathBuilder(), pb);
        URLComponents urlComponents = urlBuilder.buildURL(medium);
        ArrayList<String> trackingURL = new ArrayList<>();
        trackingURL.add(urlComponents.fullURL());
        creativeModel.registerTrackingEvent(TrackingEvent_NEW.Events.BidOutcome, trackingURL);
        creativeModel.trackEvent(TrackingEvent_NEW.Events.BidOutcome);
    }

    public void destroy() {
        if (newItem != null)
        {
            newItem.destroy();
        }
    }
}
