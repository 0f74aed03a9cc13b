/*
 * Feedback screen setup: input_et is kept in binding, and back and submit both use
 * FeedbackClickListener with this activity, told apart by codes 0 and 1.
 */
package com.evrinix.watermarkcamera.protocol

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.protocol.FeedbackClickListener
import binding.BindingHolder
import com.evrinix.watermakeca.R
import nav.ActivityStarter

/** Feedback: a text field, submit and back. */
class FeedbackActivity : AppCompatActivity() {

    /**
     * The companion is an ActivityStarter built with this class, so callers start the screen
     * through FeedbackActivity itself.
     */
    companion object : ActivityStarter(FeedbackActivity::class.java)

    lateinit var binding: BindingHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        binding = BindingHolder(findViewById(R.id.input_et))
        findViewById<View>(R.id.back_iv).setOnClickListener(FeedbackClickListener(this, 0))
        findViewById<View>(R.id.submit_btn).setOnClickListener(FeedbackClickListener(this, 1))
    }
}
