/*
 * Ad error for a VAST parsing failure.
 */
package com.elrilor.view.plugplay.errors;

public class VastParseError extends AdError {
	private static final long serialVersionUID = 1576307729847419749L;

	public VastParseError(String message) {
		super(message);
		// Replaces the super call's message: "x" becomes "VastParse error :x".
		setMessage("VastParse error :" + message);
	}
}
