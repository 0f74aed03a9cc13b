/*
 * Builds a consent dialog that cannot be cancelled and spans the full screen width. It contains a
 * refuse button, an accept button and a text view whose message holds two clickable titles. The
 * constructor looks up the three child views in turn and stops at the first one that is missing,
 * throwing an exception that names it. The titles are wrapped in ProtocolLinkSpan instances, and
 * the accept listener also receives the dialog itself.
 */
package app.ui.protocol;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.watermark.ui.ActionClickListener;
import app.watermark.ui.DispatchClickListener;

import com.evrinix.watermakeca.R;

import dialogs.BaseDialog;

import androidx.viewbinding.ViewBindings;

public final class ProtocolDialog extends BaseDialog {
    public static final int DEFAULT_FLAG = 0;

    public ProtocolDialog(Context context) {
        super(context, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = getLayoutInflater().inflate(R.layout.dialog_protocol, null, false);
        // i always holds the id of the view currently being looked up, so after a failed lookup it
        // names the missing view in the exception at the end.
        int i = R.id.accept_btn;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.accept_btn);
        if (button != null) {
            i = R.id.content_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.content_tv);
            if (textView != null) {
                i = R.id.refuse_btn;
                Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.refuse_btn);
                if (button2 != null) {
                    // The layout root is cast to LinearLayout, so a root of any other type would
                    // throw ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    setContentView(linearLayout);
                    // Back presses and outside touches do not close the dialog, so only the button
                    // listeners decide how it ends.
                    setCancelable(false);
                    setCanceledOnTouchOutside(false);
                    Window window = getWindow();
                    WindowManager.LayoutParams layoutParams = null;
                    WindowManager.LayoutParams layoutParams2 = window != null ? window.getAttributes() : null;
                    if (layoutParams2 != null) {
                        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog takes the full
                        // window width and a height that fits its content.
                        layoutParams2.width = -1;
                        layoutParams2.height = -2;
                        layoutParams = layoutParams2;
                    }
                    Window window2 = getWindow();
                    if (window2 != null) {
                        window2.setAttributes(layoutParams);
                    }
                    button2.setOnClickListener(new ActionClickListener(4, context));
                    // The accept listener gets this dialog as well as the context, while the
                    // refuse listener gets only the context.
                    button.setOnClickListener(new DispatchClickListener(1, context, this));
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append("感谢您选择可修改水印相机软件。 为使用我们的产品和服务，您应当阅读并遵守");
                    // length marks where the title starts, and the span runs from there to the new
                    // end; for example, a prefix of n characters followed by the six-character
                    // title gives a span from n to n+6.
                    int length = spannableStringBuilder.length();
                    spannableStringBuilder.append("《用户协议》");
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended right after the title,
                    // such as the connector character, does not become part of the link.
                    spannableStringBuilder.setSpan(new ProtocolLinkSpan(context, 1), length, spannableStringBuilder.length(), 33);
                    spannableStringBuilder.append("和");
                    int length2 = spannableStringBuilder.length();
                    spannableStringBuilder.append("《隐私政策》");
                    // Mode 0 makes this second link open type 2, while mode 1 on the first link
                    // opens type 1.
                    spannableStringBuilder.setSpan(new ProtocolLinkSpan(context, 0), length2, spannableStringBuilder.length(), 33);
                    spannableStringBuilder.append("。");
                    textView.setText(spannableStringBuilder);
                    // Without LinkMovementMethod, the text view would not pass touches to the
                    // ClickableSpans and tapping the titles would do nothing.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    return;
                }
            }
        }
        // This point is reached only when one of the three lookups returned null, and the
        // exception carries the resource name of the id that failed.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
