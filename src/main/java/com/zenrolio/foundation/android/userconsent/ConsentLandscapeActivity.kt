/*
 * Landscape variant of ConsentActivity, adding no behavior of its own.
 */
package com.zenrolio.foundation.android.userconsent

public class ConsentLandscapeActivity : ConsentActivity()
