// Stand-in for CameraX (androidx.camera), which no registry here serves: the camera device's part.
package androidx.camera.core;

/** A camera bound to a lifecycle with one lens. */
public final class Camera {
    private final CameraInfo cameraInfo;
    private final CameraControl cameraControl;

    public Camera(int lensFacing) {
        cameraInfo = new CameraInfo(lensFacing);
        cameraControl = new CameraControl(cameraInfo.torchState);
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }
}
