/*
 * Bottom-anchored dialog fragment that shows watermark choices in a two-column grid backed by
 * WatermarkAdapter. The host context must be a MainActivity, because it is cast to one and passed
 * to the adapter. The dialog is cancelled by a touch outside it, and each dismissal is forwarded
 * to the listener given at construction.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.watermark.ui.ActionClickListener;
import app.watermark.ui.WatermarkAdapter;
import tasks.IndexedSupplier;
import com.evrinix.watermarkcamera.MainActivity;
import databinding.DialogGridBinding;

public final class WatermarkGridDialog extends DialogFragment {
    public static final int DEFAULT_COLUMN = 0;
    public final Lazy binding;
    /**
     * Required listener, notified from onDismiss after the fragment's own dismissal handling.
     */
    public final DialogInterface.OnDismissListener dismissListener;

    public WatermarkGridDialog(DialogInterface.OnDismissListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dismissListener = listener;
        // The binding is built lazily, on the first getValue call, which onCreateView makes.
        this.binding = LazyKt.lazy(new IndexedSupplier(3, this));
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LinearLayout linearLayout = ((DialogGridBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
        return linearLayout;
    }

    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((DialogGridBinding) binding.getValue()).closeButton.setOnClickListener(new ActionClickListener(2, this));
        // The decoration is added before the layout manager and adapter are set, so the first
        // layout pass already applies its spacing.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(this);
        RecyclerView recycler = ((DialogGridBinding) binding.getValue()).watermarkList;
        recycler.addItemDecoration(decoration);
        // Two spans per row; since no span size lookup is set, each item takes one span.
        recycler.setLayoutManager(new GridLayoutManager(this.requireContext(), 2));
        Context context = this.requireContext();
        // The cast throws ClassCastException if the dialog is hosted by any other context.
        MainActivity activity = (MainActivity) this.requireContext();
        recycler.setAdapter(new WatermarkAdapter(context, activity));
    }

    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        WindowManager.LayoutParams params = null;
        this.setStyle(STYLE_NORMAL, com.evrinix.watermakeca.R.style.Dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A touch outside the window cancels the dialog, which also ends in onDismiss and so
        // reaches the listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (!(window == null || (params = window.getAttributes()) == null)) {
            // Same window setup as the other dialogs: MATCH_PARENT width, WRAP_CONTENT height,
            // Gravity.BOTTOM.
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
        super.onDismiss(dialog);
        this.dismissListener.onDismiss(dialog);
    }
}
