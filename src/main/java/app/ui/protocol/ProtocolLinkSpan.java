/*
 * A clickable text span that opens the protocol screen through ActivityStarter. Mode 0 opens it
 * with type 2, and any other mode opens it with type 1.
 */
package app.ui.protocol;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import nav.ActivityStarter;

public final class ProtocolLinkSpan extends ClickableSpan {
    public final Context context;

    public ProtocolLinkSpan(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    // 0 opens the protocol with type 2, any other value with type 1
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Both branches null-check the clicked view before starting the activity, but the
                // stored context is never checked.
                Intrinsics.checkNotNullParameter(view, "widget");
                ActivityStarter.startProtocol(this.context, 2);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "widget");
                ActivityStarter.startProtocol(this.context, 1);
                return;
            }
        }
    }
}
