package com.elrilor.view.plugplay.models;

import com.elrilor.view.plugplay.errors.AdError;
import com.elrilor.view.plugplay.loading.ChainManager;
import com.elrilor.view.plugplay.loading.ChainManagerListener;
import com.elrilor.view.plugplay.utils.logger.OXLog;

import java.util.ArrayList;

/**
 * AdQueueItem:
 * Loads the creatives of an ad chain through a ChainManager.
 * 
 * The adQueueItemListener is where to get notified when the item is ready or fails
 * 
 */
public class AdQueueItem implements ChainManagerListener {
    private static String TAG = "AdQueueItem";

    public ChainModel chainInfo;
    public AdForms data = new AdForms();
    AdConfiguration config;
    private ArrayList<CreativeProtocol> creatives;
    private ChainManager chainManager;
    private AdQueueItemListener adQueueItemListener;

    /**
     * @param adConfig:
     *            AdConfiguration object containing everything necessary to load an ad
     * @param adQueueItemListener
     *            listener notified when the item is ready or fails to load
     * @throws AdError
     *            if either argument is null
     */
    public AdQueueItem(AdConfiguration adConfig, AdQueueItemListener adQueueItemListener) throws AdError {
        // Both arguments are checked before any field is set or the ChainManager is built, so a
        // rejected call leaves nothing behind.
        if (adConfig == null) {
            throw new AdError("AdConfiguration can not be null in AdQueueItem: WRONG!");
        }
        if (adQueueItemListener == null) {
            throw new AdError("AdQueueItemListener can not be null in AdQueueItem: WRONG!");
        }
        config = adConfig;
        // The ChainManager is given this item as its listener, so creativesLoaded or
        // creativesFailedToLoad is called back here.
        chainManager = new ChainManager(this);
        OXLog.debug(TAG, "  AdQueueItem:(DOWN) adQueueItemListener used is: " + adQueueItemListener);
        this.adQueueItemListener = adQueueItemListener;
    }

    /**
     * Loading process begins here by loading the chain
     */
    public void load() {
        chainManager.loadAdChain(config);
    }

    /*
     * DELEGATE CALLBACKS FROM ChainManagerListener: START
     */
    @Override
    public void creativesLoaded(ArrayList<CreativeProtocol> creatives, ChainModel chainInfo) {
        // set the chain info
        this.chainInfo = chainInfo;

        // iterate through all loaded creatives to set some stuff for AdForms
        for (CreativeProtocol creative : creatives) {
            OXLog.debug(TAG, " got : creatives count : " + creatives.size() + " creative is: " + creative);
            // Only Master creatives with sequenceNumber 1 go into the pod. The listener is told
            // once per such creative, so it may be called several times or never for one chain.
            if (creative.getCreativeModel().displayType == CreativeModel.DisplayType.Master
                    && creative.getCreativeModel().sequenceNumber == 1) {
                // the top creatives on the chain
                data.pod.add(creative);
                // callback the listener
                checkIfReadyAndNotify();
            }
        }

        // This is assigned after the loop, so during adQueueItemIsReady getCreatives still returns
        // the previous value, which is null on the first load.
        this.creatives = creatives;
    }

    @Override
    public void creativesFailedToLoad(AdError e) {
        // Failures are passed straight to the listener together with this item.
        adQueueItemListener.adQueueItemFailedToLoad(e, this);
    }

    /**
     * Accessor for resolved creatives
     * 
     * @return the loaded creatives, or null if none loaded yet
     */
    public ArrayList<CreativeProtocol> getCreatives() {
        return creatives;
    }

    public void destroy() {

        if (chainManager != null) {
            chainManager.destroy();
        }

    }

    private void checkIfReadyAndNotify() {

        OXLog.debug(TAG, "  AdQueueItem:(UP)checkIfReadyAndNotify: adQueueItemListener used is: "
                + adQueueItemListener);

        adQueueItemListener.adQueueItemIsReady(this);

    }
}
