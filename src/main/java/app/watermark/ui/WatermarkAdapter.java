/*
 * Shows every watermark style in RecordTypes.TYPES, one row each, with a background taken in turn
 * from four drawables and a cover shown only on the selected row. createViewHolder inflates
 * item_watermark, finds four child views and builds an ItemWatermarkBinding for a
 * WatermarkViewHolder. selectedPosition begins at the selected type's ordinal and is changed by
 * DispatchClickListener in mode 0, which then redraws the old and the new row.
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
import com.evrinix.watermarkcamera.MainActivity;
import com.evrinix.watermarkcamera.widget.SquareFrameLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tasks.OptionListener;
import databinding.ItemWatermarkBinding;
import androidx.viewbinding.ViewBindings;
import app.record.RecordType;
import app.record.RecordTypes;
import recycler.ListViewHolder;
import recycler.OptionListAdapter;
import util.ListFactory;

public final class WatermarkAdapter extends OptionListAdapter {

    public final Context context;
    public final OptionListener activity;
    public final List thumbnails;
    public final RecordType[] styles;
    public int selectedPosition;

    public WatermarkAdapter(Context context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
        // bindViewHolder picks from these four with position % 4, so row 5 gets bg_watermark_2 and
        // the pattern repeats every four rows.
        this.thumbnails = ListFactory.listOf(new Integer[]{
                R.drawable.bg_watermark_1,
                R.drawable.bg_watermark_2,
                R.drawable.bg_watermark_3,
                R.drawable.bg_watermark_4});
        this.styles = RecordTypes.TYPES;
        // The ordinal is used directly as a row index into styles.
        this.selectedPosition = RecordTypes.selected.ordinal();
    }

    @Override
    public final int getItemCount() {
        return styles.length;
    }

    @Override
    public final ListViewHolder createViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watermark,
            parent, false);
        // id always holds the view being looked up, so the error below names the first missing
        // child; if name_tv is absent the message names name_tv.
        int id = R.id.cover_ll;
        LinearLayoutCompat coverLl = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if(coverLl != null) {
            id = R.id.edit_btn;
            LinearLayoutCompat editBtn = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if(editBtn != null) {
                id = R.id.name_tv;
                TextView nameTv = (TextView) ViewBindings.findChildViewById(view, id);
                if(nameTv != null) {
                    id = R.id.thumb_iv;
                    ImageView thumbIv = (ImageView) ViewBindings.findChildViewById(view, id);
                    if(thumbIv != null) {
                        SquareFrameLayout root = (SquareFrameLayout) view;
                        ItemWatermarkBinding binding = new ItemWatermarkBinding(root, coverLl, editBtn, nameTv, thumbIv);
                        return new WatermarkViewHolder(this, binding);
                    }
                }
            }
        }

        String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position) {
        WatermarkViewHolder viewHolder = (WatermarkViewHolder) holder;
        final RecordType style = styles[position];
        Intrinsics.checkNotNullParameter(style, "data");
        ItemWatermarkBinding binding = viewHolder.binding;
        // The adapter is reached through the holder; it is the same one that created it, since
        // createViewHolder passes this.
        binding.root.setBackgroundResource(
            ((Number) viewHolder.adapter.thumbnails.get(position % 4)).intValue());

        binding.thumbIv.setImageResource(style.iconRes);
        binding.nameTv.setText(style.title);
        // Only the row at selectedPosition shows the cover and all others hide it, so after a
        // selection change both the old and the new row must be rebound.
        int visibility = position == viewHolder.adapter.selectedPosition ? View.VISIBLE : View.GONE;
        binding.coverLl.setVisibility(visibility);
    }
}
