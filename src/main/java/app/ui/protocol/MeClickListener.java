package app.ui.protocol;

import android.app.Activity;
import android.view.View;

import androidx.viewpager2.adapter.a_2;

import com.evrinix.watermarkcamera.protocol.FeedbackActivity;
import com.evrinix.watermarkcamera.protocol.MeActivity;
import com.evrinix.watermarkcamera.protocol.ProtocolActivity;

import nav.ActivityStarter;

/**
 * One listener class serves several buttons on the me screen. Which action runs depends on the
 * mode given at construction.
 */
public final class MeClickListener implements View.OnClickListener {
    public final MeActivity activity;

    public MeClickListener(MeActivity meActivity, int i) {
        this.mode = i;
        this.activity = meActivity;
    }

    // 0 closes, 1 shows the contact dialog, 2 opens the protocol, otherwise opens feedback
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Activity activity = this.activity;
                ActivityStarter companion = MeActivity.Companion;
                a_2.i(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                Activity activity = this.activity;
                ActivityStarter companion = MeActivity.Companion;
                a_2.i(activity, "this$0");
                // The contact text goes on the builder before c() and show() run.
                h2.b_2 dialogBuilder = new h2.b_2(activity);
                dialogBuilder.setMessage("邮箱：contact@mail.example");
                dialogBuilder.c();
                dialogBuilder.c().show();
                return;
            }
            case 2: {
                Activity activity = this.activity;
                ActivityStarter companion = MeActivity.Companion;
                a_2.i(activity, "this$0");
                // Type 2 is the same value the dialog's privacy-policy link passes, so both start
                // the same protocol type.
                int type = ProtocolActivity.DEFAULT_TYPE;
                ActivityStarter.startProtocol(activity, 2);
                return;
            }
            // Every mode other than 0, 1 and 2 lands here, including negative values.
            default: {
                Activity activity = this.activity;
                ActivityStarter companion = MeActivity.Companion;
                a_2.i(activity, "this$0");
                FeedbackActivity.Companion.start(activity);
                return;
            }
        }
    }
}
