/*
 * Rebuilds its content for a record type: inflates the type's layout into itself, sets the title,
 * and adds one white TextView per shown option.
 */
package com.evrinix.watermarkcamera.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.record.RecordOption
import app.record.RecordType
import com.evrinix.watermakeca.R

/** Shows a record type through its tag layout: the title, then each shown option's key and value. */
class WatermarkView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun setWatermark(type: RecordType) {
        // Clearing first lets the view be set again to another type without stacking layouts.
        removeAllViews()
        // With attachToRoot true, tag is this view itself, so the lookups below search the newly
        // inflated layout.
        val tag = LayoutInflater.from(context).inflate(type.layoutRes, this, true)
        tag.findViewById<TextView>(R.id.title_tv).text = type.title
        val options = tag.findViewById<LinearLayout>(R.id.options_ll)
        for (option in type.options) {
            // The cast throws ClassCastException for any element that is not a RecordOption.
            option as RecordOption
            if (option.shown) {
                options.addView(TextView(context).apply {
                    // Key and value are joined with no separator: key "Time: " and value "10:00"
                    // show "Time: 10:00".
                    text = option.key + option.value
                    setTextColor(Color.WHITE)
                })
            }
        }
    }
}
