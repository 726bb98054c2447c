// Stand-in for CameraX's androidx.camera.core.CameraInfo: what can be read from an open camera.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<Integer> getTorchState();
}
