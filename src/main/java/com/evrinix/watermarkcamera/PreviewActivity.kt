/*
 * Decodes the image behind the launching intent's URI into image_iv, draws the selected record
 * type over it in watermark_view, and on save runs saveWatermark in the activity's lifecycle
 * scope.
 */
package com.evrinix.watermarkcamera

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.record.RecordTypes
import com.evrinix.watermakeca.R
import com.evrinix.watermarkcamera.widget.WatermarkView
import databinding.ActivityPreviewBinding
import kotlinx.coroutines.launch
import tasks.saveWatermark

/** Shows the picked image (the intent's data) under the selected watermark; save stores both. */
class PreviewActivity : AppCompatActivity() {

    lateinit var binding: ActivityPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        // The binding wraps preview_fl, the frame that holds both the image and the watermark.
        binding = ActivityPreviewBinding(findViewById(R.id.preview_fl))
        // The intent must carry data or the !! throws; if the stream cannot be opened, image is
        // null and the ImageView shows nothing.
        val image = contentResolver.openInputStream(intent.data!!)?.use { BitmapFactory.decodeStream(it) }
        findViewById<ImageView>(R.id.image_iv).setImageBitmap(image)
        findViewById<WatermarkView>(R.id.watermark_view).setWatermark(RecordTypes.selected)
        findViewById<View>(R.id.save_btn).setOnClickListener {
            // lifecycleScope cancels the save coroutine if the activity is destroyed.
            lifecycleScope.launch { saveWatermark() }
        }
    }
}
