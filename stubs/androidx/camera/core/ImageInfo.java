// Stand-in for CameraX's androidx.camera.core.ImageInfo: how a frame was taken.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
