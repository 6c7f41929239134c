/*
 * Connects ProfileActivity's annotated fields and handlers to views in its layout. Each field is
 * looked up by id, required to exist and cast to its declared type, and focus, text and click
 * listeners are attached that call the activity's handlers. The views that received listeners are
 * kept so that unbind can detach them and null the activity's fields. unbind may run only once,
 * and a second call throws.
 */
package com.caldevo.avc.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.caldevo.avc.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ProfileActivity target;

  /**
   * Kept only so that unbind can remove the focus listener set on the full name field.
   */
  private View view2131296527;

  private View view2131296498;

  /**
   * The same watcher instance must be kept, because removeTextChangedListener removes a watcher
   * only when given that exact instance.
   */
  private TextWatcher view2131296702TextWatcher;

  private View view2131296702;

  private View view2131296720;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the root of the search, which covers the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method bound here and appears in the error raised
    // if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.full_name, "field 'fullNameText' and method 'onFullNameFocusChange'");
    target.fullNameText = Utils.castView(view, R.id.full_name, "field 'fullNameText'", EditText.class);
    view2131296527 = view;
    // The focus flag p1 is passed on unchanged; the activity validates only when it is false, that
    // is, when focus was lost.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFullNameFocusChange(p1);
      }
    });
    target.organizationNameText = Utils.findRequiredViewAsType(source, R.id.organization_name_edit_text, "field 'organizationNameText'", EditText.class);
    target.organizationNameLayout = Utils.findRequiredViewAsType(source, R.id.organization_name_layout, "field 'organizationNameLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.email, "field 'emailText' and method 'onEmailFocusChange'");
    target.emailText = Utils.castView(view, R.id.email, "field 'emailText'", EditText.class);
    view2131296498 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEmailFocusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumberText', method 'onPhoneNumberFocusChange', and method 'onPhoneNumberTextChange'");
    target.phoneNumberText = Utils.castView(view, R.id.phone_number, "field 'phoneNumberText'", EditText.class);
    view2131296702 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPhoneNumberFocusChange(p1);
      }
    });
    // Only afterTextChanged forwards to the activity, so the handler runs once per edit with the
    // new text already in place.
    view2131296702TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPhoneNumberTextChange();
      }
    };
    ((TextView) view).addTextChangedListener(view2131296702TextWatcher);
    target.fullNameLayout = Utils.findRequiredViewAsType(source, R.id.full_name_layout, "field 'fullNameLayout'", TextInputLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.phoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.phone_number_layout, "field 'phoneNumberLayout'", TextInputLayout.class);
    target.alertBanner = Utils.findRequiredViewAsType(source, R.id.alert_banner, "field 'alertBanner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_info_button, "method 'onSaveInformationClicked'");
    view2131296720 = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after one has been handled,
    // so a quick double tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveInformationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the view references already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameText = null;
    target.organizationNameText = null;
    target.organizationNameLayout = null;
    target.emailText = null;
    target.phoneNumberText = null;
    target.fullNameLayout = null;
    target.emailLayout = null;
    target.phoneNumberLayout = null;
    target.alertBanner = null;

    view2131296527.setOnFocusChangeListener(null);
    view2131296527 = null;
    view2131296498.setOnFocusChangeListener(null);
    view2131296498 = null;
    // The phone field has two listeners, and both are removed before its reference is dropped.
    view2131296702.setOnFocusChangeListener(null);
    ((TextView) view2131296702).removeTextChangedListener(view2131296702TextWatcher);
    view2131296702TextWatcher = null;
    view2131296702 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
  }
}
