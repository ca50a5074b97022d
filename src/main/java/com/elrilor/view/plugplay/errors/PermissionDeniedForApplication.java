/*
 * Ad error naming the denied permission: "X" gives "Permission X denied. Please include this
 * permission...".
 */
package com.elrilor.view.plugplay.errors;

public class PermissionDeniedForApplication extends AdError {
	private static final long serialVersionUID = -3471915029151828378L;
	
    public PermissionDeniedForApplication(String permission) {
      super("Permission " + permission + " denied. Please include this permission in your manifest file.");
    }
}
