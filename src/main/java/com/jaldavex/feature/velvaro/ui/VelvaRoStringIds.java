/*
 * Holds a single int, resourceId, fixed during static initialization.
 */
package com.jaldavex.feature.velvaro.ui;

public abstract class VelvaRoStringIds {
    public static final int resourceId;

    static {
        resourceId = 2132017185;
    }
}
