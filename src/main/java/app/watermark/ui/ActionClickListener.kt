/*
 * Routes a click by the integer kind to an action on target: opening MainActivity's edit dialog,
 * dismissing a dialog, or finishing an activity.
 */
package app.watermark.ui

import android.view.View
import com.evrinix.watermarkcamera.MainActivity
import com.evrinix.watermarkcamera.protocol.ProtocolActivity
import dialogs.InputDialog
import dialogs.WatermarkGridDialog

/**
 * target's type must match kind, otherwise the cast throws ClassCastException.
 */
class ActionClickListener(val kind:Int,val target:Any): View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind){
            0-> ((target as WatermarkAdapter).context as MainActivity).showEditDialog()
            1-> (target as InputDialog).dismiss()
            2-> (target as WatermarkGridDialog).dismiss()
            3-> (target as ProtocolActivity).finish()
            else-> (target as MainActivity).finish()
        }
    }
}
