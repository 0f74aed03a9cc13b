/*
 * Confirm-button handler for InputDialog. It writes the typed text into one option of a watermark,
 * asks the hosting MainActivity to redraw the watermark, refreshes the matching row in an open
 * option picker, and then closes the input dialog. Empty input changes nothing and leaves the
 * dialog open.
 */
package dialogs;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

import com.evrinix.watermarkcamera.MainActivity;
import databinding.DialogSelectorBinding;
import app.record.RecordOption;
import app.record.RecordType;
import androidx.recyclerview.widget.RecyclerView;

public final class InputConfirmListener implements View.OnClickListener {
    public final InputDialog dialog;
    public final RecordType watermark;
    public final int position;

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(watermark, "$watermark");
        CharSequence text = dialog.getBinding().input.getText();
        // Null and zero-length text both count as empty; then only a short toast is shown, so the
        // user can type again.
        boolean empty = text == null || text.length() == 0;
        if (empty) {
            Toast.makeText(dialog.requireContext(), "内容为空", Toast.LENGTH_SHORT).show();
        } else {
            ((RecordOption) watermark.options.get(position)).value = String.valueOf(dialog.getBinding().input.getText());
            ((MainActivity) dialog.requireContext()).updateWatermark();
            // refresh the edited row in the option list if that dialog is open
            Fragment fragment = dialog.getParentFragmentManager().findFragmentByTag("EditDialog");
            // The lookup searches the fragment manager the input dialog was shown in, and whatever
            // sits under that tag is cast to OptionPickerDialog, so only a picker may use that
            // tag.
            if (fragment != null) {
                RecyclerView.Adapter adapter = ((DialogSelectorBinding) ((OptionPickerDialog) fragment).binding.getValue()).optionList.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
            }
            dialog.dismiss();
        }
    }

    public InputConfirmListener(InputDialog dialog, RecordType watermark, int position) {
        this.dialog = dialog;
        this.watermark = watermark;
        this.position = position;
    }
}
