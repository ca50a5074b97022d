/*
 * Keeps the shared publisher table but adds nothing, returning the URL it is given unchanged.
 */
package com.elrilor.view.plugplay.networking.parameters;

import java.util.Hashtable;

public class PersonalInfoParameterBuilder extends ParameterBuilder {
    public PersonalInfoParameterBuilder(Hashtable<String, String> params) {
        this.params = params;
    }

    @Override
    public String appendBuilderParameters(String endPoint) {
        return endPoint;
    }
}
