/*
 * Checks MainActivity's first start: the consent dialog shows over the live activity, refusing
 * finishes the activity without storing consent, and accepting stores have_protocol_accepted so a
 * later start shows no dialog. The tests find the dialog through Robolectric's record of the
 * latest dialog and read consent from AppPreferences.preferences.
 */
package com.evrinix.watermarkcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.ui.protocol.ProtocolDialog;

import com.evrinix.watermakeca.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ui.AppPreferences;

/** The start: consent over the camera screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstStartShowsConsentOverCamera() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog);
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refuseClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.refuse_btn).performClick();
        assertTrue(activity.isFinishing());
        // The key stays false or absent, so the next start asks again.
        assertFalse(AppPreferences.preferences.getBoolean("have_protocol_accepted", false));
    }

    @Test
    public void acceptStoresConsentAndNextStartHasNoDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.accept_btn).performClick();
        // Accepting dismisses the dialog but leaves the activity running.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(AppPreferences.preferences.getBoolean("have_protocol_accepted", false));

        // Clears the recorded dialogs, so a null below shows the second start created none.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
