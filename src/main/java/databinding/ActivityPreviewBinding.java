/*
 * Wraps PreviewActivity's preview_fl frame, the view that holds both the picked image and the
 * watermark.
 */
package databinding;

import android.widget.FrameLayout;

/**
 * PreviewActivity's frame holding the picked image and the watermark; it is what gets saved.
 */
public final class ActivityPreviewBinding {
    public final FrameLayout previewFl;

    public ActivityPreviewBinding(FrameLayout previewFl) {
        this.previewFl = previewFl;
    }
}
