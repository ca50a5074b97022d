/*
 * Runs one bid request and reports its outcome to a BidderResponseHandler. sendRequest reads the
 * domain, ad unit and timeout from the constructor's dictionary and calls load. load builds the
 * request, starts it on an AdLoadManager and schedules a timeout task. The inProgress flag is
 * shared by load, the timeout task, adReadyForDisplay and failedToLoadAd: only a path that finds
 * it set calls the handler, and that path clears it. After a successful bid, the getters return
 * the stored price, HTML and transaction URLs, and destroy clears that state.
 */
package com.elrilor.view.plugplay.bidder;

import android.text.TextUtils;

import com.elrilor.view.plugplay.errors.AdError;
import com.elrilor.view.plugplay.loading.AdLoadManager;
import com.elrilor.view.plugplay.loading.AdLoadManagerListener;
import com.elrilor.view.plugplay.models.AdConfiguration;
import com.elrilor.view.plugplay.models.AdForms;
import com.elrilor.view.plugplay.models.AdIdentifier;
import com.elrilor.view.plugplay.models.CreativeModel;
import com.elrilor.view.plugplay.models.OXAdRequest;
import com.elrilor.view.plugplay.models.TrackingEvent_NEW;
import com.elrilor.view.plugplay.networking.parameters.AdCallParams;
import com.elrilor.view.plugplay.networking.parameters.BidOutcomeParameterBuilder;
import com.elrilor.view.plugplay.networking.parameters.UserParameters;
import com.elrilor.view.plugplay.utils.helpers.RefreshTimerTask;
import com.elrilor.view.plugplay.utils.helpers.RefreshTriggered;
import com.elrilor.view.plugplay.utils.logger.OXLog;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

public class OpenXBidder extends Bidder implements AdLoadManagerListener {

    /* ***************************************************************
     *
     *                Constants
     *
     * ***************************************************************
     */
    private static String  TAG                         = "OpenXBidder";

    /* ***************************************************************
     *
     *               Local fields
     *
     * ***************************************************************
     */
    private String         openXDomain;
    /**
     * Ad unit id read from the dictionary and sent as a custom request parameter.
     */
    private String         thirdPartyAdUnitID          = null;
    private String         adHTML;
    /**
     * Integer parsed from the creative's "revenue" value; getRoundedBidValue returns it.
     */
    private int            roundedPubRev;
    /**
     * Starts as the dictionary value and is overwritten by the creative's own clientTimeout once a
     * full response arrives.
     */
    private int            clientTimeout;

    /**
     * Set while a bid is pending; it blocks overlapping loads and decides which callback may
     * notify the handler.
     */
    private boolean         inProgress                  = false;
    private AdLoadManager adLoadManager;

   private BidderResponseHandler bidderResponseHandler;
    private HashMap<String, Object> mDictionary;

    /* *****************************************************
     *
     *                Constructors
     *
     * *****************************************************
     */

    public OpenXBidder(HashMap<String, Object> dictionary, BidderResponseHandler bidderResponseHandler){
        super( dictionary );
        // With a null handler, neither field is set, so mDictionary stays null and sendRequest
        // only logs an error.
        if(bidderResponseHandler == null){
            OXLog.error( TAG, "Please specify a BidderResponseHandler!");
        }else{
            this.bidderResponseHandler = bidderResponseHandler;
            this.mDictionary = dictionary;
        }
    }

    /* ***************************************************************
     *
     *                Methods
     *
     * ***************************************************************
     */

    @Override
    public void sendRequest(AdCallParams adCallParams) {
        String OPENX_DOMAIN = "domain";
        String THIRDPARTY_AD_UNIT_ID = "adUnit";
        String CLIENT_TIMEOUT = "clientTimeout";

        if(mDictionary!= null){
            openXDomain = (String) mDictionary.get( OPENX_DOMAIN );
            thirdPartyAdUnitID = (String) mDictionary.get( THIRDPARTY_AD_UNIT_ID );
            // The dictionary must hold an Integer under "clientTimeout"; a missing entry fails
            // when null is unboxed.
            clientTimeout = (Integer) mDictionary.get( CLIENT_TIMEOUT );
            load( openXDomain, thirdPartyAdUnitID, clientTimeout, adCallParams);
        }else{
            OXLog.error( TAG, "Please specify the bidder details" );
        }

    }

