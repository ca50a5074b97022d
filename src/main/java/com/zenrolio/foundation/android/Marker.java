/*
 * Declares no methods, so implementing it adds a type and nothing else.
 */
package com.zenrolio.foundation.android;

public interface Marker {}
