/*
 * Asks the user to confirm ending a call. The hosting activity must implement
 * ConfirmEndCallFragmentListener: onAttach casts the context to it, onCreateDialog asks it for the
 * message, and the two buttons forward to its callbacks. The listener is cleared on detach.
 */
package com.caldevo.avc.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.caldevo.avc.R;

public class ConfirmEndCallFragment extends DialogFragment {

    public interface ConfirmEndCallFragmentListener {

        void doPositiveClick();

        void doNegativeClick();

        /**
         * Returns a string resource ID, which is passed straight to setMessage.
         */
        int getEndCallMessage();
    }
    private ConfirmEndCallFragmentListener listener;
    private AlertDialog alertDialog;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The listener is used while building, so onAttach must already have run; the fragment
        // lifecycle attaches before it creates the dialog.
        alertDialog = new AlertDialog.Builder(getActivity(), R.style.ArityThemeAlertDialog)
                .setPositiveButton(R.string.alert_dialog_end_call, (dialog, which) -> listener.doPositiveClick())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.doNegativeClick())
                .setTitle(R.string.alert_dialog_end_call_title)
                .setMessage(listener.getEndCallMessage())
                .create();
        return alertDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement the listener
        // interface.
        listener = (ConfirmEndCallFragmentListener) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Narrows the return type to AlertDialog by returning the stored dialog, which stays null
     * until onCreateDialog runs.
     */
    @Override
    public AlertDialog getDialog() {
        return alertDialog;
    }
}
