/*
 * Parses an ad unit's JSON into its auid, refresh settings and chain items. Chain items that
 * report a parse error are left out and mark the whole unit as failed, as does an empty chain; the
 * flag is only ever set to true.
 */
package com.elrilor.view.plugplay.parser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * details: An ad unit parsed from its JSON structure, holding its chain items
 */
public class AdUnit {

	public String auid;
	public ArrayList<ChainItem> chainItems;
	protected int refreshInterval = 0;
	protected int refreshMax = 0;
	private boolean mHasParseError;

	public AdUnit(String jsonString) throws JSONException {
		JSONObject jsonObject = new JSONObject(jsonString);
		auid = jsonObject.optString("auid");

		setRefreshInterval(jsonObject.optString("refresh_delay"));
		// optInt yields 0 when the key is absent or not numeric.
		refreshMax = jsonObject.optInt("refresh_max");

		JSONArray jsonItems = jsonObject.getJSONArray("chain");
		if (jsonItems != null) {
			chainItems = new ArrayList<ChainItem>();
			if (jsonItems.length() > 0) {
				for (int i = 0; i < jsonItems.length(); i++) {
					ChainItem item = new ChainItem(jsonItems.get(i).toString());
					if (item.hasParseError()) {
						setParseError(true);
					} else {
						chainItems.add(item);
					}
				}
			} else {
				setParseError(true);
			}
		} else {
			setParseError(true);
		}
	}

	/**
	 * refresh_delay is read in seconds and stored in milliseconds, e.g. 30 gives 30000; a missing
	 * or non-numeric value leaves 0.
	 */
	private void setRefreshInterval(String delay) {
		if (!delay.contentEquals("")) {
			try {
				int delayInteger = Integer.parseInt(delay);
				refreshInterval = delayInteger * 1000;
			} catch (NumberFormatException e) {
			}
		}
	}

	public int getRefreshInterval() {
		return refreshInterval;
	}

	public int getRefreshMax() {
		return refreshMax;
	}

	private void setParseError(boolean error) {
		mHasParseError = error;
	}

	protected boolean hasParseError() {
		return mHasParseError;
	}
}
