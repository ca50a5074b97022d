/*
 * Ad error whose message is prefixed by setMessage after construction.
 */
package com.elrilor.view.plugplay.errors;

public class UnknownError extends AdError {
  private static final long serialVersionUID = 1576307729847419749L;
  
  public UnknownError(String message) {
    super(message);
    // Replaces the super call's message at once: "x" becomes "Unknown Error with :x".
    setMessage("Unknown Error with :" + message);
  }
}
