package com.elrilor.view.plugplay.models;

import com.elrilor.view.plugplay.errors.AdError;
import com.elrilor.view.plugplay.networking.parameters.UserParameters;

public class OXAdRequest {

    /*
     * This is the identifier containing either the pgId, auId, or URL for VAST, VPAID, or other types of ad units
     */
    public AdIdentifier identifier;
    
    /*
     * The type of load such as Model or ViewType
     */
    public AdConfiguration.LoadType loadType;
    
    /*
     * Optional user parameters
     */
    public UserParameters userParameters;
    
    /*
     * @params adIdentifier the ad unit identifier containing either the pgId, auId, or URL for VAST, VPAID, or other types of ad units
     * @params userParameters the optional class for setting user parameters
     * @params loadType will tell the system where in the chain to stop and load either the model or the view
     */
    public OXAdRequest (AdIdentifier adIdentifier, UserParameters userParameters, AdConfiguration.LoadType loadType) throws AdError {
        
        // Only the identifier is required; userParameters is optional and loadType is stored as
        // given, even if null.
        if ( adIdentifier == null ) {
            throw new AdError("AdIdentifier can not be null: WRONG!");
        }
            
        // The AdError is thrown before any field is assigned.
        this.identifier = adIdentifier;
        this.userParameters = userParameters;
        this.loadType = loadType;
    }
    
}
