/*
 * Forwards item-change notices to one adapter, so code holding only this object can make
 * RecyclerView rebind a single row by position.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the adapter's RecyclerView which items changed, so they are bound again.
 */
public final class AdapterObservable {
    public final RecyclerView.Adapter adapter;

    public AdapterObservable(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }
}
