package com.jaldavex.camera;

/**
 * View ids of the camera activity's layout.
 */
public final class CameraIds {
    public static final int overlayImage = R.id.overlay_image;
    public static final int cameraBackButton = R.id.camera_back_button;

    private CameraIds() {
    }
}
