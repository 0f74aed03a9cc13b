/*
 * Robolectric tests of the consent dialog's links and of the screens reached from the settings
 * icon: ProtocolActivity, MeActivity and FeedbackActivity. Navigation is checked with started().
 * It pops the next intent the source activity started, asserts the intent's target class and
 * returns its EXTRA_TYPE extra as text. In these tests type 1 opens the user agreement and type 2
 * the privacy policy.
 */
package com.evrinix.watermarkcamera.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.protocol.ProtocolLinkSpan;

import com.evrinix.watermakeca.R;
import com.evrinix.watermarkcamera.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The consent links, protocol, settings and feedback screens. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolScreensTest {
    /**
     * getNextStartedActivity consumes intents in start order, so each call checks exactly one
     * navigation. A missing extra reads as 0, so "0" means no type was passed.
     */
    private static String started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return String.valueOf(intent.getIntExtra(ProtocolActivity.EXTRA_TYPE, 0));
    }

    @Test
    public void consentLinksOpenTheirDocuments() {
        // After setup the consent dialog is the latest dialog. Its text carries ProtocolLinkSpan
        // links: the first covers 《用户协议》 and opens type 1, the second opens type 2.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        ProtocolLinkSpan[] links = text.getSpans(0, text.length(), ProtocolLinkSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(content);
        assertEquals("1", started(activity, ProtocolActivity.class));
        links[1].onClick(content);
        assertEquals("2", started(activity, ProtocolActivity.class));
    }

    @Test
    public void protocolShowsItsTypeAndCloses() {
        // Each EXTRA_TYPE value gives its own title: 2 is the privacy policy and 1 the user
        // agreement.
        Intent intent = new Intent().putExtra(ProtocolActivity.EXTRA_TYPE, 2);
        ProtocolActivity privacy = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.title_tv)).getText().toString());
        ProtocolActivity agreement = Robolectric.buildActivity(ProtocolActivity.class,
                new Intent().putExtra(ProtocolActivity.EXTRA_TYPE, 1)).setup().get();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.title_tv)).getText().toString());
        privacy.findViewById(R.id.close_tv).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void settingsControls() {
        // The test builds a fresh MeActivity instead of following the intent, because Robolectric
        // only records started activities and does not launch them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.settingIv.performClick();
        started(main, MeActivity.class);

        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        me.findViewById(R.id.contact_tv).performClick();
        // The contact row shows a standard alert dialog whose message is the email line.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("邮箱：contact@mail.example", message.getText().toString());
        // The protocol row opens the privacy policy, type 2.
        me.findViewById(R.id.protocol_tv).performClick();
        assertEquals("2", started(me, ProtocolActivity.class));
        me.findViewById(R.id.feedback_tv).performClick();
        started(me, FeedbackActivity.class);
        me.findViewById(R.id.back_iv).performClick();
        assertTrue(me.isFinishing());
    }

    @Test
    public void feedbackNeedsTextToSubmit() {
        // Empty input is refused with a toast, and the screen stays. Any text is submitted,
        // thanked with a toast, and the screen finishes.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.binding.inputView).setText("好用");
        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        // A second, untouched screen checks that back finishes without submitting.
        FeedbackActivity other = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        other.findViewById(R.id.back_iv).performClick();
        assertTrue(other.isFinishing());
    }
}
