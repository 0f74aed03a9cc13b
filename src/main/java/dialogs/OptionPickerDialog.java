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
import androidx.fragment.app.n_2;
import androidx.viewpager2.adapter.a_2;

import app.watermark.ui.EditRowAdapter;
import tasks.IndexedSupplier;
import databinding.DialogSelectorBinding;

/**
 * Bottom-sheet style list of the selected watermark's options. Tapping a row opens an InputDialog
 * for it.
 */
public final class OptionPickerDialog extends n_2 {
    public final DialogInterface.OnDismissListener dismissListener;
    public final a3.e_2 binding;

    /**
     * The listener must be non-null. It is told about every dismissal after the fragment's own
     * handling.
     */
    public OptionPickerDialog(DialogInterface.OnDismissListener listener) {
        super();
        a_2.i(listener, "listener");
        this.dismissListener = listener;
        // InputConfirmListener finds this dialog by the tag "EditDialog" and casts the fragment to
        // this class to refresh a row.
        this.binding = new a3.e_2(new IndexedSupplier(1, this));
    }

    public final View s(LayoutInflater inflater, ViewGroup container) {
        a_2.i(inflater, "inflater");
        LinearLayoutCompat linearLayoutCompat = ((DialogSelectorBinding) binding.a()).root;
        a_2.h(linearLayoutCompat, "binding.root");
        return linearLayoutCompat;
    }

    public final void z(View view) {
        a_2.i(view, "view");
        ((DialogSelectorBinding) binding.a()).closeButton.setOnClickListener(new DialogDismissListener(this, 0));
        ((DialogSelectorBinding) binding.a()).doneButton.setOnClickListener(new DialogDismissListener(this, 1));
        EditRowAdapter editRowAdapter = new EditRowAdapter(this.D());
        // Row taps are handed to OptionSelectedListener.
        editRowAdapter.callback = new OptionSelectedListener(this);
        ((DialogSelectorBinding) this.binding.a()).optionList.setAdapter(editRowAdapter);
    }

    public final Dialog I(Bundle savedInstanceState) {
        WindowManager.LayoutParams params = null;
        this.K(com.evrinix.watermakeca.R.style.Dialog);
        // The style is set before the dialog is created so it applies to it.
        Dialog dialog = super.I(savedInstanceState);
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
        a_2.i(dialog, "dialog");
        // The fragment's own dismissal handling runs before the outside listener.
        super.onDismiss(dialog);
        this.dismissListener.onDismiss(dialog);
    }
}
