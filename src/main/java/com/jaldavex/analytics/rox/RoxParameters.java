/*
 * Mutable holder for a map of named parameter values; the map stays null until setParameters is
 * called.
 */
package com.jaldavex.analytics.rox;

import java.util.Map;

public final class RoxParameters {

    private Map<String, Object> parameters;

    public final Map<String, Object> getParameters() {
        return this.parameters;
    }

    public final void setParameters(Map<String, Object> map) {
        this.parameters = map;
    }
}
