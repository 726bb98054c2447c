/*
 * Holds two fixed int constants as public static final fields.
 */
package com.jaldavex.camera;

public abstract class CameraResourceIdsOne {
    public static final int firstResourceId = 2131231324;
    public static final int secondResourceId = 2131231325;

}
