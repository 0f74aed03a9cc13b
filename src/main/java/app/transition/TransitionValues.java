package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Property values captured for one view at the start or the end of a transition.
 */
public final class TransitionValues {
    public final View view;

    /**
     * The set of values being captured, where entries are made in the Map per
     * String property name.
     * Values for properties captured in {@link Transition#captureStartValues(TransitionValues)}
     * and {@link Transition#captureEndValues(TransitionValues)} are stored here by each
     * subclass of Transition.
     */
    public final HashMap<String, Object> values = new HashMap<>();

    /**
     * The transitions that captured values into this instance.
     */
    public final ArrayList<Transition> targetedTransitions = new ArrayList<>();

    @Override
    public final String toString() {
        String returnValue = "TransitionValues@" +
                Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n    values:";
        for (String s : values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }

    /**
     * Creates an empty set of values for the given view. The values are filled in by
     * {@link Transition#captureStartValues(TransitionValues)} and
     * {@link Transition#captureEndValues(TransitionValues)}.
     *
     * @param view The view associated with the stored property values in this TransitionValues
     */
    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TransitionValues) {
            TransitionValues that = (TransitionValues) other;
            // The view is compared by identity and the values by content. Two instances for the
            // same view with equal values are therefore equal.
            return view == that.view && values.equals(that.values);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The view must be non-null here, or this throws NullPointerException. The same view
        // always yields the same hash, so this stays consistent with equals.
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }
}
