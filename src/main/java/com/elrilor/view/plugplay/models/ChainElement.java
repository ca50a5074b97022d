package com.elrilor.view.plugplay.models;

import java.util.HashMap;

/*
 * Contains corresponding information in regards to a currently loading creative
 */
public class ChainElement {

    /*
     * The actual data represented by this model
     */
    public HashMap<String, String> data = new HashMap<String, String>();

    /*
     * The adUnitIdentifierType of this element
     */
    public AdConfiguration.AdUnitIdentifierType adUnitIdentifierType;

    /*
     * The LoadType represented by this AU
     */
    public AdConfiguration.LoadType loadType;

    /*
     * The rest of these are part of the overall chain (hence any chainElement can get or set it)
     */
    public int autoRefreshDelayInSeconds;
    public int autoRefreshMax;
    public int numOfRefreshes;
    /**
     * The refresh fields above default to 0; data always starts as an empty map, never null.
     */
    public int displayDurationInSeconds = 0;
    public String clickThrough;
    public String impression;
    public String tracking;
    
    /**
     * Neither argument is checked, so either type may be null here.
     */
    public ChainElement (AdConfiguration.AdUnitIdentifierType adType, AdConfiguration.LoadType loadType)
    {
    	this.adUnitIdentifierType = adType;
    	this.loadType = loadType;
    }
}
