/*
 * Pairs four fixed int literals with four values read from R.layout for the camera overlay,
 * controls, fragment and preview layouts.
 */
package com.jaldavex.camera;

public abstract class CameraResourceIdsTwo {
    public static final int firstResourceId = 2131558429;
    public static final int secondResourceId = 2131558505;
    public static final int thirdResourceId = 2131558507;
    public static final int fourthResourceId = 2131558510;
    /**
     * These four track the R.layout values rather than fixed literals, so they stay in step when R
     * is regenerated.
     */
    public static final int cameraOverlay = R.layout.camera_overlay;
    public static final int cameraControls = R.layout.camera_controls;
    public static final int cameraFragment = R.layout.camera_fragment;
    public static final int cameraPreview = R.layout.camera_preview;

}
