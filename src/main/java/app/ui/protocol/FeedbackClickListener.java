package app.ui.protocol;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewpager2.adapter.a_2;

import binding.BindingHolder;

import com.evrinix.watermarkcamera.protocol.FeedbackActivity;

import nav.ActivityStarter;

/**
 * Handles both buttons of the feedback screen. The mode is fixed at construction, and the listener
 * holds the activity so it can close it.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int i) {
        this.mode = i;
        this.activity = feedbackActivity;
    }

    // 0 closes the screen, any other value submits the feedback text
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                FeedbackActivity activity = this.activity;
                ActivityStarter companion = FeedbackActivity.Companion;
                a_2.i(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                FeedbackActivity activity = this.activity;
                ActivityStarter companion = FeedbackActivity.Companion;
                a_2.i(activity, "this$0");
                BindingHolder binding = activity.binding;
                // If binding was never set, the input is not read. throw null raises a
                // NullPointerException if a_2.K returns.
                if (binding == null) {
                    a_2.K("binding");
                    throw null;
                }
                CharSequence text = ((AppCompatEditText) binding.inputView).getText();
                // Null text and zero-length text both count as empty. Text made only of spaces is
                // not empty and is accepted.
                boolean isEmpty = (text == null || text.length() == 0);
                FeedbackActivity feedbackActivity = activity;
                if (isEmpty) {
                    Toast.makeText(feedbackActivity, "内容为空", 0).show();
                    return;
                }
                // Toast duration 0 is LENGTH_SHORT and 1 is LENGTH_LONG.
                Toast.makeText(activity, "提交成功，感谢您的反馈", 1).show();
                activity.finish();
                return;
            }
        }
    }
}
