package com.jaldavex.camera;

/**
 * The static final int constants are inlined into callers at compile time, so changing one means
 * rebuilding those callers.
 */
public abstract class CameraResourceIdsTwo {
    public static final int firstResourceId = 2131558429;
    public static final int secondResourceId = 2131558505;
    public static final int thirdResourceId = 2131558507;
    public static final int fourthResourceId = 2131558510;
    public static final int cameraOverlay = R.layout.camera_overlay;

}
