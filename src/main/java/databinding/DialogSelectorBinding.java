/*
 * Inflates dialog_selector and finds its close and done buttons and option list once, in the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.watermakeca.R;

/**
 * The views of dialog_selector, OptionPickerDialog's list of options.
 */
public final class DialogSelectorBinding {
    public final LinearLayoutCompat root;
    public final View closeButton;
    public final View doneButton;
    public final RecyclerView optionList;

    public DialogSelectorBinding(LinearLayoutCompat root) {
        this.root = root;
        this.closeButton = root.findViewById(R.id.close_button);
        this.doneButton = root.findViewById(R.id.done_button);
        this.optionList = root.findViewById(R.id.option_list);
    }

    public static DialogSelectorBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root comes back unattached; it must be
        // a LinearLayoutCompat or the cast throws.
        return new DialogSelectorBinding((LinearLayoutCompat) inflater.inflate(R.layout.dialog_selector, null, false));
    }
}
