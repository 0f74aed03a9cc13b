/*
 * Bottom-anchored dialog fragment that edits one option of the watermark held in
 * RecordTypes.selected. The option index arrives in the arguments under OPTION_POSITION.
 * onViewCreated uses that index to label the title and hint, then hands the same watermark and
 * index to InputConfirmListener, which writes the text back on confirm. The view comes from a
 * lazily built binding, so onCreateView, onViewCreated and the confirm listener all share one
 * binding instance.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.watermark.ui.ActionClickListener;
import tasks.IndexedSupplier;
import databinding.DialogInputBinding;
import app.record.RecordOption;
import app.record.RecordType;
import app.record.RecordTypes;

public final class InputDialog extends DialogFragment {
    public static final int DEFAULT_POSITION = 0;
    public final Lazy binding = LazyKt.lazy(new IndexedSupplier(2, this));

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LinearLayoutCompat linearLayoutCompat = this.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.root");
        return linearLayoutCompat;
    }

    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecordType watermark = RecordTypes.selected;
        Bundle bundle = getArguments();
        // Without arguments, or without the key, the position is 0, the first option; an index
        // past the end of options throws when the option is read.
        int position = bundle != null ? bundle.getInt("OPTION_POSITION") : 0;
        RecordOption option = (RecordOption) watermark.options.get(position);
        // option label without its full-width colon
        String name = option.key.replace("：", "");
        // The hint is the stripped label with a fixed prompt prefix, so a key with a trailing
        // full-width colon yields a title and hint without it.
        String hint = "请输入".concat(name);
        this.getBinding().title.setText(name);
        this.getBinding().input.setHint(hint);
        this.getBinding().input.requestFocus();
        this.getBinding().cancelButton.setOnClickListener(new ActionClickListener(1, this));
        this.getBinding().confirmButton.setOnClickListener(new InputConfirmListener(this, watermark, position));
    }

    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        WindowManager.LayoutParams params = null;
        // setStyle must run before super.onCreateDialog so the created dialog picks up the
        // Dialog_Input theme.
        setStyle(STYLE_NORMAL, com.evrinix.watermakeca.R.style.Dialog_Input);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (!(window == null || (params = window.getAttributes()) == null)) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 80 is Gravity.BOTTOM: a
            // full-width sheet sized to its content at the bottom of the screen.
            params.width = -1;
            params.height = -2;
            params.gravity = 80;
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // The attributes object was changed in place, and setAttributes is what makes the
            // window apply it; a null window skips both steps.
            window2.setAttributes(params);
        }
        return dialog;
    }

    public final DialogInputBinding getBinding() {
        return (DialogInputBinding) binding.getValue();
    }
}
