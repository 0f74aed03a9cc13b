/*
 * Row callback for OptionPickerDialog that opens an InputDialog for the tapped row. It passes the
 * row index in the arguments and shows the dialog in the picker's parent fragment manager under
 * the tag InputDialog.
 */
package dialogs;

import android.os.Bundle;

import tasks.OptionListener;

public final class OptionSelectedListener implements OptionListener {
    public final OptionPickerDialog dialog;

    @Override
    public final void onDataChanged(Object obj) {
        // The value must be a Number; anything else throws ClassCastException.
        int position = ((Number) obj).intValue();
        Bundle bundle = new Bundle();
        // The same key InputDialog.onViewCreated reads.
        bundle.putInt("OPTION_POSITION", position);
        InputDialog inputDialog = new InputDialog();
        inputDialog.setArguments(bundle);
        inputDialog.show(dialog.getParentFragmentManager(), "InputDialog");
    }

    public OptionSelectedListener(OptionPickerDialog dialog) {
        this.dialog = dialog;
    }
}
