/*
 * Builds HTML creatives from a chain element and reports them through the ChainManager callback
 * interface it is given. HTML elements need only their html entry. AUID and MOPUB elements are
 * routed by their name entry, and only the name HTML produces a creative, sized from the width and
 * height entries, with impression and click tracking registered when those URLs are present. Each
 * built creative is appended to the factory's own list, and that whole list goes to
 * successCallback; a creative constructor error goes to failureCallback.
 */
package com.elrilor.view.plugplay.loading;

import android.text.TextUtils;

import com.elrilor.view.plugplay.errors.AdError;
import com.elrilor.view.plugplay.models.ChainElement;
import com.elrilor.view.plugplay.models.CreativeModel;
import com.elrilor.view.plugplay.models.CreativeProtocol;
import com.elrilor.view.plugplay.models.HTMLCreative;
import com.elrilor.view.plugplay.models.TrackingEvent_NEW;
import com.elrilor.view.plugplay.networking.tracking.TrackingManager;
import com.elrilor.view.plugplay.utils.logger.OXLog;

import java.util.ArrayList;

/**
 *
 * CreativeFactory
 * <p>
 * Methods to create creatives
 */
public class CreativeFactory {

	private static String TAG = "CreativeFactory";

	/**
	 * Grows with every successful attempt on this factory. ChainManager makes a new factory per
	 * load, so in that use it holds one creative.
	 */
	private ArrayList<CreativeProtocol> creatives = new ArrayList<>();
	private ChainManager.CallBacksInterface callBacksInterface;

	public CreativeFactory(ChainManager.CallBacksInterface listener) throws AdError {
		if (listener == null){
			throw new AdError("CreativeFactoryListener can not be null in CreativeFactory: WRONG!");
		}
		this.callBacksInterface = listener;
	}

	/**
	 * Element types other than AUID, MOPUB and HTML match no case and produce no callback.
	 */
	public void attemptCreativesFromChainElement(ChainElement chainElement) {
		switch (chainElement.adUnitIdentifierType) {
			case AUID:
			case MOPUB: {
				attemptAUIDCreative(chainElement, callBacksInterface);
				break;
			}
			case HTML: {
				attemptHTMLCreative(chainElement, callBacksInterface);
				break;
			}
		}
	}

	private void attemptHTMLCreative(ChainElement chainElement,	ChainManager.CallBacksInterface listener) {

		String html = chainElement.data.get("html");
		if (TextUtils.isEmpty(html)) {
			// notify listener that the html element is required
			listener.failureCallback(new AdError("Chain data property does not contain html!: WRONG!"));
		} else {

			//adding to creativeModel
			TrackingManager trackingManager = TrackingManager.getInstance();
			CreativeModel creativeModel = new CreativeModel(trackingManager);
			// Unlike the AUID path, creativeData here is a new map holding only html, with no
			// size, refresh limit or tracking URLs.
			creativeModel.creativeData.put("html", html);
			creativeModel.displayDurationInSeconds = chainElement.displayDurationInSeconds;
			creativeModel.displayType = CreativeModel.DisplayType.Master;
			creativeModel.sequenceNumber = 1;

			try {
				@SuppressWarnings("unused")
				HTMLCreative stHTML = new HTMLCreative(creativeModel, chainElement.loadType);
				creatives.add(stHTML);
				listener.successCallback(creatives);
			} catch (AdError error) {
				listener.failureCallback(error);
			}
		}
	}

	private void attemptAUIDCreative(ChainElement chainElement, ChainManager.CallBacksInterface listener) {
		// A missing or empty name becomes INVALID, giving INVALIDCreative, which matches no case,
		// so neither callback is called. ChainManager always sets name to HTML, so its AUID
		// elements reach the HTMLCreative case.
		String name = TextUtils.isEmpty(chainElement.data.get("name")) ? "INVALID" : (String) chainElement.data.get("name"); // name will come as HTML
		String className = name + "Creative";
		OXLog.debug(TAG, "CreativeProtocol Protocol Class Name = " + className);

		switch (className) {
			case "HTMLCreative": {
				TrackingManager trackingManager = TrackingManager.getInstance();
				CreativeModel creativeModel = new CreativeModel(trackingManager);
				OXLog.debug(TAG, "creating model displayDurationInSeconds: " + chainElement.displayDurationInSeconds);
				creativeModel.displayDurationInSeconds = chainElement.displayDurationInSeconds;
				creativeModel.refreshMax = chainElement.autoRefreshMax;
				creativeModel.displayType = CreativeModel.DisplayType.Master;
				creativeModel.sequenceNumber = 1;

				// Empty size entries default to 0, and a non-numeric value makes parseInt throw
				// NumberFormatException, which is not caught here. ChainManager writes these
				// entries with Integer.toString, so its values parse.
				int width = TextUtils.isEmpty(chainElement.data.get("width")) ? 0 : Integer.parseInt(chainElement.data.get("width"));
				creativeModel.width = width;
				int height = TextUtils.isEmpty(chainElement.data.get("height")) ? 0 : Integer.parseInt(chainElement.data.get("height"));
				creativeModel.height = height;
				// The model shares the element's data map rather than copying it, so entries such
				// as transactionState stay readable through creativeData.
				creativeModel.creativeData = chainElement.data;

				// set impression and click urls
				ArrayList<String> impressionURLs = new ArrayList<>();
				ArrayList<String> clickURLs = new ArrayList<>();

				// Tracking is registered only for non-empty URLs, so a null from ChainManager's
				// lookup leaves that event without a URL.
				if (!TextUtils.isEmpty(chainElement.data.get("impressionURL"))) {
					impressionURLs.add(chainElement.data.get("impressionURL"));
					creativeModel.registerTrackingEvent(TrackingEvent_NEW.Events.Impression, impressionURLs);
				}

				if (!TextUtils.isEmpty(chainElement.data.get("clickURL"))) {
					clickURLs.add(chainElement.data.get("clickURL"));
					creativeModel.registerTrackingEvent(TrackingEvent_NEW.Events.Click, clickURLs);
				}

				try {
					@SuppressWarnings("unused")
                    HTMLCreative stHTML = new HTMLCreative(creativeModel, chainElement.loadType);
                    creatives.add(stHTML);
                    // The whole accumulated list is passed, not just the new creative.
                    listener.successCallback(creatives);
				} catch (AdError error) {
					listener.failureCallback(error);
				}


			}
			break;
		}
	}
}
