/*
 * Replaces the four-call bounds update with View.setLeftTopRightBottom, which sets all four edges
 * together.
 */
package app.transition;

import android.view.View;

/**
 * The view helpers on API 29 and above, where View sets all four bounds in one call.
 */
public final class ViewUtilsImpl29 extends ViewUtilsImpl {
    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
