/*
 * Holds one watermark tile's views in final fields; the constructor looks nothing up, so the
 * caller passes each one.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrinix.watermarkcamera.widget.SquareFrameLayout;

/**
 * The views of one item_watermark tile.
 */
public final class ItemWatermarkBinding {
    /**
     * A SquareFrameLayout, so each tile is as tall as it is wide.
     */
    public final SquareFrameLayout root;
    public final LinearLayoutCompat coverLl;
    public final LinearLayoutCompat editBtn;
    public final TextView nameTv;
    public final ImageView thumbIv;

    public ItemWatermarkBinding(SquareFrameLayout root, LinearLayoutCompat coverLl, LinearLayoutCompat editBtn,
                                TextView nameTv, ImageView thumbIv) {
        this.root = root;
        this.coverLl = coverLl;
        this.editBtn = editBtn;
        this.nameTv = nameTv;
        this.thumbIv = thumbIv;
    }
}
