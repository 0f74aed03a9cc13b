/*
 * Dispatches clicks on an activity by an integer mode. Mode 0 closes the activity, mode 1 shows a
 * dialog with a contact message, and mode 2 opens the protocol screen through ActivityStarter with
 * type 2. Any other mode launches the feedback activity. Each instance holds one activity and one
 * mode, so a screen attaches a separate instance to each button.
 */
package app.ui.protocol;

import android.app.Activity;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import com.evrinix.watermarkcamera.protocol.FeedbackActivity;
import com.evrinix.watermarkcamera.protocol.MeActivity;

import nav.ActivityStarter;

public final class MeClickListener implements View.OnClickListener {
    public final MeActivity activity;

    public MeClickListener(MeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // 0 closes, 1 shows the contact dialog, 2 opens the protocol, otherwise opens feedback
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Activity activity = this.activity;
                // Every branch first null-checks the activity, so a null activity throws before
                // any action is taken.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The contact text goes on the builder before the dialog is created and shown.
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                // Only a message is set and no buttons are added, so closing the dialog relies on
                // its default cancel behaviour.
                dialogBuilder.setMessage("邮箱：contact@mail.example");
                dialogBuilder.create().show();
                return;
            }
            case 2: {
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Type 2 is the same type that the privacy-policy link in ProtocolDialog passes
                // through ProtocolLinkSpan.
                ActivityStarter.startProtocol(activity, 2);
                return;
            }
            // Modes above 2 and negative modes also land here, so any unrecognised mode opens
            // feedback.
            default: {
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FeedbackActivity.Companion.start(activity);
                return;
            }
        }
    }
}
