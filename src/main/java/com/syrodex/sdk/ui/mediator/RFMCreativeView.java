/*
 * A WebView subclass that loads HTML ad creatives and handles the URLs they try to open. Phone
 * links go to the dialer, intent and store links to the system, web links to an in-app browser
 * activity, and colon-separated event URLs to banner, landing and browser actions.
 * showInterstitial and showBannerAsLanding take the view out of its parent, leave a placeholder
 * and record holderIndex, originalLayoutParams and parentRef. closeLandingView and
 * closeInterstitial read those fields to put the view back. Embedded video plays in a shared
 * custom-view container, and JS bridge device-info requests are answered asynchronously through
 * sendAdvertisingInfo. release() unregisters the dismissal receiver, blanks the page and closes
 * any pending advertising task.
 */
package com.syrodex.sdk.ui.mediator;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.syrodex.sdk.AdResponse;
import com.syrodex.sdk.AdState;
import com.syrodex.sdk.HTMLBrowserView;
import com.syrodex.util.GooglePlayServiceHandler;
import com.syrodex.util.GooglePlayServicesTask;
import com.syrodex.util.RFMJSSDKBridge;
import com.syrodex.util.RFMLog;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * This is the main WebView used to display RFM ads.
 */
final class RFMCreativeView extends WebView implements GooglePlayServiceHandler, RFMJSSDKBridge.RFMJSCommandHandler{
    
    /**
     * Listener interface to handles ad events propagated from this view
     */
    public interface RFMCreativeViewListener {
        /**
         * Called when the browser opened from the ad has been dismissed while the ad
         * is moving from the browser to a landing view or an interstitial.
         */
    	public void onBrowserIntentDismissed();
    	
        /**
         * Called when the banner ad has completed loading
         */
        public void onAdLoaded();
        
        /**
         * Called when the currently open interstitial, FAD or landing view is
         * about to be dismissed
         * @param isInternalBrowser Indicates the type of browser (internal or intent) being dismissed
         */
        public void onFullScreenAdWillDismiss(boolean isInternalBrowser);
        
        /**
         * Called when the currently open interstitial, FAD or landing view has
         * been dismissed
         * @param isInternalBrowser Indicates the type of browser (internal or intent) being dismissed
         */
        public void onFullScreenAdDismissed(boolean isInternalBrowser);
        
        /**
         * Called when ad is about to be displayed as an interstitial, FAD or landing page 
         * @param isInternalBrowser Indicates the type of browser (internal or intent) about to be launched
         */
        public void onFullScreenAdWillDisplay(boolean isInternalBrowser);        
        
        /**
         * Called when ad has been successfully displayed as an interstitial, FAD or landing page 
         * @param isInternalBrowser Indicates the type of browser (internal or intent) launched
         */
        public void onFullScreenAdDisplayed(boolean isInternalBrowser);  
        
        /**
         * called when this view fails to load ad
         */
        public void onAdLoadFailed(String message);
        
        /**
         * Called when an In App Interstital Ad is about to be dismissed
         */
        public void onInterstitialAdWillDismiss();
 
        /**
     	 * Called when an In App Interstital Ad has been dismissed
     	 */
        public void onInterstitialAdDismissed(); 

    }
    
    /**
     * Created in the constructor; handles intercepted JS SDK requests and builds the device-info
     * script that sendAdvertisingInfo loads.
     */
    private RFMJSSDKBridge jsBridge;
    /**
     * Registered in the constructor for the browser-dismissed broadcast and unregistered in
     * release().
     */
    private DismissReceiver dismissReceiver;
    /**
     * Read-only ad state; it decides which listener callbacks fire and whether a finished page
     * counts as a newly loaded ad.
     */
    private AdState.AdStateRO adState;
    private RFMCreativeViewListener adListener;
    /**
     * Soft reference to the parent the view was removed from when shown full-screen; the close
     * methods read it to reinsert the view, then clear it.
     */
    private SoftReference parentRef;
    /**
     * Display density, used to turn the dp geometry constants below into pixels when a banner
     * click is handled.
     */
    private float density;
    /**
     * Orientation at construction time, used only for logging; getOrientation() reads the current
     * configuration instead.
     */
    private int orientation;
    /**
     * Set by processGetDeviceInfo while an advertising-info fetch is running, and closed in
     * release().
     */
    private GooglePlayServicesTask advertisingTask = null;

    /**
     * The full-screen view passed to onShowCustomView; it is non-null only while shown, and
     * onKeyDown uses that to send the back key to onHideCustomView.
     */
    private View customView;
    /**
     * Black container created lazily by showInterstitial or showBannerAsLanding; onShowCustomView
     * refuses to show anything while it is null.
     */
    private FrameLayout customViewContainer;
    /**
     * WebView callback saved from onShowCustomView, called when video completes or the back key is
     * pressed so the WebView knows the custom view is gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private CustomViewChromeClient chromeClient; 
    /**
     * VideoView found inside the custom view; the completion listener stops it and resets this
     * field to null.
     */
    private VideoView focusedVideoView;
    /**
     * Set in release() just before about:blank is loaded, so onPageFinished treats that load as a
     * reset and does not report an ad load.
     */
    private boolean resettingWebView = false;
    private AdWebViewClient viewClient;
    /**
     * Index in the parent where the placeholder was inserted and where the view goes back when the
     * full-screen display closes.
     */
    private int holderIndex = 0;
    
