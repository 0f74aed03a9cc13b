/*
 * Bottom-anchored dialog fragment that shows a list of rows through an EditRowAdapter. Tapping a
 * row goes through OptionSelectedListener, which opens an InputDialog for that row; the input
 * dialog later looks this picker up to refresh the edited row. The close and done buttons both
 * just dismiss. Each dismissal is forwarded to the listener supplied at construction, so the
 * caller learns when the picker goes away.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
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

import app.watermark.ui.EditRowAdapter;
import tasks.IndexedSupplier;
import databinding.DialogSelectorBinding;

public final class OptionPickerDialog extends DialogFragment {
    /**
     * Required listener, called from onDismiss after the fragment's own dismissal handling.
     */
    public final DialogInterface.OnDismissListener dismissListener;
    public final Lazy binding;

    public OptionPickerDialog(DialogInterface.OnDismissListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dismissListener = listener;
        // The binding is built on the first getValue, which onCreateView triggers;
        // InputConfirmListener reads the same lazy value to reach the list adapter.
        this.binding = LazyKt.lazy(new IndexedSupplier(1, this));
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LinearLayoutCompat linearLayoutCompat = ((DialogSelectorBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.root");
        return linearLayoutCompat;
    }

    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((DialogSelectorBinding) binding.getValue()).closeButton.setOnClickListener(new DialogDismissListener(this, 0));
        ((DialogSelectorBinding) binding.getValue()).doneButton.setOnClickListener(new DialogDismissListener(this, 1));
        EditRowAdapter editRowAdapter = new EditRowAdapter(this.requireContext());
        // The row callback receives the tapped row's position and opens an InputDialog for it.
        editRowAdapter.callback = new OptionSelectedListener(this);
        ((DialogSelectorBinding) this.binding.getValue()).optionList.setAdapter(editRowAdapter);
    }

    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        WindowManager.LayoutParams params = null;
        this.setStyle(STYLE_NORMAL, com.evrinix.watermakeca.R.style.Dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // full width, wrapped height, anchored to the bottom
        if (!(window == null || (params = window.getAttributes()) == null)) {
            params.width = -1;
            params.height = -2;
            params.gravity = 80;
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setAttributes(params);
        }
        return dialog;
    }

    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // super.onDismiss runs first, so the fragment finishes its own dismissal before the
        // external listener reacts.
        super.onDismiss(dialog);
        this.dismissListener.onDismiss(dialog);
    }
}
