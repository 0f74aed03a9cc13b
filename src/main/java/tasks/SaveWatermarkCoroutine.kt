/*
 * Saves the preview as a JPEG: it first inserts a MediaStore entry named by the current time in
 * milliseconds, then draws the preview layout into an ARGB bitmap of its current size, writes it
 * at quality 100 on the IO dispatcher, and shows a toast.
 */
package tasks

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import com.evrinix.watermarkcamera.PreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Renders the preview layout into a bitmap and stores it as an image in the MediaStore. */
suspend fun PreviewActivity.saveWatermark() {
    val filename = "${System.currentTimeMillis()}.jpg"
    val contentValues = ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, filename) }
    val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    // If the insert yields no URI, the function returns before drawing, so nothing is written and
    // no toast shows.
    val imageUri =contentResolver.insert(contentUri, contentValues)?: return
    val rootView = binding.previewFl
    val width = rootView.width
    val height = rootView.height
    val mBitmap= Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888)
    val canvas= Canvas(mBitmap)
    rootView.draw(canvas)

    withContext(Dispatchers.IO) {
        contentResolver.openOutputStream(imageUri)?.use { os ->
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
        }
    }

    Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
}
