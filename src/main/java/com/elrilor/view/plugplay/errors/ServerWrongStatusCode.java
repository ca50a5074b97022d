/*
 * Ad error for an unexpected HTTP status code.
 */
package com.elrilor.view.plugplay.errors;

public class ServerWrongStatusCode extends AdError {
  private static final long serialVersionUID = -4918332368118548336L;
  
  public ServerWrongStatusCode(int code) {
    super(code);
    // The message is set after the super call: code 404 gives "Server returned 404 status code".
    setMessage("Server returned " + code + " status code");
  }

}
