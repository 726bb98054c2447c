/*
 * Holds a single fixed int constant as a public static final field.
 */
package com.jaldavex.camera;

public abstract class CameraResourceIdsThree {
    public static final int firstResourceId = 2131820544;

}
