package com.elrilor.view.plugplay.models;

import com.elrilor.view.plugplay.errors.AdError;

public class AdIdentifier {

	
    /*
     * What type of ad unit identifier is this
     */
    public AdConfiguration.AdUnitIdentifierType type;
    /*
     * The actual identifier value; either AUID or URL as a string
     */
    public String id;
    
    /*
     * Custom values that update an ad request with additional data
     */
    public String domain, html;
    
    /*
     * @params adType is either of AdUnitIdentifierType; must not be null
     */
    public AdIdentifier (AdConfiguration.AdUnitIdentifierType adType) throws AdError {
            // Null is rejected up front, so every constructed AdIdentifier has a non-null type;
            // id, domain and html stay null until a caller sets them.
            if ( adType == null ) {
                throw new AdError("adType can not be null: WRONG!");
            }
           this.type = adType;
    }
    
    
}
