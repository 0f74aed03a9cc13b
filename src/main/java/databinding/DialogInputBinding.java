/*
 * Inflates dialog_input and finds its title, field and two buttons once, in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrinix.watermakeca.R;

/**
 * The views of dialog_input, InputDialog's text field.
 */
public final class DialogInputBinding {
    public final LinearLayoutCompat root;
    public final TextView title;
    public final EditText input;
    public final View cancelButton;
    public final View confirmButton;

    public DialogInputBinding(LinearLayoutCompat root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        // findViewById returns null if the layout lacks the id, and the field then stays null.
        this.input = root.findViewById(R.id.input);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static DialogInputBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the root must be a LinearLayoutCompat or the
        // cast throws.
        return new DialogInputBinding((LinearLayoutCompat) inflater.inflate(R.layout.dialog_input, null, false));
    }
}
