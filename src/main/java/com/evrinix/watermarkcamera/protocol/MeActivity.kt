/*
 * Settings screen setup: four views share the FeedbackClickListener pattern through
 * MeClickListener, each instance given this activity and a code, 0 back, 1 contact, 2 protocol, 3
 * feedback.
 */
package com.evrinix.watermarkcamera.protocol

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.protocol.MeClickListener
import com.evrinix.watermakeca.R
import nav.ActivityStarter

/** Settings: back, contact, protocol and feedback. */
class MeActivity : AppCompatActivity() {

    /**
     * The companion is an ActivityStarter built with this class, so callers start this screen
     * through MeActivity.
     */
    companion object : ActivityStarter(MeActivity::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_me)
        findViewById<View>(R.id.back_iv).setOnClickListener(MeClickListener(this, 0))
        findViewById<View>(R.id.contact_tv).setOnClickListener(MeClickListener(this, 1))
        findViewById<View>(R.id.protocol_tv).setOnClickListener(MeClickListener(this, 2))
        findViewById<View>(R.id.feedback_tv).setOnClickListener(MeClickListener(this, 3))
    }
}
