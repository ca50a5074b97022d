/*
 * Ad error with one fixed message for a response that could not be parsed.
 */
package com.elrilor.view.plugplay.errors;

public class ServerWrongResponse extends AdError{
  
  private static final long serialVersionUID = 1872034209394425891L;

public ServerWrongResponse() {
    super("Server response parsing error");
  }
}
