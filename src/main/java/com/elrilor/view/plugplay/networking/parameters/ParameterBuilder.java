package com.elrilor.view.plugplay.networking.parameters;

import java.util.Hashtable;

/**
 * Every Parameter class will have
 * property called params, while initialising these classes,
 * pass Hashtable<String, String> params, which is passed by publisher.
 */


public class ParameterBuilder {
    /**
     * Publisher parameter
     */
    public Hashtable<String, String> params = new Hashtable<String, String>();

    /**
     * Append the parameters to the existing url String.
     *
     * @param existingURLString existing url
     * @return Url with appended parameters
     */

    public String appendBuilderParameters(String existingURLString) {
        // Strings are immutable, so overrides must return the extended URL rather than expect the
        // argument to change.
        return existingURLString;
    }
}
