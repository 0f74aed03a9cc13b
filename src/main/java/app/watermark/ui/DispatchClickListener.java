/*
 * One click listener for two screens, chosen by mode, with source and host cast to whatever that
 * mode needs. Mode 0 selects a watermark style in a WatermarkAdapter row. Any other mode records
 * acceptance of the protocol, starts the camera and closes the ProtocolDialog.
 */
package app.watermark.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.evrinix.watermarkcamera.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.protocol.ProtocolDialog;

import ui.AppPreferences;
import dialogs.BaseDialog;
import app.record.RecordType;
import recycler.AdapterObservable;
import recycler.ListViewHolder;

public final class DispatchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object source;
    public final Object host;

    public DispatchClickListener(int mode, Object source, Object host) {
        this.mode = mode;
        this.source = source;
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        int mode = this.mode;
        Object host = this.host;
        Object source = this.source;
        switch (mode) {
            case 0:
                WatermarkAdapter adapter = (WatermarkAdapter) source;
                ListViewHolder holder = (WatermarkViewHolder) host;

                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");

                // The clicked row's position indexes styles, and the chosen RecordType is reported
                // to the activity before the selection changes.
                int position = holder.getPosition();
                RecordType type = adapter.styles[position];
                adapter.activity.onDataChanged(type);

                // The old selection is saved before it is overwritten so that both rows are
                // redrawn: moving from 1 to 3 notifies row 1, then row 3, and bindViewHolder hides
                // the cover on 1 and shows it on 3.
                int prevSelection = adapter.selectedPosition;

                adapter.selectedPosition = holder.getPosition();

                AdapterObservable notifier = adapter.observable;

                notifier.notifyItemChanged(prevSelection);
                notifier.notifyItemChanged(adapter.selectedPosition);
                break;

            default:

                // In this branch source must be a MainActivity, because of the cast below, and
                // host must be a ProtocolDialog.
                Context context = (Context) source;
                BaseDialog dialog = (ProtocolDialog) host;

                Intrinsics.checkNotNullParameter(context, "$context");

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                SharedPreferences.Editor editor =
                    AppPreferences.preferences.edit();

                // apply queues the write to disk without waiting for it; the flag is set before
                // the camera starts and the dialog is closed.
                editor.putBoolean("have_protocol_accepted", true);
                editor.apply();

                ((MainActivity) context).startCamera();
                dialog.dismiss();
        }
    }
}
