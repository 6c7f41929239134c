/*
 * ButterKnife binding for ClaimNumberFragment, created by ButterKnife.bind in its onCreateView.
 * The constructor looks up three views by ID, assigns them to the fragment's fields, and attaches
 * a debouncing click listener to the dial link that calls the fragment's dial handler. unbind
 * reverses all of this and may run only once.
 */
package com.caldevo.avc.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldevo.avc.R;

public class ClaimNumberFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private ClaimNumberFragment target;

  /**
   * Keeps the clicked view so unbind can detach its listener later.
   */
  private View view7f090098;

  public ClaimNumberFragment_ViewBinding(final ClaimNumberFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has the wrong type; the
    // quoted string names the field in that error message.
    target.claimLayout = Utils.findRequiredViewAsType(source, R.id.claim_number_layout, "field 'claimLayout'", TextInputLayout.class);
    target.claimEditText = Utils.findRequiredViewAsType(source, R.id.claim_number_edit_text, "field 'claimEditText'", TextInputEditText.class);
    target.claimNumberErrorMessageLayout = Utils.findRequiredViewAsType(source, R.id.layout_call_allstate_upon_claim_no_error, "field 'claimNumberErrorMessageLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.claim_no_error_call_us_number, "method 'callAllstate'");
    view7f090098 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps starts only one
    // dial intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callAllstate();

      }
    });
  }

  @Override
  public void unbind() {
    final ClaimNumberFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.claimLayout = null;
    target.claimEditText = null;
    target.claimNumberErrorMessageLayout = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
