/*
 * Helpers for the camera screen tests. consented stores consent in AppPreferences before building
 * MainActivity, so the start skips the consent dialog as a second start does; it can grant CAMERA
 * first and idles the main looper so posted start-up work runs. texts walks a view tree
 * depth-first and collects the text of each visible TextView.
 */
package com.evrinix.watermarkcamera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ui.AppPreferences;

/** Starts the camera screen after consent, as a second start does, and reads screens. */
public final class Screens {
    static MainActivity consented(boolean cameraPermission) {
        // apply updates the in-memory value at once, so setup reads true even before the write
        // reaches disk.
        AppPreferences.preferences.edit().putBoolean("have_protocol_accepted", true).apply();
        if (cameraPermission) {
            // Granted before the activity is built, because the permission is checked during
            // setup.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so its children are never visited.
        if (view.getVisibility() == View.VISIBLE) {
            // A view can be both a TextView and a ViewGroup; then both branches run, its own text
            // first.
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
