/*
 * A ButterKnife binding for CompanyInformationActivity. The constructor finds each view under a
 * root view, stores it in the activity's field, and wires the three edit texts and the next button
 * to the activity's click methods through DebouncingOnClickListener. The four view-prefixed fields
 * keep those clickable views so that unbind can detach their listeners. unbind clears every field
 * it set and may run only once, because a second call finds target null and throws.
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

public class CompanyInformationActivity_ViewBinding implements Unbinder {
  private CompanyInformationActivity target;

  private View view7f0900ac;

  private View view7f0900af;

  private View view7f0900aa;

  private View view7f0900b3;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public CompanyInformationActivity_ViewBinding(CompanyInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInformationActivity_ViewBinding(final CompanyInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description strings name the field or method in the error raised when a required view is
    // missing or of the wrong type.
    target.ghrnLayout = Utils.findRequiredViewAsType(source, R.id.company_information_ghrn_layout, "field 'ghrnLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.company_information_ghrn_edit_text, "field 'ghrnEditText' and method 'onGHRNClicked'");
    target.ghrnEditText = Utils.castView(view, R.id.company_information_ghrn_edit_text, "field 'ghrnEditText'", TextInputEditText.class);
    // Kept only so unbind can remove the click listener from this same view.
    view7f0900af = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not open the GHRN picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGHRNClicked();
      }
    });
    target.catQuestionLayout = Utils.findRequiredViewAsType(source, R.id.company_information_cat_question_layout, "field 'catQuestionLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.company_information_cat_question_edit_text, "field 'catQuestionEditText' and method 'onCATQuestionClicked'");
    target.catQuestionEditText = Utils.castView(view, R.id.company_information_cat_question_edit_text, "field 'catQuestionEditText'", TextInputEditText.class);
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCATQuestionClicked();
      }
    });
    target.catQuestionHintText = Utils.findRequiredViewAsType(source, R.id.company_information_cat_question_hint, "field 'catQuestionHintText'", TextView.class);
    target.callTypeLayout = Utils.findRequiredViewAsType(source, R.id.company_information_call_type_layout, "field 'callTypeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.company_information_call_type_edit_text, "field 'callTypeEditText' and method 'onCallTypeClicked'");
    target.callTypeEditText = Utils.castView(view, R.id.company_information_call_type_edit_text, "field 'callTypeEditText'", TextInputEditText.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallTypeClicked();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.company_information_header_text, "field 'headerText'", TextView.class);
    target.alertBanner = Utils.findRequiredViewAsType(source, R.id.alert_banner, "field 'alertBanner'", TextView.class);
    // The next button is looked up only to attach its click handler; the activity holds no field
    // for it.
    view = Utils.findRequiredView(source, R.id.company_information_next_button, "method 'onNextClicked'");
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInformationActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ghrnLayout = null;
    target.ghrnEditText = null;
    target.catQuestionLayout = null;
    target.catQuestionEditText = null;
    target.catQuestionHintText = null;
    target.callTypeLayout = null;
    target.callTypeEditText = null;
    target.headerText = null;
    target.alertBanner = null;

    // The listeners are removed so the views no longer reach the activity through the anonymous
    // click handlers.
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
  }
}
