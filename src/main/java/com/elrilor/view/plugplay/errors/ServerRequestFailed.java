/*
 * Ad error whose message is a fixed prefix followed by the request text.
 */
package com.elrilor.view.plugplay.errors;

public class ServerRequestFailed extends AdError{
  
  private static final long serialVersionUID = 1L;
  
  public ServerRequestFailed(final String request){
     super("Could not send request to server:" + request);
  }
}
