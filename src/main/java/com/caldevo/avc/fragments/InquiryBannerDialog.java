package com.caldevo.avc.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.caldevo.avc.R;
import com.caldevo.avc.firebase.analytics.AnalyticsManager;

import javax.inject.Inject;

/**
 * InquiryBanner provides a custom modal where the user can continue to the video call, go back,
 * or call the shown number.
 */

public class InquiryBannerDialog extends DialogFragment {

  /**
   * Filled by InquiryBannerDialog_MembersInjector; it stays null unless an injector runs for this
   * instance.
   */
  @Inject protected AnalyticsManager analyticsManager;

  InquiryBannerListener listener;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Verify that the host activity implements the callback interface
    try {
      // Instantiate the InquiryBannerListener so we can send events to the host
      listener = (InquiryBannerListener) context;
    }
    catch (ClassCastException exception) {
      // The activity doesn't implement the interface, throw exception
      throw new ClassCastException("Must implement InquiryBannerListener");
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater inflater = requireActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.fragment_inquiry_banner, null);

    Button continueToCallButton = view.findViewById(R.id.inquiry_banner_continue_btn);
    // All three actions pass the dialog to the host, which owns dismissing it and any follow-up
    // navigation.
    continueToCallButton.setOnClickListener(v -> listener.onContinueToVideoCallClick(InquiryBannerDialog.this));

    Button back = view.findViewById(R.id.inquiry_banner_back_btn);
    back.setOnClickListener(v -> listener.onBackClick(InquiryBannerDialog.this));

    TextView number = view.findViewById(R.id.inquiry_banner_number);
    // The number is a TextView yet takes clicks, so tapping the shown number is handled by the
    // host as a call action.
    number.setOnClickListener(v -> listener.onCallNumberClick(InquiryBannerDialog.this));

    // The dialog stays cancelable, so back press closes it without calling any listener method.
    builder.setView(view);
    return builder.create();
  }

  /**
   * InquiryBannerListener provides an implementation of the button actions of this dialog.
   */
  public interface InquiryBannerListener {

    void onContinueToVideoCallClick(DialogFragment dialog);

    void onBackClick(DialogFragment dialog);

    void onCallNumberClick(DialogFragment dialog);
  }
}