    public void load( String openXDomain, String thirdPartyAdUnitID, int clientTimeout, AdCallParams adCallParams) {
        // An overlapping call only logs and returns, and the handler is not notified.
        if ( inProgress ) {
            OXLog.error( TAG, "Bid Attempt already in progress. Please try again later." );
            return;
        }

        // The flag is set before the setup steps below, so failedToLoadAd sees it and reports any
        // setup error to the handler.
        inProgress = true;
        OXAdRequest oxAdRequest = null;

        try {
            adLoadManager = new AdLoadManager( this );
        } catch ( AdError e ) {
            e.printStackTrace();
            OXLog.error( TAG, "WRONG! failed to start ad request: " + e.getMessage() );
            failedToLoadAd( e );
            return;
        }

        AdIdentifier adIdentifier = null;
        try {
            adIdentifier = new AdIdentifier( AdConfiguration.AdUnitIdentifierType.MOPUB );
        } catch ( AdError e ) {
            e.printStackTrace();
            OXLog.error( TAG, "WRONG! failed to create AdIdentifier: " + e.getMessage() );
            failedToLoadAd( e );
            return;
        }
        UserParameters userParameters = null;
        if ( adIdentifier != null ) {
            adIdentifier.domain = openXDomain;

            userParameters = new UserParameters();

            // A JSONException is only logged, and the request goes on without those fields.
            if ( adCallParams != null ) {
                try {
                    userParameters.setBidderLiteOpenRTBParameters(adCallParams);
                }catch (JSONException e) {
                    OXLog.warn( TAG, "WRONG! error in setting ORTB fields passed from pubs"  );
                    e.printStackTrace();
                }
            }

            // Fixed source and flag entries plus the ad unit id; Hashtable rejects null values, so
            // a null ad unit id throws here.
            Hashtable<String, String> customParameters = new Hashtable<String, String>();
            customParameters.put( "tp.mb.source", "mopub" );
            customParameters.put( "tp.mb.auid", thirdPartyAdUnitID );
            customParameters.put( "be", "1" );
            userParameters.setParameters( customParameters );
        }

        try {
            oxAdRequest = new OXAdRequest( adIdentifier, userParameters, AdConfiguration.LoadType.ViewType );
        } catch ( AdError e ) {
            e.printStackTrace();
            OXLog.error( TAG, "WRONG! failed to create OXAdRequest: " + e.getMessage() );
            failedToLoadAd( e );
            return;
        }

        // The request must be attached to the configuration before loadAdConfiguration starts the
        // load.
        adLoadManager.adConfiguration.request = oxAdRequest;
        adLoadManager.loadAdConfiguration();

        // When the task fires with no result yet, it reports a timeout and clears the flag, so a
        // late response is then tracked as Timeout and not passed to the handler.
        RefreshTimerTask refreshTimerTask = new RefreshTimerTask( new RefreshTriggered() {
            @Override
            public void handleRefresh() {
                if ( inProgress ) {
                    OXLog.error( TAG, "Did not receive bid before Client Timeout" );
                    if(bidderResponseHandler != null){
                        bidderResponseHandler.onFailedRequestWithTimeout( "WRONG! Did not receive bid before Client Timeout" );
                    }
                    inProgress = false;
                }
            }
        } );
        refreshTimerTask.scheduleRefreshTask( clientTimeout );
    }

    public int getRoundedBidValue() {
        return roundedPubRev;
    }

    /**
     * The script block goes in a head element ahead of the creative; if adHTML is null, string
     * concatenation appends the text "null".
     */
    public String getBidderAdHtml() {
        return "<head>" + injectMopubFinishedScheme() + "</head>" + adHTML;
    }

