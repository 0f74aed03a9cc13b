/*
 * Launches activities with explicit intents: an instance starts the activity class it was built
 * with, and startProtocol opens ProtocolActivity with the document type as an int extra.
 */
package nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evrinix.watermarkcamera.protocol.ProtocolActivity;

/**
 * Starts one activity; the companions of MeActivity and FeedbackActivity are ActivityStarters.
 */
public class ActivityStarter {
    public final Class<? extends Activity> activity;

    public ActivityStarter(Class<? extends Activity> activity) {
        this.activity = activity;
    }

    public final void start(Context context) {
        context.startActivity(new Intent(context, activity));
    }

    /** Opens the protocol document of the type: 1 the user agreement, 2 the privacy policy. */
    public static void startProtocol(Context context, int type) {
        // No range check is made here; the type is put in EXTRA_TYPE as given, so ProtocolActivity
        // decides what other values mean.
        context.startActivity(new Intent(context, ProtocolActivity.class).putExtra(ProtocolActivity.EXTRA_TYPE, type));
    }
}
