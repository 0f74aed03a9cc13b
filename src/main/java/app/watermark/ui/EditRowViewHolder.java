/*
 * Holds the bound row views and wires clicks: the whole row gets an ItemToggleClickListener in
 * mode 0 and the toggle icon one in mode 1, both with the adapter and this holder.
 */
package app.watermark.ui;

import android.widget.ImageView;

import recycler.ListViewHolder;
import shared.ViewBundle;

public final class EditRowViewHolder extends ListViewHolder {

    public final ViewBundle binding;

    public EditRowViewHolder(EditRowAdapter adapter, ViewBundle binding) {
        super(binding.root());
        this.binding = binding;
        binding.root().setOnClickListener(new ItemToggleClickListener(adapter, this, 0));
        ((ImageView) binding.third).setOnClickListener(new ItemToggleClickListener(adapter, this, 1));
    }
}
