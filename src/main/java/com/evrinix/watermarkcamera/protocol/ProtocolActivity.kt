/*
 * Reads the type extra once and sets the title and body strings from it, then wires close to
 * ActionClickListener with kind 3 and this activity.
 */
package com.evrinix.watermarkcamera.protocol

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.watermark.ui.ActionClickListener
import com.evrinix.watermakeca.R

/** Shows a protocol document: type 1 the user agreement, type 2 the privacy policy. */
class ProtocolActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_TYPE = "type"
        const val DEFAULT_TYPE = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_protocol)
        // A missing extra falls back to 1, the agreement; any value other than 1, not only 2,
        // shows the privacy policy.
        val agreement = intent.getIntExtra(EXTRA_TYPE, DEFAULT_TYPE) == 1
        findViewById<TextView>(R.id.title_tv).setText(if (agreement) R.string.user_agreement else R.string.privacy_policy)
        // Title and body come from the same flag, so they always show the same document.
        findViewById<TextView>(R.id.content_tv).setText(if (agreement) R.string.user_agreement_text else R.string.privacy_policy_text)
        findViewById<View>(R.id.close_tv).setOnClickListener(ActionClickListener(3, this))
    }
}
