/*
 * Bridges RecyclerView's create and bind callbacks to abstract methods typed for this package:
 * onCreateViewHolder casts the parent to RecyclerView and onBindViewHolder casts the holder to
 * ListViewHolder, and both bridges are final so subclasses override only the typed methods.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base adapter of the option and watermark lists. RecyclerView's createViewHolder and
 * bindViewHolder are final, so the lists' own ones take other parameter types and are called
 * from onCreateViewHolder and onBindViewHolder.
 */
public abstract class OptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built with this adapter, so notifyItemChanged calls on it refresh rows of this list.
     */
    public final AdapterObservable observable = new AdapterObservable(this);

    public abstract ListViewHolder createViewHolder(RecyclerView parent);

    public abstract void bindViewHolder(ListViewHolder holder, int position);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row comes from the same createViewHolder; the cast holds
        // because RecyclerView passes itself as the parent.
        return createViewHolder((RecyclerView) parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holders bound here are the ones createViewHolder made, so the cast to ListViewHolder
        // holds.
        bindViewHolder((ListViewHolder) holder, position);
    }
}
