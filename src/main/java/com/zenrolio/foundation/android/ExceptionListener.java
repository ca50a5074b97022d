/*
 * Empty marker interface with no methods to implement.
 */
package com.zenrolio.foundation.android;

public interface ExceptionListener {
}
