/*
 * Parses a JSON ad response on a background thread and hands the resulting list to a handler on
 * the main thread, tagged with the request id given at construction. doInBackground marks the task
 * active and parses the string form of the first parameter. onPostExecute then delivers the result
 * only if the task is still active. Both cancelTask and delivery clear the handler and the active
 * flag, so each task reports at most once and a cancelled task reports nothing.
 */
package com.syrodex.sdk;

import android.os.AsyncTask;

import com.syrodex.util.RFMLog;

import java.util.List;

public class AdParseAsyncTask extends AsyncTask implements CancelableTask {

    /**
     * Keeps the input text so it can be passed to the handler alongside the parsed list; it stays
     * null until parsing starts and is reset by cancelTask.
     */
    private String json = null;
    private long requestId;

    private AdParseTaskHandler handler;
    /**
     * True from the start of parsing until delivery or cancellation; notifyHandler reads it to
     * drop late results.
     */
    private Boolean active = false;

    AdParseAsyncTask(long reqId, AdParseTaskHandler handler) {
        this.requestId = reqId;
        this.handler = handler;
    }


    /**
     * Returns null when no usable first parameter is given or when parsing throws, so the handler
     * then receives a null list.
     */
    protected List<AdResponse> parseResponse(Object... params) {

        active = true;

        List<AdResponse> adResponse = null;

        try {

            if (params != null && params.length > 0 && params[0] != null) {

                json = params[0].toString();
                adResponse = AdResponse.parseResponses(json);

            }

        } catch (Exception e) {

            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            } else if (RFMLog.canLogDebug()) {
                RFMLog.d("AdParseAsyncTask", "adRequestStatus", "Failed to parse json data ");
            }

        }

        return adResponse;
    }

    @Override
    public void cancelTask() {
        // Clearing the flag and handler makes notifyHandler drop any later result; cancel(false)
        // does not interrupt a parse that is already running.
        synchronized (active) {
            active = false;
            handler = null;
            json = null;
            try {
                if (!this.isCancelled()) {
                    this.cancel(false);
                }
            } catch (Exception e) {
                RFMLog.e("AdParseAsyncTask", "error", "Failed to clean up Ad response parsing task");
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return parseResponse(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        notifyHandler((List<AdResponse>) result);
    }

    protected void notifyHandler(List<AdResponse> adResponse) {

        // Skips delivery once cancelTask has run, or if parsing never started.
        if (!active) {
            return;
        }

        try {

            if (handler != null) {
                // The last argument is always null from this task.
                handler.onParseComplete(requestId, json, adResponse, null);
            }

        } catch (Exception e) {

            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            } else if (RFMLog.canLogDebug()) {
                RFMLog.d("AdParseAsyncTask", "adRequestStatus", "Failed to send parsed json data to Ad manager");
            }

        }
        handler = null;
        active = false;
    }
}
