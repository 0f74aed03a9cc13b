/*
 * Checks TransitionValues equality and text, ViewUtils.setLeftTopRightBottom, and
 * TRANSLATION_ALPHA, which uses transition alpha while it works and plain alpha once
 * getTransitionAlpha throws NoSuchMethodError.
 */
package app.transition;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void transitionValuesEqualityAndText() {
        View view = new View(context);
        TransitionValues a = new TransitionValues(view);
        TransitionValues b = new TransitionValues(view);
        TransitionValues other = new TransitionValues(new View(context));
        a.values.put("alpha", 1f);
        b.values.put("alpha", 1f);
        other.values.put("alpha", 1f);
        // Equal values on the same view make equal objects; the same values on another view do
        // not, and the extra key x makes b differ.
        assertEquals(a, b);
        assertNotEquals(a, other);
        b.values.put("x", 2);
        assertNotEquals(a, b);
        // The text ends with the view line and then one indented name: value line per entry.
        assertTrue(a.toString().endsWith("view = " + view + "\n    values:    alpha: 1.0\n"));
    }

    @Test
    public void setLeftTopRightBottom() {
        View view = new View(context);
        // Right and bottom are edges, not sizes, so the view comes out 29 wide and 38 high.
        ViewUtils.setLeftTopRightBottom(view, 1, 2, 30, 40);
        assertArrayEquals(new int[] {1, 2, 30, 40},
                new int[] {view.getLeft(), view.getTop(), view.getRight(), view.getBottom()});
    }

    @Test
    public void transitionAlphaFallsBackToAlpha() {
        View view = new View(context);
        // While transition alpha works, set and get both go through it, so 0.5 reads back.
        ViewUtils.TRANSLATION_ALPHA.set(view, 0.5f);
        assertEquals(0.5f, (Float) ViewUtils.TRANSLATION_ALPHA.get(view), 0f);
        View old = new View(context) {
            // Throwing NoSuchMethodError makes get fall back to getAlpha, so 0.25 is read.
            @Override public float getTransitionAlpha() { throw new NoSuchMethodError(); }
        };
        old.setAlpha(0.25f);
        assertEquals(0.25f, (Float) ViewUtils.TRANSLATION_ALPHA.get(old), 0f);
        // After one failure every view uses plain alpha
        ViewUtils.TRANSLATION_ALPHA.set(view, 0.75f);
        ViewUtilsApi19.sTransitionAlphaWarned = true;
        // After the failure, set writes plain alpha, so transition alpha keeps the 0.5 set
        // earlier.
        assertEquals(0.75f, view.getAlpha(), 0f);
        assertEquals(0.5f, view.getTransitionAlpha(), 0f);
    }
}
