/*
 * Answers whether a view is laid out by delegating to ViewCompat.isLaidOut; it holds no state of
 * its own.
 */
package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * The state of a view.
 */
public final class ViewState {
    private ViewState() {
    }

    /** Whether the view has been laid out since it was last attached. */
    public static boolean isReady(View view) {
        return ViewCompat.isLaidOut(view);
    }
}
