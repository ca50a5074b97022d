/*
 * Value object holding a device identifier, its limit-ad-tracking flag and the source it came
 * from, with no setters. equals and hashCode both use all three fields, and a null id equals only
 * another null id.
 */
package com.garvevo.mobilesdk.commons.deviceinfo;

public class DeviceID {
	public enum Source {
		ADVERTISING_ID, NONE
	}
	
	private String id;
	private boolean limitAdTrackingEnabled = false;
	private Source source;
	
	public DeviceID(String id, boolean limitAdTrackingEnabled, Source source) {
		this.id = id;
		this.limitAdTrackingEnabled = limitAdTrackingEnabled;
		this.source = source;
	}
	
	public String getId() {
		return id;
	}

	public boolean isLimitAdTrackingEnabled() {
		return limitAdTrackingEnabled;
	}

	public Source getSource() {
		return source;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag
		// affects the hash as a boxed Boolean would.
		result = prime * result + (limitAdTrackingEnabled ? 1231 : 1237);
		result = prime * result + ((source == null) ? 0 : source.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null) {
			return false;
		}
		else if (getClass() != obj.getClass()) {
			return false;
		}
		else {
			DeviceID other = (DeviceID) obj;
			if (id == null) {
				if (other.id != null)
					return false;
			}
			else if (!id.equals(other.id))
				return false;
			if (limitAdTrackingEnabled != other.limitAdTrackingEnabled)
				return false;
			// Enum constants are singletons, so comparing references is enough.
			if (source != other.source)
				return false;
			return true;
		}
	}
}
