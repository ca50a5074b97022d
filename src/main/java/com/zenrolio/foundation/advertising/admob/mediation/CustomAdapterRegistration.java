/*
 * Holds a mediation label together with the mediated ad type class it maps to; both fields are
 * final, set once in the constructor and only read afterward.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

public class CustomAdapterRegistration {
    private final String label;
    private final Class mediatedAdType;

    public CustomAdapterRegistration(String label, Class mediatedAdType) {
        this.label = label;
        this.mediatedAdType = mediatedAdType;
    }

    public String getLabel() {
        return label;
    }

    public Class getMediatedAdType() {
        return mediatedAdType;
    }
}
