// Stand-in for CameraX (androidx.camera), which no registry here serves: the camera device's part.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

/** The process's camera provider: binds use cases to one lens at a time. */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    /** The bound camera, null while nothing is bound. */
    public Camera camera;

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // Ignores the owner and use cases, unlike CameraX, which ties the use cases to the owner's
        // lifecycle.
        camera = new Camera(selector.lensFacing);
        return camera;
    }

    public void unbindAll() {
        camera = null;
    }
}
