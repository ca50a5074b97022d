/*
 * Adds tracing values held in OXSettings to an outgoing query string, owner key first and ID key
 * second, each append working on the string returned by the one before.
 */
package com.elrilor.view.plugplay.networking.parameters;

import com.elrilor.view.plugplay.sdk.OXSettings;
import com.elrilor.view.plugplay.utils.helpers.Utils;

public class TraceParameterBuilder extends ParameterBuilder {

	String traceOwnerKey = "ox.internal.trace.owner";
	String traceIDKey = "ox.internal.trace.id";
	@Override
	public String appendBuilderParameters(String parameterString) {
		parameterString = Utils.appendQueryStringParameter(
				parameterString, traceOwnerKey,
				OXSettings.traceOwner);
		parameterString = Utils.appendQueryStringParameter(
				parameterString, traceIDKey,
				OXSettings.traceID);
		return parameterString;
	}

}
