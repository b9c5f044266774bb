/*
 * Shows a non-cancelable alert dialog with an optional title, an optional message and a custom
 * two-button view. onCreateDialog inflates the button binding and attaches a ButtonClickListener
 * to each button, with action 0 for the first and 1 for the second. Those listeners read
 * activityHost, which onDetach clears, so a click after detachment only dismisses the dialog.
 */
package app.ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;

import binding.DialogButtonsBinding;

import checks.NullChecks;

import host.ActivityHost;

public final class ConfirmDialogFragment extends DialogFragment {

    /**
     * A null value leaves the dialog without a title; messageRes controls the message the same
     * way.
     */
    public final Integer titleRes;
    public final Integer messageRes;
    public ActivityHost activityHost;

    /**
     * With no title, message or host, both buttons only dismiss the dialog.
     */
    public ConfirmDialogFragment() {
        this(null, null, null);
    }

    public ConfirmDialogFragment(Integer titleRes, Integer messageRes, ActivityHost host) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.activityHost = host;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.activityHost = null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogButtonsBinding buttons = DialogButtonsBinding.inflate(LayoutInflater.from(getActivity()));
        buttons.firstButton.setOnClickListener(new ButtonClickListener(this, 0));
        buttons.secondButton.setOnClickListener(new ButtonClickListener(this, 1));
        // Cancelability is turned off on both the fragment and the AlertDialog, so only the two
        // buttons close the dialog.
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Integer num = this.titleRes;
        if (num != null) {
            builder.setTitle(num.intValue());
        }
        Integer num2 = this.messageRes;
        if (num2 != null) {
            builder.setMessage(num2.intValue());
        }
        builder.setView(buttons.root);
        builder.setCancelable(false);
        AlertDialog create = builder.create();
        NullChecks.checkNotNullValue(create, "create(...)");
        return create;
    }
}
