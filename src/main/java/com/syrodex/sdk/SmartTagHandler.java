/*
 * Extracts an ad body from a smart tag creative by rendering its HTML in a WebView and reading the
 * result back through a JavaScript bridge. processRevvSmartTag loads the creative code. When the
 * page finishes, onPageFinished injects a script that reads the ad markup, API name and content
 * type from the DOM and passes them to the bridge registered as SMT_TAG_IFC. The bridge calls
 * processJavaScript, which posts to this object's Handler, strips CDATA markers into content,
 * hands the result to the SmartTagResponseHandler and destroys the WebView. Because content and
 * smartTagWebView are shared, calls should not overlap: each result destroys whichever view
 * smartTagWebView holds at that moment.
 */
package com.syrodex.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syrodex.util.RFMLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmartTagHandler implements SmartTagJSCallback {
    /**
     * Result of the latest tag: the creative markup with CDATA markers removed, or null when the
     * page reported no ad body.
     */
    String content = "";
    private AdResponse adResponse = new AdResponse();
    private String baseUrl = "";
    
    SmartTagResponseHandler responseHandler = null;
    
    /**
     * Bound to the looper of the thread that constructs this object, so work posted by
     * processJavaScript runs there; the no-argument Handler constructor throws on a thread without
     * a looper.
     */
    private Handler handler = new Handler();
    
    private WebView smartTagWebView = null;
    
    /**
     * srh may be null; results are then dropped, but the WebView is still destroyed.
     */
    public SmartTagHandler (SmartTagResponseHandler srh) {
        this.responseHandler = srh;
    }
    
    /**
     * Builds a fresh WebView for each call and keeps it in smartTagWebView until processJavaScript
     * destroys it; this code attaches it to no layout.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void processRevvSmartTag(AdResponse stagResponse, Context context) {
        adResponse = stagResponse;
        WebView myWv = new WebView(context);
        smartTagWebView = myWv;
        myWv.getSettings().setJavaScriptEnabled(true);
        // Reset so that a failure while stripping the result reports an empty string rather than
        // the previous tag's content.
        content = "";
        
        if (RFMLog.canLogVerbose()) {
        	Log.v(SmartTagHandler.class.getSimpleName(), "Loading Smart tag content: " + adResponse.getCreativeCode().toString());
        }
        // Overwrites the creative API on the passed response before loading; the API that the page
        // declares comes back separately as api.
        adResponse.setCreativeApi("rfm");
        // Registered before the load so the injected script finds window.SMT_TAG_IFC; this name
        // must match the one the script checks.
        myWv.addJavascriptInterface(new SmartTagJavaScript(this),
                "SMT_TAG_IFC");

        myWv.setWebViewClient(new WebViewClient() {

                     private boolean contentRequested = true;
                     
                     @Override
                     public final boolean shouldOverrideUrlLoading(WebView view,
                             String url) {
                    	 boolean override = true;
                    	 if (RFMLog.canLogDebug())
                    		 Log.d(SmartTagHandler.class.getSimpleName(), "shouldOverrideUrlLoading:" + url);
                         
                         // Only URLs with the rtb scheme are overridden; they also mark the content as requested
                         try {
                        	 if ("rtb".equals(Uri.parse(url).getScheme())) {
                        		 contentRequested = true;
                        	 } else {
                        		 override = false;
                        	 }
                         } catch (NullPointerException e) {
                        	 // Uri.parse throws NullPointerException for a null url, and that case
                        	 // falls back to normal loading.
                        	 if (RFMLog.canLogErr())
                        		 Log.e(SmartTagHandler.class.getSimpleName(), "trying to load null url");
                        	 override = false;
                         }
                         // true cancels the navigation, so an rtb: link leaves the creative page
                         // loaded; false lets any other URL load in place.
                         return override;
                     }

                     @Override
                     public final void onReceivedError(WebView view,
                             int errorCode, String description,
                             String failingUrl) {
                         // Load errors are only logged; nothing here notifies responseHandler.
                         if (RFMLog.canLogErr())
                         	Log.e(SmartTagHandler.class.getSimpleName(), "Smart Tag load error:" + description);
                     }

                     @Override
                     public final void onPageStarted(WebView view, String url,
                             Bitmap favicon) {
                         if (RFMLog.canLogDebug())
                         	Log.d(SmartTagHandler.class.getSimpleName(), "started loading:" + url);
                     }
                     
                     
                     @Override
                     public final void onPageFinished(WebView view, String url) {

                         if (RFMLog.canLogDebug())
                        	 Log.d(SmartTagHandler.class.getSimpleName(), "onPageFinished:" + url);

                         // contentRequested starts out true and is never reset to false
                         if (contentRequested) {
                             if (RFMLog.canLogDebug())
                            	 Log.d(SmartTagHandler.class.getSimpleName(), "load finished, get ad content via JS iface");
                             StringBuffer jsString = new StringBuffer();
                             
                             // Runs only if the bridge exists. It reads the content attribute of
                             // the first element named rtbcapi, and only when that is present does
                             // it read cTyp and the ad body, preferring the outerHTML of #rtbad
                             // over the innerHTML of #jsonContent. It then always calls
                             // getSmartTagContent, so a page without these elements still reports,
                             // with null arguments.
                             jsString.append("javascript:if(window['SMT_TAG_IFC'] != undefined ){  ") 
                              .append("var rtbcapi = null;")
                              .append("\tvar rtbAd = null;")
                              .append("var cType = null;")
                              .append("if( document.getElementsByName('rtbcapi')[0]){")
                              .append("rtbcapi=document.getElementsByName('rtbcapi')[0].getAttribute('content');")
                              .append("window.SMT_TAG_IFC.logMessage('printing rtbcapi '+rtbcapi);")
                              .append("if(document.getElementsByName('cTyp')[0]){")
                              .append("cType =document.getElementsByName('cTyp')[0].getAttribute('content');}")
                              .append("if(document.getElementById('rtbad')){")
                              .append("rtbAd = document.getElementById('rtbad').outerHTML;")
                              .append("window.SMT_TAG_IFC.logMessage('case 1=');")
                              .append("}else if (document.getElementById('jsonContent')){")
                              .append("rtbAd = document.getElementById('jsonContent').innerHTML;")
                              .append("window.SMT_TAG_IFC.logMessage('case 2='+rtbAd);}}")
                              .append("window.SMT_TAG_IFC.logMessage(rtbAd);")
                              .append("window.SMT_TAG_IFC.logMessage('end of content');")
                              .append("window.SMT_TAG_IFC.getSmartTagContent(rtbAd,rtbcapi,cType);}");
                             
                             		// A javascript: URL runs the script inside the page already
                             		// loaded instead of navigating away from it.
                             		view.loadUrl(jsString.toString());
                            
                             view.removeAllViews();
                         }
                     }
                 });

        // Create and set web-chrome-client to provide Javascript extra
        // functionality
        myWv.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public final boolean onJsAlert(WebView view, String url,
                                    String message, JsResult result) {
                            	if (RFMLog.canLogVerbose())
                            		Log.v(SmartTagHandler.class.getSimpleName(), "JS Alert:" + message);
                                // Returning true marks the alert as handled, so the WebView shows
                                // no dialog.
                                return true;
                            }

                            @Override
                            @TargetApi( Build.VERSION_CODES.FROYO )
                            public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                            	if (RFMLog.canLogVerbose())
                            		Log.v(SmartTagHandler.class.getSimpleName(), "JS Console msg" + consoleMessage.message());
                                // true consumes the message after it is logged here.
                                return true;
                            }

                        });

 
        if (RFMLog.canLogDebug())
        	Log.d(SmartTagHandler.class.getSimpleName(), "baseURL: " + baseUrl);
        // With a null base URL, the creative code loads as a UTF-8 HTML document; its completion
        // fires onPageFinished and so starts the extraction.
        myWv.loadDataWithBaseURL(null, this.adResponse.getCreativeCode().toString(), "text/html", "utf-8", null);
      
    }
    
    /**
     * Invoked from the bridge on a WebView background thread, so all work is posted to handler;
     * content, the response callback and WebView.destroy therefore run on the handler's thread.
     */
    @Override
    public void processJavaScript(final String htmlBody, final String api, final String contentType) {
        if (RFMLog.canLogVerbose())
        	Log.v(SmartTagHandler.class.getSimpleName(), "in getSmartTagContent: api:" + api + " cType: "+ contentType + " \n htmlBody:" + htmlBody);
        handler.post(new Runnable() {

            @Override
            public final void run() {
                if (RFMLog.canLogVerbose())
                	Log.v(SmartTagHandler.class.getSimpleName(),"in processSmartTagContent run: api:" + api + " cType: "+ contentType + " \n htmlBody:" + htmlBody);
                if (htmlBody != null) {
                	try {
                        //(/\*<!\[(CDATA)\[)|(/\*<!--\[(CDATA)\[)|(<!\[(CDATA)\[)|(<!--\[(CDATA)\[)|(\]\]>\*/)|(\]\]-->\*/)|(\]\]>)|(\]\]-->)
                		final Pattern scriptCdataPattern = Pattern.compile("(/\\*<!\\[(CDATA)\\[)|(/\\*<!--\\[(CDATA)\\[)|(<!\\[(CDATA)\\[)|(<!--\\[(CDATA)\\[)|(\\]\\]>\\*/)|(\\]\\]-->\\*/)|(\\]\\]>)|(\\]\\]-->)");
                		Matcher scriptMatcher = scriptCdataPattern.matcher(htmlBody);
                		content = scriptMatcher.replaceAll("");
                	}catch(Exception ex) {
                		// On failure, content keeps the empty string set when the load started,
                		// and that empty string is what responseHandler receives.
                		if (RFMLog.canLogErr()) {
        	                Log.e(SmartTagHandler.class.getSimpleName(), "Errors while parsing smart tag script " + ex.toString());
        	            }
                	}
                
                if (RFMLog.canLogVerbose()) {
                	Log.v(SmartTagHandler.class.getSimpleName(), htmlBody);
                	Log.v(SmartTagHandler.class.getSimpleName(), "API type: " + api);
                	Log.v(SmartTagHandler.class.getSimpleName(), "Content type: " + contentType);
                	Log.v(SmartTagHandler.class.getSimpleName(), content);
                }
                } else {
                     // A null body comes from a page that lacks rtbcapi or both ad elements, and
                     // it is passed on as null content.
                     content = null;
                     if (RFMLog.canLogDebug())
                    	 Log.d(SmartTagHandler.class.getSimpleName(), "HTML Content:"+ null);
                }
                // responseHandler is told before the WebView is destroyed; api and contentType
                // come straight from the page and may be null.
                if (responseHandler!=null)
                	responseHandler.processSmartTag(content, api, contentType);
                // Clearing the field after destroy means a later result cannot destroy the same
                // view twice.
                if (smartTagWebView != null) {
                    smartTagWebView.destroy();
                    smartTagWebView = null;
                }
                }
        }
        );
	
}
}
