// Stand-in for CameraX's androidx.camera.core.CameraControl: what can be changed on an open camera.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
