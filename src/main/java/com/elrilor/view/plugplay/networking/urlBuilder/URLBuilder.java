/*
 * Builds a URL path through a URLPathBuilder and a query string by passing it through each
 * ParameterBuilder in list order, then pairs both in URLComponents. The two overload pairs differ
 * only in whether the query starts with a type=value pair or starts empty.
 */
package com.elrilor.view.plugplay.networking.urlBuilder;

import com.elrilor.view.plugplay.networking.parameters.ParameterBuilder;

import java.util.ArrayList;
import java.util.Iterator;

public class URLBuilder {
	private URLPathBuilder pathBuilder;
	private ArrayList<ParameterBuilder> paramBuilders = new ArrayList<ParameterBuilder>();

	public URLBuilder(URLPathBuilder pathBuilder,
			ArrayList<ParameterBuilder> paramBuilders) {
		this.pathBuilder = pathBuilder;
		this.paramBuilders = paramBuilders;
	}

	public URLComponents buildURL(String path, String auid) {
		return buildURLWithType("auid", path, auid);
	}

	public URLComponents buildURLWithType(String type, String path, String value) {
		String urlPath = pathBuilder.buildURLPath(path);
		String arguments = (new StringBuilder()).append(type).append("=").append(value)
				.toString();
		ParameterBuilder parameterbuilder;
		// The update clause runs after the body, so each builder appends to the output of the one
		// before; e.g. type auid and value 12 start as auid=12 and, with no builders, stay that
		// way. The list must be non-null.
		for (Iterator<ParameterBuilder> iterator = paramBuilders.iterator(); iterator
				.hasNext(); arguments = parameterbuilder.appendBuilderParameters(arguments))
			parameterbuilder = iterator.next();

		return new URLComponents(urlPath, arguments);
	}

	public URLComponents buildURL(String path) {
		return buildURLWithType(path);
	}

	public URLComponents buildURLWithType(String path) {
		String urlPath = pathBuilder.buildURLPath(path);
		String arguments = "";
		ParameterBuilder parameterbuilder;
		for (Iterator<ParameterBuilder> iterator = paramBuilders.iterator(); iterator
				.hasNext(); arguments = parameterbuilder.appendBuilderParameters(arguments))
			parameterbuilder = iterator.next();

		return new URLComponents(urlPath, arguments);
	}
}
