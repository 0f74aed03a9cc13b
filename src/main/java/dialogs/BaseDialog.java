/*
 * An AppCompatDialog whose only addition is a constructor that passes the context and theme on.
 */
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class BaseDialog extends AppCompatDialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
