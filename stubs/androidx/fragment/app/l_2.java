// Stand-in for AndroidX's DialogFragment (not buildable here), handing on to the platform's
// android.app.DialogFragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

public abstract class l_2 extends DialogFragment {

    /** Set once the fragment is detached. */
    public boolean a0;

    /** Whether the dialog can be cancelled; read after I() has built it. */
    public boolean x0 = true;

    /** The dialog, once built. */
    public Dialog C0;

    /** Builds the dialog. */
    public abstract Dialog I();

    /** Runs when the fragment is detached. */
    public void u() {
        a0 = true;
    }

    /** Dismisses the dialog, allowing state loss when asked. */
    public final void H(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final Context f() {
        return getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        C0 = I();
        setCancelable(x0);
        return C0;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        u();
    }
}
