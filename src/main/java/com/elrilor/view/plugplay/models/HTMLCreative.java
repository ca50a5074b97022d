/*
 * Wraps a CreativeModel as a creative whose load and destroy steps do nothing, and whose compareTo
 * orders instances by hashCode.
 */
package com.elrilor.view.plugplay.models;

public class HTMLCreative extends CreativeProtocol implements Comparable {
	private static String TAG = "HTMLCreative";

	public HTMLCreative(CreativeModel creativeModel, AdConfiguration.LoadType loadType) {
		super(creativeModel, loadType);
		load();
	}


	@Override
	public CreativeModel getCreativeModel() {
		return model;
	}

	@Override
	public void destroy() {
	}

	private void load() {
	}

	@Override
	public int compareTo(Object another) {
		// The higher hashCode sorts first; for example, this 5 against another 9 returns 1,
		// putting this after.
		if (another.hashCode() > this.hashCode()) {
			return 1;
		}
		if (another.hashCode() < this.hashCode()) {
			return -1;
		}
		return 0;
	}

	
	

}
