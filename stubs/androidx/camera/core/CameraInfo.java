// Stand-in for CameraX (androidx.camera), which no registry here serves: the camera device's part.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** The bound camera's state: its lens and its torch (0 off, 1 on). */
public final class CameraInfo {
    public final int lensFacing;
    final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);

    CameraInfo(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public LiveData<Integer> getTorchState() {
        return torchState;
    }
}
