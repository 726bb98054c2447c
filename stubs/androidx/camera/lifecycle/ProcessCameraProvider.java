// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (camera-lifecycle is
// served only by Google's repository), over the platform's android.hardware.Camera: binding opens
// the device's camera facing the selector's way (an image capture then takes its pictures with
// it); on a device without one, binding fails with an IllegalStateException, which the screens
// catch and close on.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<android.hardware.Camera> opened = new ArrayList<>();
    private final List<ImageCapture> captures = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * The lifecycle owner is ignored, so the camera stays open until unbindAll, whereas CameraX
     * opens and closes the camera with the owner's lifecycle.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        int facing = cameraSelector.getLensFacing() == CameraSelector.LENS_FACING_FRONT
                ? android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT : android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        for (int id = 0; id < android.hardware.Camera.getNumberOfCameras(); id++) {
            android.hardware.Camera.getCameraInfo(id, info);
            if (info.facing != facing) continue;
            android.hardware.Camera device = android.hardware.Camera.open(id);
            opened.add(device);
            for (UseCase useCase : useCases) {
                if (useCase instanceof ImageCapture) {
                    ((ImageCapture) useCase).bind(device);
                    captures.add((ImageCapture) useCase);
                }
            }
            MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
            // Only records the state that getTorchState reports, and never switches the flash,
            // unlike CameraX's enableTorch.
            CameraControl control = on -> {
                torch.setValue(on ? TorchState.ON : TorchState.OFF);
                return Futures.immediateFuture(null);
            };
            CameraInfo cameraInfo = () -> torch;
            return new Camera() {
                public CameraControl getCameraControl() {
                    return control;
                }

                public CameraInfo getCameraInfo() {
                    return cameraInfo;
                }
            };
        }
        throw new IllegalStateException("No camera available");
    }

    public void unbindAll() {
        for (ImageCapture capture : captures) capture.bind(null);
        captures.clear();
        for (android.hardware.Camera device : opened) device.release();
        opened.clear();
    }
}
