/*
 * Handles an edit-row click: kind 0 passes the row position to the adapter callback, any other
 * kind flips that item's shown flag, redraws the row and updates MainActivity's watermark.
 */
package app.watermark.ui

import android.view.View
import com.evrinix.watermarkcamera.MainActivity

class ItemToggleClickListener(val host: EditRowAdapter,val holder: EditRowViewHolder,val kind:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind){
            0-> host.callback?.onDataChanged(holder.adapterPosition)
            else->{
                host.items[holder.adapterPosition].shown= !host.items[holder.adapterPosition].shown
                host.notifyItemChanged(holder.adapterPosition)
                (host.context as MainActivity).updateWatermark()
            }
        }
    }
}
