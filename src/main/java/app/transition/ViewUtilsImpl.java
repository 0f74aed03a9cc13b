/*
 * Sets a view's bounds with four separate setter calls, left, top, right, then bottom; transition
 * alpha is inherited.
 */
package app.transition;

import android.view.View;

/**
 * The view helpers below API 29: the transition alpha of ViewUtilsApi19, and the bounds set one
 * side at a time.
 */
public class ViewUtilsImpl extends ViewUtilsApi19 {
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
