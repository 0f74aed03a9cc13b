/*
 * Lists the options of the record type selected when the adapter is built, one row each with a key
 * text, a toggle icon and a value text. createViewHolder inflates item_edit_row, finds the three
 * child views, wraps them in a ViewBundle and hands it to EditRowViewHolder; bindViewHolder fills
 * that bundle from the option at the row's position. The list object is taken once at
 * construction, so a later change of the selected type is not seen here.
 */
package app.watermark.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.watermakeca.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tasks.OptionListener;
import androidx.viewbinding.ViewBindings;
import app.record.RecordOption;
import app.record.RecordTypes;
import recycler.ListViewHolder;
import recycler.OptionListAdapter;
import shared.ViewBundle;

public final class EditRowAdapter extends OptionListAdapter {

    public final Context context;
    public final List<RecordOption> items;
    public OptionListener<Integer> callback;

    public EditRowAdapter(Context context) {
        this.context = context;
        // Row count and binding both read this list, so it must not shrink while rows are shown.
        items = RecordTypes.selected.options;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ListViewHolder createViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_row,
            parent, false);
        // id always holds the view being looked up, so on failure the message names the first one
        // missing; if toggle_iv is absent the message names toggle_iv.
        int id = R.id.key_tv;
        TextView keyTv = (TextView) ViewBindings.findChildViewById(view, id);
        if(keyTv != null){
            id = R.id.toggle_iv;
            ImageView toggleIv = (ImageView) ViewBindings.findChildViewById(view, id);
            if(toggleIv != null) {
                id = R.id.value_tv;
                TextView valueTv = (TextView) ViewBindings.findChildViewById(view, id);
                if(valueTv != null) {
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    // bindViewHolder reads second as the key text, third as the toggle icon and
                    // fourth as the value text, so this argument order must match.
                    ViewBundle binding = new ViewBundle(root, keyTv, toggleIv, valueTv, 14);
                    return new EditRowViewHolder(this, binding);
                }
            }
        }

        // getResourceName returns the full package:type/entry name of the missing view's ID.
        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position) {
        EditRowViewHolder viewHolder = (EditRowViewHolder) holder;
        final RecordOption data = items.get(position);

        Intrinsics.checkNotNullParameter(data, "data");

        // The toggle icon's selected state mirrors whether the option is shown; the key and value
        // texts come straight from the option.
        ViewBundle binding = viewHolder.binding;

        ((ImageView) binding.third).setSelected(data.shown);
        ((TextView) binding.second).setText(data.key);
        ((TextView) binding.fourth).setText(data.value);
    }
}
