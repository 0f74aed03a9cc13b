/*
 * Adds dp spacing around dialog grid items, scaled by screen density: span 0 gets 20 dp on the
 * left and 10 dp on the right, other spans the reverse, all 20 dp on top.
 */
package dialogs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class GridSpacingItemDecoration(val fragment: WatermarkGridDialog) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = params.spanIndex
        if (spanIndex == 0) {
            // At density 2.0 this gives 40 px left and 20 px right, so items in span 0 and span 1
            // sit 20 dp apart.
            outRect.left = (20*fragment.resources.displayMetrics.density).roundToInt()
            outRect.right = (10*fragment.resources.displayMetrics.density).roundToInt()
        } else {
            outRect.left = (10*fragment.resources.displayMetrics.density).roundToInt()
            outRect.right = (20*fragment.resources.displayMetrics.density).roundToInt()
        }

        outRect.top = (20*fragment.resources.displayMetrics.density).roundToInt()
    }
}
