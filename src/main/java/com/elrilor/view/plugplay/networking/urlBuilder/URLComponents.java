/*
 * Holds a path and query string; fullURL joins them with a question mark, so p and a=1 give p?a=1.
 */
package com.elrilor.view.plugplay.networking.urlBuilder;

public class URLComponents {
	public String urlString;
	public String argumentsString;

	public URLComponents(String urlString, String argumentsString) {
		this.urlString = urlString;
		this.argumentsString = argumentsString;
	}

	public String fullURL() {
		return (new StringBuilder()).append(urlString).append("?")
				.append(argumentsString).toString();
	}
}
