package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DialogFragment under the short names the dialogs use: s = onCreateView, z = onViewCreated,
 * I = onCreateDialog, E = the arguments.
 */
public class n_2 extends DialogFragment {
    public Bundle E;

    public View s(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void z(View view) {
    }

    public Dialog I(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return s(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        E = getArguments();
        z(view);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return I(savedInstanceState);
    }

    public final void K(int style) {
        setStyle(STYLE_NORMAL, style);
    }

    public final android.content.Context D() {
        return requireContext();
    }

    public final FragmentManager j() {
        return getParentFragmentManager();
    }

    public final void H(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }

    public final void G(Bundle arguments) {
        setArguments(arguments);
    }

    public final void L(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
