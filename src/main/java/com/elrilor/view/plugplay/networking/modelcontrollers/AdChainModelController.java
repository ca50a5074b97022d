/*
 * Builds an ad request URL from a chain of parameter builders and checks that a domain is present,
 * plus an ad unit id for most identifier types. It then verifies INTERNET permission and
 * connectivity through the manager resolver and posts the request on a PostNetworkTask. Results
 * come back through the private ChainRequestListener, which logs them and forwards them to the
 * ResponseHandler most recently passed to getAdsACJStyle. The responseCallBack and postTask fields
 * hold only the latest request, so destroy acts on that one.
 */
package com.elrilor.view.plugplay.networking.modelcontrollers;

import android.Manifest;

import com.elrilor.view.plugplay.errors.DeviceIsOffline;
import com.elrilor.view.plugplay.errors.PermissionDeniedForApplication;
import com.elrilor.view.plugplay.models.AdConfiguration;
import com.elrilor.view.plugplay.networking.BaseNetworkTask;
import com.elrilor.view.plugplay.networking.PostNetworkTask;
import com.elrilor.view.plugplay.networking.ResponseHandler;
import com.elrilor.view.plugplay.networking.parameters.AppInfoParameterBuilder;
import com.elrilor.view.plugplay.networking.parameters.BasicParameterBuilder;
import com.elrilor.view.plugplay.networking.parameters.DeviceInfoParameterBuilder;
import com.elrilor.view.plugplay.networking.parameters.GeoLocationParameterBuilder;
import com.elrilor.view.plugplay.networking.parameters.NetworkParameterBuilder;
import com.elrilor.view.plugplay.networking.parameters.ParameterBuilder;
import com.elrilor.view.plugplay.networking.parameters.PersonalInfoParameterBuilder;
import com.elrilor.view.plugplay.networking.parameters.TraceParameterBuilder;
import com.elrilor.view.plugplay.networking.parameters.UserParameters;
import com.elrilor.view.plugplay.networking.urlBuilder.OpenXACJPathBuilder;
import com.elrilor.view.plugplay.networking.urlBuilder.URLBuilder;
import com.elrilor.view.plugplay.networking.urlBuilder.URLComponents;
import com.elrilor.view.plugplay.sdk.OXMManagersResolver;
import com.elrilor.view.plugplay.sdk.OXSettings;
import com.elrilor.view.plugplay.sdk.deviceData.listeners.DeviceInfoListener;
import com.elrilor.view.plugplay.sdk.deviceData.listeners.NetworkListener;
import com.elrilor.view.plugplay.utils.logger.OXLog;

import java.util.ArrayList;

public class AdChainModelController {
    private static String TAG = "AdChainModelController";
    URLBuilder urlBuilder;
    URLComponents jsonURLComponents;
    ResponseHandler responseCallBack;
    PostNetworkTask postTask;

    /**
     * Five of the other builders get the basic builder's parameters table, so they all read the
     * same publisher map. A key the publisher has already set there makes those builders skip
     * detecting that value, and the basic builder appends the publisher's value instead. With a
     * null basic builder, those builders get a null map and skip every step that depends on it.
     */
    public AdChainModelController(BasicParameterBuilder basicParameterBuilder) {
        ArrayList<ParameterBuilder> parameterBuilders = new ArrayList<ParameterBuilder>();
        parameterBuilders.add(basicParameterBuilder);
        parameterBuilders.add(new AppInfoParameterBuilder(basicParameterBuilder != null ? basicParameterBuilder.parameters : null));
        parameterBuilders.add(new DeviceInfoParameterBuilder(basicParameterBuilder != null ? basicParameterBuilder.parameters : null));
        parameterBuilders.add(new PersonalInfoParameterBuilder(basicParameterBuilder != null ? basicParameterBuilder.parameters : null));
        parameterBuilders.add(new GeoLocationParameterBuilder(basicParameterBuilder != null ? basicParameterBuilder.parameters : null));
        parameterBuilders.add(new NetworkParameterBuilder(basicParameterBuilder != null ? basicParameterBuilder.parameters : null));
        parameterBuilders.add(new TraceParameterBuilder());

        this.urlBuilder = new URLBuilder(new OpenXACJPathBuilder(), parameterBuilders);
    }

