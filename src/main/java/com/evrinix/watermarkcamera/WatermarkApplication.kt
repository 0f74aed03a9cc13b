/*
 * Sets AppPreferences.preferences to the private watermark_camera file at process start, before
 * any activity is created.
 */
package com.evrinix.watermarkcamera

import android.app.Application
import android.content.Context
import ui.AppPreferences

class WatermarkApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppPreferences.preferences = getSharedPreferences("watermark_camera", Context.MODE_PRIVATE)
    }
}