    /**
     * The script defines a finish-load function that sets window.location to a finishLoad URL on
     * the next tick, plus close and appear hooks that call optional helper functions. On page load
     * it sets every link's target to _blank. It also assigns the finish function to window.onload
     * unless the page sets htmlWillCallFinishLoad.
     */
    private String injectMopubFinishedScheme() {
        return " <script type=\"text/javascript\">\n" +
                "         function mopubFinishLoad()\n" +
                "         { setTimeout( function() { window.location = 'mopub://finishLoad' }, 0 ); }\n" +
                "         </script>\n" +
                "\n" +
                "         <script type=\"text/javascript\"> " +
                "function webviewDidClose(){ " +
                "if (typeof webviewDidCloseHelper == 'function') { webviewDidCloseHelper(); }" +
                " } function webviewDidAppear(){ " +
                " if(typeof webviewDidAppearHelper == 'function') { webviewDidAppearHelper(); }" +
                " } window.addEventListener(\"load\", function() { var links = document.getElementsByTagName('a'); for(var i=0; i < links.length; i++) { links[i].setAttribute('target','_blank');" +
                " } }, false);\n" +
                "         </script>\n" +
                "\n" +
                "        <script type=\"text/javascript\"> if (typeof htmlWillCallFinishLoad == \"undefined\" || !htmlWillCallFinishLoad) { if(typeof mopubFinishLoad == 'function') {" +
                " window.onload = mopubFinishLoad; } }\n" +
                "        </script>";
    }


    /**
     * "ri" and "rc" fill the {rtype} placeholder of the stored transaction URL.
     */
    public String getBidderImpressionUrl(){
        return getUrl( transactionURL, "ri" );
    }
    public String getBidderClickUrl(){
        return getUrl( transactionURL, "rc" );

    }

    /**
     * Replaces every "{rtype}" in the URL, so "...?t={rtype}" with "rc" becomes "...?t=rc"; a null
     * or empty URL gives null.
     */
    private String getUrl(String urlString, String type){
        if( !TextUtils.isEmpty(urlString) ){
            urlString = urlString.replace( "{rtype}", type);
        }
        else {
            urlString = null;
        }
        return urlString;
    }


    /**
     * Matches a script tag whose src is exactly mraid.js, case-insensitive, with the same quote on
     * both sides through the \1 backreference. For example <script src='mraid.js'></script>
     * matches, but src="mraid.js' or src="/js/mraid.js" does not. The match runs on the HTML with
     * the injected head, and that block holds no such tag.
     */
    public boolean isMRAID() {
        Pattern regexPattern = Pattern.compile("<script\\s+[^>]*\\bsrc\\s*=\\s*([\\\"\\'])mraid\\.js\\1[^>]*>\\s*</script>\\n*",
                Pattern.CASE_INSENSITIVE);
        Matcher   regexMatcher = regexPattern.matcher(getBidderAdHtml());
        return regexMatcher.find();
    }

    /**
     * Clearing inProgress here also lets a new load start after destroy.
     */
    private void nullifyResponse(){
        bidderDelta = 0;
        roundedPubRev = 0;
        impressionURL = null;
        adHTML = null;
        clientTimeout = 0;
        transactionState = null;
        inProgress = false;
    }

    public void destroy(boolean delayed) {
        nullifyResponse();

        if ( adLoadManager != null ) {
            adLoadManager.destroy();
        }
    }

    /* *****************************************************
     *
     *  AdLoadManagerListener Implementation
     *
     * *****************************************************
     */