    /**
     * Errors found in this method are reported with a time of 0. params.request.identifier must be
     * non-null, or reading its fields throws NullPointerException.
     */
    public void getAdsACJStyle(AdConfiguration params, ResponseHandler response) {
        // Kept in a field because ChainRequestListener reads it only when the response arrives. A
        // second call before then replaces it, so the earlier request's result goes to the newer
        // handler.
        this.responseCallBack = response;
        String domain = params.request.identifier.domain;

        //sanity checks
        if (domain == null) {
            this.responseCallBack.processError("No Domain Specified", 0);
            return;
        }

        // For this one identifier type the URL is built from the domain alone; every other type
        // also needs the AUID and stops early without it.
        if (params.request.identifier.type == AdConfiguration.AdUnitIdentifierType.MOPUB) {
            jsonURLComponents = urlBuilder.buildURL(domain);
        } else {
            String auid = params.request.identifier.id;
            if (auid == null) {
                this.responseCallBack.processError("No AUID Specified", 0);
                return;
            }
            jsonURLComponents = urlBuilder.buildURL(domain, auid);
        }

        // The argument string is handed to the post task separately from urlString rather than
        // being joined to it here.
        String queryParams = jsonURLComponents.argumentsString;
        NetworkListener networkManager = OXMManagersResolver.getInstance().getNetworkManager();
        DeviceInfoListener deviceManager = OXMManagersResolver.getInstance().getDeviceManager();
        // Permission is checked before connectivity, so a missing device manager or INTERNET
        // permission is reported as PermissionDeniedForApplication even when the device is also
        // offline. A missing network manager is treated the same as being offline.
        if (deviceManager == null || !deviceManager.isPermissionGranted(Manifest.permission.INTERNET)) {
            OXLog.verbose(TAG, "Either OpenX DeviceManager is not initialized or android.permission.INTERNET is not specified. Please check!");
            PermissionDeniedForApplication exception = new PermissionDeniedForApplication("Either OpenX DeviceManager is not initialized or android.permission.INTERNET is not specified. Please check!");
            this.responseCallBack.processErrorSendException(exception, 0);
        } else if (networkManager == null || networkManager.getConnectionType() == UserParameters.OXMConnectionType.OFFLINE) {
            OXLog.verbose(TAG, "Either OpenX networkManager is not initialized or Device is offline. Please check the internet connection!");
            DeviceIsOffline exception = new DeviceIsOffline("Either OpenX networkManager is not initialized or Device is offline. Please check the internet connection!");
            this.responseCallBack.processErrorSendException(exception, 0);
        } else {
            sendChainLoadRequest(jsonURLComponents, queryParams, new ChainRequestListener());
        }
    }

    /**
     * A success is passed through unchanged. Both error callbacks report the fixed text "chain
     * response failure" with the original time and drop the incoming message or exception.
     */
    private class ChainRequestListener implements ResponseHandler {

        @Override
        public void processResponse(BaseNetworkTask.GetUrlResult result) {
            OXLog.debug(TAG, "adview: : chain response successful");
            responseCallBack.processResponse(result);
        }

        @Override
        public void processError(String error, long time) {
            OXLog.debug(TAG, "adview: : chain response failure");
            responseCallBack.processError("chain response failure", time);
        }

        @Override
        public void processErrorSendException(Exception exception, long time) {
            OXLog.debug(TAG, "adview: : chain response failure");
            responseCallBack.processError("chain response failure", time);
        }
    }

    /**
     * Each call replaces postTask with a new task, so destroy can only reach the most recent one.
     * The user agent is read from OXSettings at send time.
     */
    public void sendChainLoadRequest(URLComponents jsonURLComponents, String queryParams,
                                     ChainRequestListener chainRequestListener) {
        postTask = new PostNetworkTask(chainRequestListener);
        BaseNetworkTask.GetUrlParams params = new BaseNetworkTask.GetUrlParams();
        params.url = jsonURLComponents.urlString;
        params.queryParams = queryParams;
        params.userAgent = OXSettings.userAgent;
        postTask.execute(params);
    }

    /**
     * Does nothing if no request has been sent yet; otherwise calls cancel(true) on the latest
     * post task only.
     */
    public void destroy() {
        if (postTask != null)
            postTask.cancel(true);
    }
}
