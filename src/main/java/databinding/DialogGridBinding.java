/*
 * Inflates dialog_grid and finds its close button and watermark list once, in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.watermakeca.R;

/**
 * The views of dialog_grid, WatermarkGridDialog's tiles.
 */
public final class DialogGridBinding {
    public final LinearLayout root;
    public final View closeButton;
    public final RecyclerView watermarkList;

    public DialogGridBinding(LinearLayout root) {
        this.root = root;
        this.closeButton = root.findViewById(R.id.close_button);
        this.watermarkList = root.findViewById(R.id.watermark_list);
    }

    public static DialogGridBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root comes back on its own; it must be
        // a LinearLayout or the cast throws.
        return new DialogGridBinding((LinearLayout) inflater.inflate(R.layout.dialog_grid, null, false));
    }
}
