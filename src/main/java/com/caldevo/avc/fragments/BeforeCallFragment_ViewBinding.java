/*
 * Links BeforeCallFragment's view fields and click handlers to views in a layout, and undoes the
 * link in unbind. The constructor finds four views by id, fails if one is missing or of the wrong
 * type, and sets debounced click listeners that call openConfirmNumberDialog and endCall.
 */
package com.caldevo.avc.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevo.avc.R;

public class BeforeCallFragment_ViewBinding implements Unbinder {
  private BeforeCallFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View callMeBackButtonView;

  private View endCallButtonView;

  public BeforeCallFragment_ViewBinding(final BeforeCallFragment target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ImageView.class);
    // The call-me-back view backs both a field and a click handler, so it is looked up once, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.call_me_back_button, "field 'callMeBackButton' and method 'openConfirmNumberDialog'");
    target.callMeBackButton = Utils.castView(view, R.id.call_me_back_button, "field 'callMeBackButton'", Button.class);
    callMeBackButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been handled,
    // guarding against double taps that would open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openConfirmNumberDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.before_call_end_call_button, "method 'endCall'");
    endCallButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.endCall();
      }
    });
  }

  @Override
  public void unbind() {
    BeforeCallFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no views, so they can be collected while the
    // fragment lives on.
    target.header = null;
    target.content = null;
    target.spinner = null;
    target.callMeBackButton = null;

    // Removing the listeners keeps the views from holding references back to the fragment.
    callMeBackButtonView.setOnClickListener(null);
    callMeBackButtonView = null;
    endCallButtonView.setOnClickListener(null);
    endCallButtonView = null;
  }
}
