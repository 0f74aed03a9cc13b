package androidx.appcompat.widget;

import androidx.core.provider.FontRequest;

/**
 * The font request the typeface loader is given: holds androidx.core's FontRequest, which is final.
 */
public final class r_2 {
    public final FontRequest request;

    public r_2(FontRequest request) {
        this.request = request;
    }
}
