// Stand-in for CameraX (androidx.camera), which no registry here serves: the camera device's part.
package androidx.camera.core;

import androidx.lifecycle.MutableLiveData;

/** Controls the bound camera's torch. */
public final class CameraControl {
    private final MutableLiveData<Integer> torchState;

    CameraControl(MutableLiveData<Integer> torchState) {
        this.torchState = torchState;
    }

    /** Turns the torch on or off; the camera's torch state follows (1 on, 0 off). */
    public void enableTorch(boolean torch) {
        // Updates the torch state at once; CameraX instead returns a ListenableFuture.
        torchState.setValue(torch ? 1 : 0);
    }
}
