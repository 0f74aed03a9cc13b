// Stand-in for CameraX (androidx.camera), which no registry here serves: the camera device's part.
package androidx.camera.core;

/** A use case bound to the camera: Preview or ImageCapture. */
public abstract class UseCase {
}
