/*
 * Reads and writes one view property chosen by kind: 5 goes through ViewUtils.IMPL's transition
 * alpha, any other kind through the view's clip bounds.
 */
package app.transition;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/**
 * A view property that transitions animate; kind 5 is the transition alpha (a Float), kind 6 the
 * clip bounds (a Rect).
 */
public final class ViewProperty extends Property<View, Object> {
    public final int kind;

    public ViewProperty(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        // Every kind other than 5 falls through to clip bounds; kind 6 is not checked by itself.
        if (kind == 5) {
            return ViewUtils.IMPL.getTransitionAlpha(view);
        }
        return view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == 5) {
            // The value must be a Float for kind 5 and a Rect otherwise, or the cast throws
            // ClassCastException.
            ViewUtils.IMPL.setTransitionAlpha(view, (Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
