/*
 * Holds four untyped values and a kind tag, and callers cast each field according to kind. root
 * casts first to View, so it throws ClassCastException when first holds anything else.
 */
package shared;

import android.view.View;

/**
 * Four values held together; kind tells what they are. Kind 14 is item_edit_row's views: the
 * root, then the key text, the toggle icon and the value text.
 */
public final class ViewBundle {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ViewBundle(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    public View root() {
        return (View) first;
    }
}