    /**
     * Landing-view offsets and sizes in dp, multiplied by density on a banner click; for example
     * landscapeTop 5 at density 2 becomes 10 px of top padding.
     */
    private static int spareOffset = 0;
    
    private static int landscapeTop = 5;
    private static int landscapeWidth = 320;
    private static int landscapeHeight = 267;
    
    private static int spareLeft = 0;
    
    private static int portraitTop = 5;
    private static int portraitWidth = 320;
    private static int portraitHeight = 427;
  
    
    static {
        new FrameLayout.LayoutParams(ViewUtils.getFullSize(), ViewUtils.getFullSize(), Gravity.CENTER);
    }
    /**
     * Layout params the view had in its original parent, saved before it moves so it can be
     * reinserted at the same size.
     */
    private ViewGroup.LayoutParams originalLayoutParams;
    
    /**
     * Nothing below the database check is configured when WebViewDatabase is unavailable: no
     * clients are set and the receiver is never registered, so release() only logs the failed
     * unregister.
     */
    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(11)
    public RFMCreativeView(Context context,
            AttributeSet attributes, RFMCreativeViewListener adListener,
            AdState.AdStateRO adState) {
        super(context, null);
        this.adListener = adListener;
        this.adState = adState;

        if (WebViewDatabase.getInstance(context) == null) {
            if (RFMLog.canLogErr()) {
                Log.e("RFMCreativeView",
                        "Disabling ad webview because local cache file is inaccessbile.see bug : http://code.google.com/p/android/issues/detail?id=10789");
            }

        } else {
            // A transparent background lets the host layout show around creatives that do not fill
            // the view.
            setBackgroundColor(Color.TRANSPARENT);

            WebSettings settings = getSettings();
            settings.setDomStorageEnabled(true);
            settings.setGeolocationEnabled(true);
            // JavaScript is needed both by the creative and by the bridge requests it issues,
            // which the view client intercepts.
            settings.setJavaScriptEnabled(true);
            CookieManager.getInstance().setAcceptCookie(true);
            setScrollbarFadingEnabled(true);
            setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

            if(viewClient == null) {
                viewClient = new AdWebViewClient();
            }
            setWebViewClient(viewClient);

            if(chromeClient == null) {
                chromeClient = new CustomViewChromeClient();
            }
            setWebChromeClient(chromeClient);

            DisplayMetrics metrics = this.getResources().getDisplayMetrics();
            density = metrics.density;
            orientation = context.getResources().getConfiguration().orientation;
            
            if(RFMLog.canLogVerbose()) {
                Log.v("RFMCreativeView", "RFMAd orientation:"+orientation);
            }          

            // The bridge is given this view, which also acts as its command handler.
            jsBridge = new RFMJSSDKBridge(this);
            setFocusable(true);
            
            if(dismissReceiver == null) {
                dismissReceiver = new DismissReceiver();                
            }
            // openInBrowser puts this same action name in the browser activity's close_intent
            // extra, so closing that browser comes back here as a broadcast.
            getContext().registerReceiver(dismissReceiver, new IntentFilter("com.syrodex.sdk.rfmad.rfmbrowser.dismissed"));
            // Software rendering is forced on API 11 and above only when ViewUtils reports that
            // hardware layers are not supported.
            if(Build.VERSION.SDK_INT >= 11 && !ViewUtils.isHardwareLayerSupported()){
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            // Taking focus on touch down and up lets the WebView get key input, for example for
            // form fields; returning false leaves the touch to normal WebView handling.
            setOnTouchListener(new OnTouchListener() {

                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;

                    }
                    return false;
                }
            });
        }
    }
    
    /**
     * Loads the creative code as an HTML string rather than a URL; a null response or null HTML is
     * only logged and nothing is loaded.
     */
    protected void loadAdHtml(AdResponse adResponse,String baseUrl) {
        if (adResponse != null) {
            String html = adResponse.getCreativeCode().toString();
            if(RFMLog.canLogVerbose()) {                
                Log.v("RFMCreativeView", "loading HTML data:"+html);
            }
            if (html != null) {
                if (baseUrl == null) {
                    // A fixed base URL gives relative references and the page's origin something
                    // to resolve against when the caller passes none.
                    baseUrl = "http://ads.example";
                }
                loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
            } else {
                if (RFMLog.canLogErr()) {
                    Log.e("RFMCreativeView", "No HTML data");
                }
            }
        } else {
            if (RFMLog.canLogErr()) {
                Log.e("RFMCreativeView", "adParams null");
            }
        }
    }

  
    /**
     * Tears the view down for reuse or disposal. A receiver that was never registered makes
     * unregisterReceiver throw, and that is only logged. The content reset runs inside its own try
     * so a failing WebView call does not prevent the advertising task from being closed.
     */
    protected void release() {

        if (dismissReceiver != null) {
            try {
                getContext().unregisterReceiver(dismissReceiver);
            } catch(Exception e) {
                if (RFMLog.canLogVerbose()) {
                    Log.v("RFMCreativeView", "exception in unregisterReceiver:"+e.getLocalizedMessage());
                }               
            }
        } 


        if (this != null) {
            if(RFMLog.canLogVerbose()) {                
                Log.v("RFMCreativeView", "clearHistory from Webkit");
            }            
            try {
                clearHistory();
                // The flag must be set before loadUrl so the about:blank completion reaches
                // onPageFinished already marked as a reset.
                resettingWebView = true;
                clearCache(true);
                loadUrl("about:blank");
            }catch(Exception e) {

            }
        }
        if(advertisingTask!=null){
            advertisingTask.close();
        }

    }
    
    /**
     * Turns the in-app browser's dismissal broadcast into listener callbacks; only the
     * browser-dismissed action is acted on.
     */
    private final class DismissReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.syrodex.sdk.rfmad.rfmbrowser.dismissed".equals(intent.getAction())) {
                // While moving from the browser to a landing view or interstitial only the browser dismissal is reported
            	if(adState.isTransitionFromBrowserToLanding() ||adState.isTransitionFromBrowserToInterstitial() ) {
        			if(adListener != null) {
                        adListener.onBrowserIntentDismissed();
                    }
            	} 
            	else if(adState.isAdInLandingView() || adState.isAdInterstitial()) {
            		 if (adListener != null) {
                         adListener.onFullScreenAdWillDismiss(true);
                         adListener.onFullScreenAdDismissed(true);
                     }
            	}
            }
        }
    }

    /**
     * Routes creative navigation, intercepts JS bridge requests, reports load success and failure,
     * and shows interstitials when their page finishes.
     */
    private final class AdWebViewClient extends WebViewClient {

        /**
         * Branches are checked in order, and returning true means the URL was consumed while false
         * lets the WebView load it. For example "rfmjs::event::bannerclick" splits into three
         * parts, reqtype "event" and reqcmd "bannerclick", and is shown as a landing view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if(RFMLog.canLogVerbose()) {                
                Log.v("RFMCreativeView", "shd override:"+url);
            }
            // about: URLs, including the about:blank loaded by release(), fall through to return
            // false so the WebView loads them itself.
            if (URLUtil.isAboutUrl(url)) {
                if(RFMLog.canLogVerbose()) {                    
                    Log.v("RFMCreativeView", "Blank page load");
                }
            }else if(url.startsWith("tel:")) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed without the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try{
                    getContext().startActivity(intent);
                }catch (Exception e) {
                    Log.e("RFMCreativeView", "exception in launching phone activity "+e.getLocalizedMessage());
                }
                return true;
            }else if(url.contains("rfm_js.rfm.rubiconproject")) {
                // RFM JS requests are handled in shouldInterceptRequest and onLoadResource

            } else if(ViewUtils.isIntentScheme(url) || ViewUtils.isStoreUrl(url)) {
                openExternalIntent(url);
                return true;
            } else if (url.startsWith("mbsjs") || url.startsWith("rfmjs")) {

                String reqtype = null;
                String reqcmd = null;
                String[] parts = url.split("::");
                if(RFMLog.canLogVerbose()) {                    
                    Log.v("RFMCreativeView", "rfmjs evt:"+url);
                }
                // With fewer than three parts reqcmd stays null, no command matches and the method
                // ends by returning false.
                if(parts.length > 2) {
                    reqtype = parts[1];
                    if("event".equals(reqtype)){
                        reqcmd = parts[2];
                    }else {
                        // Any type other than "event" is not consumed and goes to the WebView.
                        return false;
                    }
                }
                if("bannerclick".equals(reqcmd)) {
                    // The current orientation, not the one stored at construction, picks the
                    // landscape or portrait geometry.
                    int orientation = getOrientation(); 
                    if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        return showBannerAsLanding(RFMCreativeView.this,
                                (int)(spareOffset*density),
                                (int)(landscapeTop*density),
                                (int)(landscapeWidth*density),
                                (int)(landscapeHeight*density), false);
                    }else {
                        return showBannerAsLanding(RFMCreativeView.this,
                                (int)(spareLeft*density),
                                (int)(portraitTop*density),
                                (int)(portraitWidth*density),
                                (int)(portraitHeight*density), true);
                    }
                }else if("closelanding".equals(reqcmd)) {
                    return closeLandingView(RFMCreativeView.this);
                }else if("opencusturl".equals(reqcmd)) {                    
                    // opencusturl carries its target URL as the fourth part; without it the method
                    // returns false at the end.
                    if(parts.length > 3)
                        return openInBrowser(parts[3]);                   
                }else if("browser".equals(reqcmd)) {
                    if(parts.length > 3) {
                        openExternalIntent(parts[3]);
                        return true;
                    }else {
                        return false;
                    } 
                } else if("map".equals(reqcmd)) {
                    if(parts.length > 3) {
                        openExternalIntent(parts[3]);
                        return true;
                    }else {
                        return false;
                    }
                }
            } else if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                // Plain web navigation from the creative opens the in-app browser activity instead
                // of replacing the ad page.
                return openInBrowser(url);
            } else if (url.startsWith("rtb")){
                // URLs starting with rtb are consumed and nothing is opened.
                return true;
            } else {
                // Any other scheme is loaded in this view directly, and true is returned because
                // the load has already been started.
                view.loadUrl(url);
                return true;
            }
            return false;
        }       
        
        @SuppressLint("NewApi")
        @Override
        public void onLoadResource(WebView view,
                String url) {
            // Below API 11 shouldInterceptRequest is not called, so bridge requests are processed
            // here; from API 11 on they are skipped here so each request is handled once.
            if(Build.VERSION.SDK_INT < 11){
                if (url.contains("rfm_js.rfm.rubiconproject")) {
                    if(RFMLog.canLogVerbose()) {
                        Log.v("RFMCreativeView", "Intercepting RFM JS request from onLoadResource, "
                                +url);
                    }
                    boolean processed = jsBridge.processRFMJSRequest(url);
                    if (processed) {
                        if(RFMLog.canLogVerbose()) {
                            Log.v("RFMCreativeView", "RFM_JS command executed");
                        }
                    }
                }
            }
        }

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public WebResourceResponse shouldInterceptRequest(
                WebView view, String url) {

            // Bridge requests are answered with the bridge's own response so they never reach the
            // network, and failures for them are ignored in onReceivedError.
            if(url != null && url.contains("rfm_js.rfm.rubiconproject")) {
                if(RFMLog.canLogVerbose()) {
                    Log.v("RFMCreativeView", "Intercepting RFM JS request  "+url);
                }          
                // Process the intercepted RFM JS request and respond to it.
                boolean processed = jsBridge.processRFMJSRequest(url);
                if (processed) {
                    if(RFMLog.canLogVerbose()) {
                        Log.v("RFMCreativeView", "RFM_JS command executed");
                    }
                }
                return RFMJSSDKBridge.getWebResourceResponseForRFMJS(url);
            }else {
                return super.shouldInterceptRequest(view, url);        
            }
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK is needed because the view's context may not be an Activity. A
         * missing handler or other launch failure is only logged.
         */
        private void  openExternalIntent(String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));                
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try{
                getContext().startActivity(intent);
            }catch (Exception e) {
                Log.e("RFMCreativeView", "exception in launching phone activity "+e.getLocalizedMessage());
            }
        }


        /**
         * The will-display callback fires only when the ad is in the banner state, but the
         * displayed callback fires after any successful launch. True is returned even when the
         * launch fails, so the WebView never navigates to the URL itself.
         */
        private boolean openInBrowser(String url) {

                try {
                	if(adState.isAdInBannerView()){
                		if(adListener != null){
                		adListener.onFullScreenAdWillDisplay(true);
                		 }
                	}
                    Intent intent = new Intent(getContext(),HTMLBrowserView.class); 
                    if(RFMLog.canLogVerbose()) {                                                
                        Log.v("RFMCreativeView", "open:"+url);
                    }
                    intent.putExtra("cust_url", url);                              
                    // This action name is the one DismissReceiver filters on, which links the
                    // browser's close back to this view.
                    intent.putExtra("close_intent","com.syrodex.sdk.rfmad.rfmbrowser.dismissed");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    getContext().startActivity(intent);
                    if( adListener != null){ 
                    	adListener.onFullScreenAdDisplayed(true);                    	
                    }
                }catch (Exception e) {
                    if(RFMLog.canLogErr()) {
                        Log.e("RFMCreativeView", "exception in launching phone activity "+e.getLocalizedMessage());
                    }                    
                }            
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            if(RFMLog.canLogVerbose()) {
                Log.v("RFMCreativeView", "onPageStartedurl: "+url);
            }           
            super.onPageStarted(view, url, favicon);
        }



        /**
         * The error message is the description followed directly by the code; for example "Host
         * lookup failed" with code -2 gives "Host lookup failed-2", and a null description gives
         * "null-2".
         */
        @Override
        public void onReceivedError(WebView view, int errorCode,
                String description, String failingUrl) {

            if(RFMLog.canLogDebug()) {            
                Log.d("RFMCreativeView", "adwebview error:"+description+":code:"+errorCode+":failing url:"+failingUrl);
            }
            if(!failingUrl.contains("rfm_js.rfm.rubiconproject")) {
            	String errorMessage = new StringBuilder(String.valueOf(description)).append(errorCode).toString();
                if(RFMLog.canLogDebug()) {                
                    Log.d("RFMCreativeView", "Ad request failed:"+errorMessage+":state:"+adState.getCurrentState());
                } 
                
                if(adListener != null) {
                    adListener.onAdLoadFailed(errorMessage);
                }

                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
       

        @Override
        public void onPageFinished(WebView view, String url) {
            String title = view.getTitle();

            if(RFMLog.canLogVerbose()) {            
                Log.v("RFMCreativeView", "page finished url:"+url+":title:"+title+":height:"+ view.getContentHeight()+ " RFMCreativeView.this.resetWebView "+ resettingWebView);
            }
            
            // The reset load started by release() only clears the flag and reports nothing to the
            // listener.
            if(resettingWebView) {
                resettingWebView = false;
                if(RFMLog.canLogVerbose()) {                
                    Log.v("RFMCreativeView", "Reset webview complete");
                }
            }else {

            // Success is reported only outside the banner, landing and init states, so pages that
            // finish while the ad is already on screen do not trigger onAdLoaded again.
            // Interstitials are moved on screen before the listener hears of the load.
            if(!(adState.isAdInBannerView() || adState.isAdInLandingView() || adState.isAdInInit())) {
                if(RFMLog.canLogDebug()) {                    
                    Log.d("RFMCreativeView", "Ad request success:"+title+":state:"+adState.getCurrentState());
                }
                
                if(adState.isAdInterstitial()) {
                    showInterstitial(RFMCreativeView.this);                   
                }
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
            }
            if(RFMLog.canLogVerbose()) {                
                Log.v("RFMCreativeView", "page finished proc");
            }
            super.onPageFinished(view, url);
        }
        }

    }
    
    /**
     * Handles console output, alerts, geolocation and full-screen custom views such as HTML5 video
     * for the creative.
     */
    private final class CustomViewChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if(RFMLog.canLogVerbose()) {            
                Log.v("RFMCreativeView", "JS onConsoleMessage:"+consoleMessage.message()+" "+consoleMessage.sourceId());
            }
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if(RFMLog.canLogVerbose()) {            
                Log.v("RFMCreativeView", "JS Alert:"+message);                
            }
            // The alert is suppressed; confirm it so that the page's script is not left blocked.
            result.confirm();
            return true;
        }
        @SuppressLint("NewApi")
        @Override
        public View getVideoLoadingProgressView () {
            // Shown by the WebView while video is loading.
            return new ProgressBar(RFMCreativeView.this.getContext());
        }

        @Override
        public void onShowCustomView(final View view, final CustomViewCallback callback) {

            if(RFMLog.canLogVerbose()) {   
                Log.v("RFMCreativeView", "in onShowCustomView");
            }

            try{ 

                // Without a container, which exists only after the ad has gone full-screen, the
                // request is refused right away.
                if (customViewContainer == null) {
                    callback.onCustomViewHidden();
                    return;
                }
                RFMCreativeView.this.setVisibility(View.GONE);
                RFMCreativeView.this.getRootView().findViewById(1001).setVisibility(View.INVISIBLE);
                customViewCallback = callback;
                // A second request while a custom view is already shown is refused, although its
                // callback has already replaced the saved one.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                customViewContainer.addView(view);
                customView = view;
                customViewContainer.setVisibility(View.VISIBLE);

                if(view instanceof FrameLayout) {
                    FrameLayout fl = (FrameLayout)view;
                    View fv = fl.getFocusedChild();
                    if(fv instanceof VideoView) {
                        VideoView vv = (VideoView)fv;
                        focusedVideoView = vv;
                        final CustomViewChromeClient chrome = this;
                        if(RFMLog.canLogDebug()) {
                            Log.d("RFMCreativeView", "process video view instance");
                        }    


                        vv.setMediaController(new MediaController(RFMCreativeView.this.getContext()));
                        ((Activity)vv.getContext()).getWindow().setFlags(1024, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                        // On completion the video is stopped, the WebView is told the view is
                        // hidden, the player is released and the container is hidden; each step
                        // has its own try so one failure does not skip the rest.
                        vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if(RFMLog.canLogDebug()) {                                    
                                    Log.d("RFMCreativeView", "MP onCompletion");  
                                }
                                try {

                                    if(focusedVideoView!=null){
                                        focusedVideoView.stopPlayback();
                                        focusedVideoView=null;
                                    }
                                    customViewCallback.onCustomViewHidden();
                                }catch(Exception e) {
                                    if(RFMLog.canLogErr()) {
                                        Log.v("RFMCreativeView", "exceptions while stopping MP "+e.getLocalizedMessage());
                                    }
                                }

                                try{                                    
                                    mp.stop();
                                    mp.release();
                                }catch(Exception e) {
                                    if(RFMLog.canLogErr()) {
                                        Log.v("RFMCreativeView", "exception in ending MP");
                                    }
                                }
                                chrome.onHideCustomView();
                            }
                        });

                        // Returning false leaves further error handling to the VideoView after the
                        // player has been stopped and released here.
                        vv.setOnErrorListener(new MediaPlayer.OnErrorListener(){                            

                            @Override
                            public boolean onError(MediaPlayer mp, int err, int xtra) {
                                if(RFMLog.canLogDebug()) {                                    
                                    Log.d("RFMCreativeView", String.format("MP onError err:%x,xtra=%x",err,xtra));
                                }
                                try{

                                    mp.stop();
                                    mp.reset();
                                    mp.release();
                                }catch(Exception e) {
                                    if(RFMLog.canLogErr()) {
                                        Log.v("RFMCreativeView", "exception in ending MP");
                                    }
                                }
                                return false;
                            }
                        });

                        // The back key on the video stops playback, notifies the WebView and hides
                        // the container; other keys are not consumed.
                        vv.setOnKeyListener(new OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                if(RFMLog.canLogVerbose()) {   
                                    Log.v("RFMCreativeView", "Custom view container key event:"+keyCode);
                                }
                                if (keyCode == KeyEvent.KEYCODE_BACK) {

                                    try {
                                        if (v instanceof VideoView) {
                                            VideoView vv = (VideoView)v;
                                            vv.stopPlayback();
                                        }
                                    }catch(Exception e) {
                                        if(RFMLog.canLogErr()) {
                                            Log.v("RFMCreativeView", "exception on key event while playing MP ");
                                        }
                                    }
                                    customViewCallback.onCustomViewHidden();                           
                                    chromeClient.onHideCustomView();
                                    return true;
                                }
                                return false;
                            }
                        });

                        // The VideoView needs focus so that its key listener receives the back
                        // key.
                        vv.requestFocus(View.FOCUS_DOWN);
                        vv.start();                    
                    }
                }

            }catch (Exception  e) {
                if(RFMLog.canLogErr()) {
                    Log.e("RFMCreativeView", "Problems while displaying custom view, e.g. playing MP");
                }
            }
        }

        /**
         * Reverses onShowCustomView: the custom view is removed, the container hidden, and the
         * overlay root and this view shown again. It does nothing when no custom view is showing.
         */
        @Override
        public void onHideCustomView() {            
            if (customView == null)
                return;        

            try{
                customView.setVisibility(View.GONE);

                customViewContainer.removeView(customView);
            }catch(Exception e) {
                if(RFMLog.canLogErr()) {
                    Log.e("RFMCreativeView", "Problems while hiding custom view for embedded video ");
                    e.printStackTrace();
                }
            }
            customView = null;            
            customViewContainer.setVisibility(View.GONE);            
            RFMCreativeView.this.getRootView().findViewById(1001).setVisibility(View.VISIBLE);
            RFMCreativeView.this.setVisibility(View.VISIBLE);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            if(RFMLog.canLogVerbose()) {   
                Log.v("RFMCreativeView", "Geolocation prompt");
            }
            // ad creatives are not granted the Geolocation
            callback.invoke(origin, false, false);
        }
        
    }



    /**
     * While a custom view is shown, back closes it instead of going to the WebView's default key
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK && customView!=null) {
            chromeClient.onHideCustomView();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    /**
     * Moves the view into a full-size transparent FrameLayout with id 1001, added to the view's
     * own parent. A placeholder with id 1002 takes the view's slot and layout params so the rest
     * of the parent's layout keeps its place. The custom-view container, id 1003, is added to the
     * parent before the root, so the root is drawn above it. Without a parent nothing happens
     * except a log line, and true is returned either way.
     */
    private static boolean showInterstitial(final RFMCreativeView creativeView) {
        FrameLayout root = new FrameLayout(creativeView.getContext());
        ViewGroup dad = (ViewGroup)creativeView.getParent();    
        
        if(dad!= null) {           

            root.setOnTouchListener(new OnTouchListener() {

                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:if(!v.hasFocus())
                                            v.requestFocus();
                        break; 
                    default:break;

                    }
                    return false;
                }
            });

            root.setBackgroundColor(Color.TRANSPARENT);
            root.setId(1001);
            // Finds the view's index in its parent; for example with three children and the view
            // at index 1, the placeholder is inserted at 1. If the view is not found, hIdx ends at
            // the child count and the placeholder goes last.
            int hIdx = 0;
            int cnt = dad.getChildCount();
            for(;hIdx<cnt;hIdx++) {
                if(dad.getChildAt(hIdx) == creativeView) {
                    break;
                }
            }
            creativeView.holderIndex = hIdx;

            if(RFMLog.canLogVerbose()) {
                Log.v("RFMCreativeView", "setting holder at idx:"+creativeView.holderIndex+"of max:"+cnt);
            }
            FrameLayout h = new FrameLayout(creativeView.getContext());
            h.setId(1002);
            ViewGroup.LayoutParams creativeParams = creativeView.getLayoutParams();
            
            dad.addView(h, hIdx, creativeParams);
            creativeView.originalLayoutParams = creativeParams;
            // The view must leave its parent before root.addView, because a view can have only one
            // parent.
            dad.removeView(creativeView);            

            creativeView.parentRef = new SoftReference(dad);          
          
            RelativeLayout.LayoutParams cp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            root.addView(creativeView, cp);
            
           
            FrameLayout.LayoutParams cvLayout = new FrameLayout.LayoutParams(ViewUtils.getFullSize(), ViewUtils.getFullSize());

            if(creativeView.customViewContainer == null) {
                creativeView.customViewContainer = new FrameLayout(creativeView.getContext());
                if(creativeView.customViewContainer != null && dad != null) {
                    creativeView.customViewContainer.setBackgroundColor(Color.BLACK);
                    creativeView.customViewContainer.setId(1003); 
                    creativeView.customViewContainer.setVisibility(View.GONE);
                    dad.addView(creativeView.customViewContainer, cvLayout);
                }
            }

            dad.addView(root,cvLayout);
            creativeView.requestFocus(View.FOCUS_DOWN);
            creativeView.setScrollbarsEnabled(true);
        } else {
            if(RFMLog.canLogErr()) {
                Log.e("RFMCreativeView", "parent,content or bgview null");
            }
        }
        return true;
    }


    /**
     * Works like showInterstitial, but the overlay root goes into the activity's content view, is
     * padded by left and top, and centers the view. Both the parent and the content view are
     * required. The page is told through platHandleEvent with ORIENTATION_UNDEFINED, and the
     * listener's will-display and displayed callbacks fire only from the banner state.
     */
    private static boolean showBannerAsLanding(final RFMCreativeView creativeView, int left, int top, int width, int height, boolean shrinkToBanner) {

        FrameLayout contentView = (FrameLayout)creativeView.getRootView().findViewById(android.R.id.content);
        FrameLayout root = new FrameLayout(creativeView.getContext());
        ViewGroup dad = (ViewGroup)creativeView.getParent();

        if(dad != null && contentView != null) {
            
            root.setOnTouchListener(new OnTouchListener() {
               
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:if(!v.hasFocus())
                                            v.requestFocus();
                        break; 
                        default:break;

                    }
                    return false;
                }
            });

            if(creativeView.adState.isAdInBannerView() && creativeView.adListener!= null){
                creativeView.adListener.onFullScreenAdWillDisplay(false);
            }
            root.setBackgroundColor(Color.TRANSPARENT);
            // Only left and top are applied here, as padding on the root, which shifts the
            // centered creative by that many pixels.
            root.setPadding(left,top,0,0);
            root.setId(1001);
            
            int hIdx = 0;
            int cnt = dad.getChildCount();
            for(;hIdx<cnt;hIdx++) {
                if(dad.getChildAt(hIdx) == creativeView) {
                    break;
                }
            }
            creativeView.holderIndex = hIdx;
            if(RFMLog.canLogVerbose()) {
                Log.v("RFMCreativeView", "setting holder at idx:"+creativeView.holderIndex+"of max:"+cnt);
            }
            FrameLayout h = new FrameLayout(creativeView.getContext());
            h.setId(1002);

            ViewGroup.LayoutParams creativeParams = creativeView.getLayoutParams();
            dad.addView(h, hIdx, creativeParams);
            creativeView.originalLayoutParams = creativeParams;
            dad.removeView(creativeView);            

            creativeView.parentRef = new SoftReference(dad);

            FrameLayout.LayoutParams cp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            root.addView(creativeView, cp);
            
            FrameLayout.LayoutParams rp = new FrameLayout.LayoutParams(ViewUtils.getFullSize(), ViewUtils.getFullSize());

            if(creativeView.customViewContainer == null) {
                creativeView.customViewContainer = new FrameLayout(creativeView.getContext());
                if(creativeView.customViewContainer != null && contentView != null) {
                    creativeView.customViewContainer.setBackgroundColor(Color.BLACK);
                    creativeView.customViewContainer.setId(1003); 
                    creativeView.customViewContainer.setVisibility(View.GONE);
                    // The container goes into the content view before the root, so it sits under
                    // the root.
                    contentView.addView(creativeView.customViewContainer, rp);                    
                }
            }

            if (contentView != null) {
                contentView.addView(root, rp);
            }
            creativeView.loadUrl("javascript:platHandleEvent("+Configuration.ORIENTATION_UNDEFINED+");");
            creativeView.requestFocus(View.FOCUS_DOWN);
            if(creativeView.adState.isAdInBannerView() && creativeView.adListener!= null){
                creativeView.adListener.onFullScreenAdDisplayed(false);
            }
            
            creativeView.setScrollbarsEnabled(true);

        } else {
            if(RFMLog.canLogErr()) {
                Log.e("RFMCreativeView", "parent,content or bgview null");
            }
        }
        return true;
    }


    /**
     * Interstitials are closed by closeInterstitial. Otherwise the landing root is found by id
     * 1001 and the view is put back into its saved parent at holderIndex with its original layout
     * params, then the placeholder is removed. The page is told through platHandleEvent with 2.
     * Dismiss callbacks fire only in the landing-view state.
     */
    private static boolean closeLandingView(RFMCreativeView creativeView) {

        if(creativeView.adState.isAdInterstitial()) {
            creativeView.closeInterstitial();
        }else {
        
        FrameLayout contentView = (FrameLayout)creativeView.getRootView().findViewById(android.R.id.content);
        FrameLayout bgview = (FrameLayout)creativeView.getRootView().findViewById(1001);

        if(RFMLog.canLogVerbose()) {
            Log.v("RFMCreativeView", "moving Landing View to Banner");
        }
        if(bgview == null) {
            if(RFMLog.canLogErr()) {
                Log.e("RFMCreativeView", "Could not close Landing View, bgview null");
            }
        } else {
            if(creativeView.adState.isAdInLandingView() && creativeView.adListener!= null){
                creativeView.adListener.onFullScreenAdWillDismiss(false);
            }
           
            // The view is removed from the overlay root first so it has no parent when it is added
            // back to the original one.
            bgview.removeView(creativeView);            
                        
            ViewGroup dad = (ViewGroup)creativeView.parentRef.get();
            FrameLayout h = (FrameLayout)dad.findViewById(1002);
            contentView.removeView(bgview);
            creativeView.requestLayout();
            // Inserting at holderIndex pushes the placeholder one slot later before it is removed;
            // for example holder at 1 becomes view at 1 and holder at 2, and removing the holder
            // restores the original order.
            dad.addView(creativeView, creativeView.holderIndex, creativeView.originalLayoutParams);

            dad.removeView(h);
            dad.invalidate();

            creativeView.parentRef.clear();
            if(creativeView.adState.isAdInLandingView() && creativeView.adListener!= null){
                creativeView.adListener.onFullScreenAdDismissed(false);
            }
            creativeView.setScrollbarsEnabled(false);
            creativeView.loadUrl("javascript:platHandleEvent(2);");
        } 
      }
        return true;
    }


    /**
     * Reverses showInterstitial: the root with id 1001 is removed from the saved parent and the
     * view reinserted at holderIndex before the placeholder with id 1002 is removed. Exceptions
     * during the restore are only logged. The interstitial dismiss callbacks fire whenever the
     * root was found, even if the restore failed.
     */
    private boolean closeInterstitial() {
        if(RFMLog.canLogVerbose()) {        
            Log.v("RFMCreativeView", "removing Interstitial A d");
        }
        FrameLayout bgview = (FrameLayout)this.getRootView().findViewById(1001);
        
        if(bgview == null) {
            if(RFMLog.canLogErr()) {
                Log.e("RFMCreativeView", "Cannot close Interstitial Ad, bgview null = 1001");
            }
        } else {
            try {
                bgview.removeView(this);

                ViewGroup dad = (ViewGroup)parentRef.get();
                FrameLayout h = (FrameLayout)dad.findViewById(1002);
                if (dad != null) {
                    dad.removeView(bgview);
                    this.requestLayout();
                    dad.addView(this, holderIndex, originalLayoutParams);
                    
                    dad.removeView(h);
                    dad.invalidate();
                }
                parentRef.clear();
            } catch (Exception e) {
                if(RFMLog.canLogErr()) {
                    Log.e("RFMCreativeView", "Errors while clearing Interstitial Ad "+e.toString());
                }
            }
            this.setScrollbarsEnabled(false);
            if( adListener != null) {
                adListener.onInterstitialAdWillDismiss();
            }
            if(adListener != null){
                adListener.onInterstitialAdDismissed();
            }
        } 
        return true;
    }
    
    /**
     * Only vertical scrollbars are toggled; horizontal ones are turned off in both cases.
     */
    private void setScrollbarsEnabled(boolean enabled)    {
        setVerticalScrollBarEnabled(enabled);
        setHorizontalScrollBarEnabled(false);
    } 
    
    /**
     * Starts an asynchronous advertising-info fetch and returns whether a task was created; the
     * result comes back through sendAdvertisingInfo.
     */
    @Override
    public boolean processGetDeviceInfo(HashMap pixelSize) {
        advertisingTask = GooglePlayServicesTask.fetchAdvertisingInfoAsTask(this, getContext(), "RFMCreativeView");
        if(advertisingTask!=null) {
            return true;    
        }
        return false;
    }
    
    /**
     * Callback from the advertising task: the bridge turns the collected parameters into a script
     * URL, and loading it passes the device info to the page. A failure is logged only when
     * verbose logging is on.
     */
    @Override
    public void sendAdvertisingInfo(HashMap devInfoParams,Context context,String tag) {

        String toLoadUrl= jsBridge.getDeviceInfoScript(devInfoParams,"");

        try{
            loadUrl(toLoadUrl);  
        } catch (Exception e) {
            if(RFMLog.canLogVerbose()) {
                e.printStackTrace();
                Log.v("RFMCreativeView", " Errors while sendind device information to Webkit ");
            }
        }

    }
    
}
