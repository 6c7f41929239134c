/*
 * Offers two choices in a dialog: continuing with VA, or sharing the estimate through CCC. Each
 * button click goes to the host context, which is cast to EstimateShareListener in onAttach, and
 * the click passes this fragment along. The fragment stays cancelable by default, so a back press
 * or an outside touch can close it without either callback firing.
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
 * Lets the user choose between continuing with VA and sharing the estimate through CCC.
 */

public class EstimateShareDialog extends DialogFragment {

  EstimateShareListener listener;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    try {
      // The cast happens once, at attach time, and both button lambdas read the result. A host
      // that does not implement the interface throws here rather than at the first click.
      listener = (EstimateShareListener) context;

    }
    catch (ClassCastException exception) {
      throw new ClassCastException("Must implement EstimateShareListener");
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater inflater = requireActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.fragment_estimate_share_modal, null);
    Button buttonContinueWithVA = view.findViewById(R.id.estimate_share_continue_with_va_button);
    buttonContinueWithVA.setOnClickListener(v -> listener.onContinueWithVAClick(EstimateShareDialog.this));

    Button buttonCCCInsuredEstimateShare = view.findViewById(R.id.estimate_share_ccc_button);
    buttonCCCInsuredEstimateShare.setOnClickListener(v -> listener.onCCCEstimateShareClick(EstimateShareDialog.this));

    builder.setView(view);
    return builder.create();
  }

  /**
   * EstimateShareListener provides an implementation of the button actions of this dialog.
   */
  public interface EstimateShareListener {

    void onContinueWithVAClick(DialogFragment dialog);

    void onCCCEstimateShareClick(DialogFragment dialog);

  }
}
