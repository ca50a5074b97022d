package com.elrilor.view.plugplay.models;

import com.elrilor.view.plugplay.sdk.OXSettings;

public class AdConfiguration {
    
    /**
     * What type of adUnitIdentifier the AdConfiguration is dealing with
     * This enables the creative pipeline to load a given URL creative and register appropriate tracking along the way
     */
    public static enum AdUnitIdentifierType {
        AUID, VAST, PGID, HTML, MOPUB
    }
    
    public static enum LoadType {
        Model, // to load the Model
        ViewType // to load the View
    }
    
    /**
     * The OXAdRequest which contains the adUnitIdentifier to load
     */
    public OXAdRequest request;
    
    /**
     * Starts from the SDK default in OXSettings; numRefreshes counts up from 0 and autoRefreshMax
     * starts at the largest int value.
     */
    public int autoRefreshDelay = OXSettings.AUTO_REFRESH_DELAY_DEFAULT;
    public int autoRefreshMax = Integer.MAX_VALUE;
    public int numRefreshes = 0;
    
}
