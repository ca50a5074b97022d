/*
 * Ad error for an offline device, carrying the caller's message unchanged.
 */
package com.elrilor.view.plugplay.errors;

public class DeviceIsOffline extends AdError {
  private static final long serialVersionUID = -2321954806108588543L;
  
	public DeviceIsOffline(String message) {
  	super(message);
  }
}