    @Override
    public void adReadyForDisplay( AdForms adForms ) {
        // Only the first pod entry is read; the pod must hold at least one entry.
        CreativeModel creative = adForms.pod.get( 0 ).model;

        // A missing creative is reported without a bid-outcome tracking call.
        if ( creative == null ) {
            if ( inProgress ) bidderResponseHandler.onFailedBidResponse( "No creative in response!" );
            inProgress = false;
            return;
        }

        // Parsed before any check, so a missing or non-numeric bidderDelta throws
        // NumberFormatException.
        bidderDelta = Long.parseLong( creative.creativeData.get( "bidderDelta" ) );
        String pubRev = creative.creativeData.get( "revenue" );
        // Each failure branch below tracks a NoFill outcome even after a timeout, but calls the
        // handler only while the bid is still pending.
        if ( TextUtils.isEmpty( pubRev ) ) {
            if ( inProgress ) bidderResponseHandler.onFailedBidResponse( "No revenue on creative!" );
            adLoadManager.registerAndCallBidOutcomeTrackingCall( creative, openXDomain, BidOutcomeParameterBuilder.BidOutcomeResult.NoFill, "0", bidderDelta, clientTimeout );
            inProgress = false;
            return;
        }

        // Must be a whole number: "150" gives 150, while "1.5" throws NumberFormatException.
        roundedPubRev = Integer.parseInt( pubRev );
        if ( roundedPubRev < 0 ) {
            if ( inProgress ) bidderResponseHandler.onFailedBidResponse( String.format("-ve '%s' revenue on creative! ", roundedPubRev));
            adLoadManager.registerAndCallBidOutcomeTrackingCall( creative, openXDomain, BidOutcomeParameterBuilder.BidOutcomeResult.NoFill, pubRev, bidderDelta, clientTimeout );
            inProgress = false;
            return;
        }

        // The first Impression tracking URL is stored as the bid's impression URL.
        impressionURL = creative.trackingURLs.get( TrackingEvent_NEW.Events.Impression ).get( 0 );
        if ( TextUtils.isEmpty( impressionURL ) ) {
            if ( inProgress ) bidderResponseHandler.onFailedBidResponse( "No Impression URL on creative!" );
            adLoadManager.registerAndCallBidOutcomeTrackingCall( creative, openXDomain, BidOutcomeParameterBuilder.BidOutcomeResult.NoFill, pubRev, bidderDelta, clientTimeout );
            inProgress = false;
            return;
        }

        adHTML = creative.creativeData.get( "html" );
        if ( TextUtils.isEmpty( adHTML ) ) {
            if ( inProgress ) bidderResponseHandler.onFailedBidResponse( "Creative has no HTML!" );
            adLoadManager.registerAndCallBidOutcomeTrackingCall( creative, openXDomain, BidOutcomeParameterBuilder.BidOutcomeResult.NoFill, pubRev, bidderDelta, clientTimeout );
            inProgress = false;
            return;
        }

        // transaction parameters
        clientTimeout = Integer.parseInt( creative.creativeData.get( "clientTimeout" ) );
        // The clientTimeout read from the creative replaces the dictionary value, so the tracking
        // calls below report the creative's timeout.
        transactionState = creative.creativeData.get( "transactionState" );
        transactionURL = creative.creativeData.get( "transactionURL" );

        // The timeout task has already reported, so only a Timeout outcome is tracked.
        if ( !inProgress ) {
            OXLog.error( TAG, "Response timed out. " );
            adLoadManager.registerAndCallBidOutcomeTrackingCall( creative, openXDomain, BidOutcomeParameterBuilder.BidOutcomeResult.Timeout, pubRev, bidderDelta, clientTimeout );
            return;
        }
        // The flag is cleared before the success callback, so a load started from inside the
        // callback is not rejected.
        inProgress = false;
        bidderResponseHandler.onSuccessfulBidResponse();
        adLoadManager.registerAndCallBidOutcomeTrackingCall( creative, openXDomain, BidOutcomeParameterBuilder.BidOutcomeResult.PriceDetermined, pubRev, bidderDelta, clientTimeout );
    }

    /**
     * The handler hears of an error only while a bid is pending; load also calls this directly
     * when its setup fails.
     */
    @Override
    public void failedToLoadAd( AdError error ) {
        if ( inProgress ) {
            bidderResponseHandler.onFailedBidResponse( error.getMessage() );
            inProgress = false;
        }
    }
}
