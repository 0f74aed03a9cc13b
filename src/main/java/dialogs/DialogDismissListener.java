/*
 * Click handler that closes an OptionPickerDialog; the picker installs one on its close button
 * with mode 0 and one on its done button with mode 1.
 */
package dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public final OptionPickerDialog dialog;
    public final int mode;

    @Override
    public final void onClick(View v) {
        // Both branches do the same thing: they check the dialog reference through the Kotlin
        // runtime and then dismiss it.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.dismiss();
                return;
        }
    }

    public DialogDismissListener(OptionPickerDialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }
}
