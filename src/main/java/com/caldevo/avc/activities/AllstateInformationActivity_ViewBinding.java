/*
 * Connects the information activity to its layout. The constructor looks up each required view by
 * id and stores a typed reference in the activity's fields. It also attaches click listeners that
 * forward taps on the four question fields and the next button to the activity's handler methods.
 * The five clickable views are kept here as well, so unbind can detach their listeners later.
 * Binding must happen once the layout is in place, and unbind may run only once; a second call
 * throws.
 */
package com.caldevo.avc.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.caldevo.avc.R;

public class AllstateInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. Unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private AllstateInformationActivity target;

  /**
   * Clickable views are held separately from the activity's fields, so unbind can still reach them
   * to remove listeners after those fields are nulled. The next button has no activity field at
   * all, so its held view is its only handle.
   */
  private View vehicleTypeEditView;

  private View catQuestionEditView;

  private View callerTypeQuestionEditView;

  private View estimationPlatformQuestionEditView;

  private View nextButtonView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every lookup fails.
   */
  public AllstateInformationActivity_ViewBinding(AllstateInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllstateInformationActivity_ViewBinding(final AllstateInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type. The
    // quoted text names the field or method in that error.
    target.allstateVehicleTypeLayout = Utils.findRequiredViewAsType(source, R.id.allstate_information_vehicle_type_layout, "field 'allstateVehicleTypeLayout'", TextInputLayout.class);
    // The edit text is fetched untyped first, so the same view can be cast into the field and also
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.allstate_information_vehicle_type_edit_text, "field 'allstateVehicleTypeEditText' and method 'onVehicleTypeClicked'");
    target.allstateVehicleTypeEditText = Utils.castView(view, R.id.allstate_information_vehicle_type_edit_text, "field 'allstateVehicleTypeEditText'", TextInputEditText.class);
    vehicleTypeEditView = view;
    // The debouncing listener drops further taps until the main thread resets it, so a quick
    // double tap runs onVehicleTypeClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleTypeClicked();
      }
    });
    target.allstateVehicleTypeHintText = Utils.findRequiredViewAsType(source, R.id.allstate_information_vehicle_type_hint, "field 'allstateVehicleTypeHintText'", TextView.class);
    target.catQuestionLayout = Utils.findRequiredViewAsType(source, R.id.allstate_information_cat_question_layout, "field 'catQuestionLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.allstate_information_cat_question_edit_text, "field 'catQuestionEditText' and method 'onCATQuestionClicked'");
    target.catQuestionEditText = Utils.castView(view, R.id.allstate_information_cat_question_edit_text, "field 'catQuestionEditText'", TextInputEditText.class);
    catQuestionEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCATQuestionClicked();
      }
    });
    target.catQuestionHintText = Utils.findRequiredViewAsType(source, R.id.allstate_information_cat_question_hint, "field 'catQuestionHintText'", TextView.class);
    target.callerTypeQuestionLayout = Utils.findRequiredViewAsType(source, R.id.allstate_information_caller_type_question_layout, "field 'callerTypeQuestionLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.allstate_information_caller_type_question_edit_text, "field 'callerTypeQuestionEditText' and method 'onCallerTypeQuestionClicked'");
    target.callerTypeQuestionEditText = Utils.castView(view, R.id.allstate_information_caller_type_question_edit_text, "field 'callerTypeQuestionEditText'", TextInputEditText.class);
    callerTypeQuestionEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallerTypeQuestionClicked();
      }
    });
    target.callerTypeQuestionHint = Utils.findRequiredViewAsType(source, R.id.allstate_information_caller_type_question_hint, "field 'callerTypeQuestionHint'", TextView.class);
    target.estimationPlatformQuestionLayout = Utils.findRequiredViewAsType(source, R.id.allstate_estimation_platform_question_layout, "field 'estimationPlatformQuestionLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.allstate_estimation_platform_question_edit_text, "field 'estimationPlatformQuestionEditText' and method 'onEstimationPlatformQuestionClicked'");
    target.estimationPlatformQuestionEditText = Utils.castView(view, R.id.allstate_estimation_platform_question_edit_text, "field 'estimationPlatformQuestionEditText'", TextInputEditText.class);
    estimationPlatformQuestionEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEstimationPlatformQuestionClicked();
      }
    });
    target.estimationPlatformQuestionHint = Utils.findRequiredViewAsType(source, R.id.allstate_estimation_platform_question_hint, "field 'estimationPlatformQuestionHint'", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.allstate_information_header_text, "field 'headerText'", TextView.class);
    target.alertBanner = Utils.findRequiredViewAsType(source, R.id.alert_banner, "field 'alertBanner'", TextView.class);
    // The next button is bound only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.company_information_next_button, "method 'onNextClicked'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AllstateInformationActivity target = this.target;
    // Clearing target before anything else makes this null check catch every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the layout is torn down.
    target.allstateVehicleTypeLayout = null;
    target.allstateVehicleTypeEditText = null;
    target.allstateVehicleTypeHintText = null;
    target.catQuestionLayout = null;
    target.catQuestionEditText = null;
    target.catQuestionHintText = null;
    target.callerTypeQuestionLayout = null;
    target.callerTypeQuestionEditText = null;
    target.callerTypeQuestionHint = null;
    target.estimationPlatformQuestionLayout = null;
    target.estimationPlatformQuestionEditText = null;
    target.estimationPlatformQuestionHint = null;
    target.headerText = null;
    target.alertBanner = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // anonymous listener.
    vehicleTypeEditView.setOnClickListener(null);
    vehicleTypeEditView = null;
    catQuestionEditView.setOnClickListener(null);
    catQuestionEditView = null;
    callerTypeQuestionEditView.setOnClickListener(null);
    callerTypeQuestionEditView = null;
    estimationPlatformQuestionEditView.setOnClickListener(null);
    estimationPlatformQuestionEditView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
