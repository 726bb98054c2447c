// Stand-in for CameraX's androidx.camera.core.UseCase (camera-core is served only by Google's
// repository): the common type of what a camera is bound with.
package androidx.camera.core;

public abstract class UseCase {
}
