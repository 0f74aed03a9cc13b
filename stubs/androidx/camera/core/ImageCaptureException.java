// Stand-in for CameraX (androidx.camera), which no registry here serves: the camera device's part.
package androidx.camera.core;

public final class ImageCaptureException extends Exception {
    /**
     * Has no error code, unlike CameraX's ImageCaptureException.
     */
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
