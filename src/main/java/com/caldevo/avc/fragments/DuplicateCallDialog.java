/*
 * Shows a one-button dialog that the user cannot close with the back key or an outside touch, so
 * the way out is that button. The host context must implement DuplicateCallListener, and each
 * click passes this fragment to it so the host can dismiss it or act on it.
 */
package com.caldevo.avc.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.caldevo.avc.R;

/**
 * DuplicateCallDialog is a non-cancelable DialogFragment shown for a duplicate call.
 */

public class DuplicateCallDialog extends DialogFragment {

  DuplicateCallListener listener;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    try {
      // The button lambda reads this field, so it relies on onAttach having run before the dialog
      // is built. A host that does not implement the interface fails here with a
      // ClassCastException.
      listener = (DuplicateCallListener) context;
    }
    catch (ClassCastException exception) {
      throw new ClassCastException("Must implement DuplicateCallListener");
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater inflater = requireActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.fragment_duplicate_call_dialog, null);

    Button duplicateCallButton = view.findViewById(R.id.duplicate_call_btn);
    duplicateCallButton.setOnClickListener(v -> listener.onExitClick(DuplicateCallDialog.this));

    setCancelable(false);

    builder.setView(view);
    return builder.create();
  }

  /**
   * DuplicateCallListener provides an implementation of the button actions of this dialog.
   */
  public interface DuplicateCallListener {

    void onExitClick(DialogFragment dialog);

  }

}
