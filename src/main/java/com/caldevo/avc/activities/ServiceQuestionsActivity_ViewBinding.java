/*
 * Connects ServiceQuestionsActivity's fields and click handlers to views in its layout. The
 * constructor looks up each view by resource id, casts it to the field's type, and stores it on
 * the target. It also attaches debounced click listeners that call onStateEditTextClicked,
 * onServiceTypeClicked and onNextClick. unbind reverses all of this exactly once: it nulls the
 * target's view fields and detaches the listeners.
 */
package com.caldevo.avc.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldevo.avc.R;

public class ServiceQuestionsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that null to detect a second call.
   */
  private ServiceQuestionsActivity target;

  /**
   * These view references are kept only so that unbind can detach the click listeners it attached.
   */
  private View stateEditTextView;

  private View serviceTypeEditTextView;

  private View nextButtonView;

  public ServiceQuestionsActivity_ViewBinding(ServiceQuestionsActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceQuestionsActivity_ViewBinding(final ServiceQuestionsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception that findRequiredView throws when the
    // id isn't in the layout, so a missing view fails binding at once rather than later.
    view = Utils.findRequiredView(source, R.id.service_questions_state_selection_edit_text, "field 'stateEditText' and method 'onStateEditTextClicked'");
    target.stateEditText = Utils.castView(view, R.id.service_questions_state_selection_edit_text, "field 'stateEditText'", TextInputEditText.class);
    stateEditTextView = view;
    // The debouncing listener drops clicks that come in before the previous one has been handled,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStateEditTextClicked();
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.service_questions_state_selection_layout, "field 'stateLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.service_questions_service_type_edit_text, "field 'serviceTypeEditText' and method 'onServiceTypeClicked'");
    target.serviceTypeEditText = Utils.castView(view, R.id.service_questions_service_type_edit_text, "field 'serviceTypeEditText'", EditText.class);
    serviceTypeEditTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onServiceTypeClicked();
      }
    });
    target.serviceTypeLayout = Utils.findRequiredViewAsType(source, R.id.service_questions_service_type_layout, "field 'serviceTypeLayout'", TextInputLayout.class);
    target.serviceTypeHint = Utils.findRequiredViewAsType(source, R.id.service_questions_service_type_hint, "field 'serviceTypeHint'", TextView.class);
    // The next button gets a listener but no field on the target, which is why unbind only clears
    // its listener.
    view = Utils.findRequiredView(source, R.id.service_questions_next_button, "method 'onNextClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceQuestionsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateEditText = null;
    target.stateLayout = null;
    target.serviceTypeEditText = null;
    target.serviceTypeLayout = null;
    target.serviceTypeHint = null;

    // Detaching the listeners drops the views' references to the anonymous classes, which hold the
    // target activity.
    stateEditTextView.setOnClickListener(null);
    stateEditTextView = null;
    serviceTypeEditTextView.setOnClickListener(null);
    serviceTypeEditTextView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
