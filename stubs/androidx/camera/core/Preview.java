// Stand-in for CameraX (androidx.camera), which no registry here serves: the camera device's part.
package androidx.camera.core;

/** The preview use case; the device's frames would go to its surface provider. */
public final class Preview extends UseCase {
    public SurfaceProvider surfaceProvider;

    public interface SurfaceProvider {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        // Only stored here; CameraX requests surfaces from it and streams frames to them.
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
