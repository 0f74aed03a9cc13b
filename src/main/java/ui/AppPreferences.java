/*
 * Static holder of the preferences; until something assigns it the field is null, so reading it
 * earlier throws.
 */
package ui;

import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences, filled by WatermarkApplication at start.
 */
public abstract class AppPreferences {
    public static SharedPreferences preferences;
}
