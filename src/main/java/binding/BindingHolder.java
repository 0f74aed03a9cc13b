/*
 * Keeps the input_et view that FeedbackActivity looks up, for reading later.
 */
package binding;

import android.view.View;

/**
 * The feedback screen's input view.
 */
public final class BindingHolder {
    public final View inputView;

    public BindingHolder(View inputView) {
        this.inputView = inputView;
    }
}
