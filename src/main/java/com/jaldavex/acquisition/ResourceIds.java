/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package com.jaldavex.acquisition;

public abstract class ResourceIds {
    public static final int RESOURCE_ID = 2131231181;
}
