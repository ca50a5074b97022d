/*
 * Implements i with a c callback that throws a NullPointerException on every call.
 */
package com.zenrolio.androidx.lifecycle;

import androidx.lifecycle.e;
import androidx.lifecycle.i;

import unnamed.n92;

public final class Lifecycle$doOnEventOnce$observer$1 implements i {

	@Override
	public final void c(n92 owner, e.a event) {
		throw null;
	}
}
