/*
 * Forces a square: the height is measured from the width spec.
 */
package com.evrinix.watermarkcamera.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A FrameLayout whose height is always its width. */
class SquareFrameLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a width spec of exactly 300 pixels measures the height as exactly 300 too.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
