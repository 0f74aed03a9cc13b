/*
 * Handles clicks on the feedback screen, picking the action from the mode fixed at construction.
 * Mode 0 finishes the activity. Any other mode reads the text in the binding's input view. If the
 * text is empty it shows a short toast and the screen stays open; otherwise it shows a long
 * thank-you toast and then finishes.
 */
package app.ui.protocol;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import kotlin.jvm.internal.Intrinsics;

import binding.BindingHolder;

import com.evrinix.watermarkcamera.protocol.FeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    /**
     * One class serves several buttons on the same activity, and the mode chosen here picks the
     * branch in onClick.
     */
    public FeedbackClickListener(FeedbackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // 0 closes the screen, any other value submits the feedback text
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                FeedbackActivity activity = this.activity;
                // This is a Kotlin null check, so a null activity throws here before finish is
                // reached.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                FeedbackActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BindingHolder binding = activity.binding;
                // If binding was never set, the input is not read. throw null raises a
                // NullPointerException if the call above returns.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = ((AppCompatEditText) binding.inputView).getText();
                // Null and zero-length text both count as empty, but whitespace-only text such as
                // " " has length 1 and is accepted as content.
                boolean isEmpty = (text == null || text.length() == 0);
                if (isEmpty) {
                    Toast.makeText(activity, "内容为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The screen closes only on this path, so the user leaves with a thank-you message
                // only after entering some text.
                Toast.makeText(activity, "提交成功，感谢您的反馈", Toast.LENGTH_LONG).show();
                activity.finish();
                return;
            }
        }
    }
}
