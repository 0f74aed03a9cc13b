/*
 * Holds a watermark row's views and its adapter; a click on the row goes to DispatchClickListener
 * in mode 0 to select the style, and a click on the edit button goes to ActionClickListener in
 * mode 0.
 */
package app.watermark.ui;

import databinding.ItemWatermarkBinding;
import recycler.ListViewHolder;

public final class WatermarkViewHolder extends ListViewHolder {
    public final ItemWatermarkBinding binding;
    public final WatermarkAdapter adapter;

    public WatermarkViewHolder(WatermarkAdapter adapter, ItemWatermarkBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(new DispatchClickListener(0, adapter, this));
        binding.editBtn.setOnClickListener(new ActionClickListener(0, adapter));
    }
}
