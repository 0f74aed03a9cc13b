/*
 * Reads and writes a view's transition alpha and falls back to plain alpha. The flag is static and
 * so shared by every instance: once either call throws NoSuchMethodError, every later call goes
 * straight to getAlpha or setAlpha.
 */
package app.transition;

import android.view.View;

import base.Variant;

public abstract class ViewUtilsApi19 extends Variant {

    // Cleared once the view's transition alpha methods turn out to be missing
    public static boolean sTransitionAlphaWarned = true;

    public ViewUtilsApi19() {
        super(7);
    }

    public float getTransitionAlpha(View view){
        if (sTransitionAlphaWarned) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError exception) {
                // Cleared only here and in setTransitionAlpha, and never set back, so the fallback
                // lasts for the life of the process.
                sTransitionAlphaWarned = false;
            }
        }
        return view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        if (sTransitionAlphaWarned) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError exception) {
                sTransitionAlphaWarned = false;
            }
        }
        view.setAlpha(alpha);
    }

}
