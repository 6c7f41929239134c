/*
 * Wires the dialog's views to a ConfirmNumberDialogFragment. The constructor looks up each view in
 * the given root and stores it in the target's field, then attaches listeners that pass focus,
 * click and text events on to the target's handler methods. Each view that gets a listener is also
 * kept in a field of this object, so unbind can later detach exactly those listeners. unbind
 * clears the target's fields and the listeners, and a second call throws.
 */
package com.caldevo.avc.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.caldevo.avc.R;

public class ConfirmNumberDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ConfirmNumberDialogFragment target;

  /**
   * The full-name field, kept only so unbind can remove its focus listener.
   */
  private View view2131296527;

  private View view2131296391;

  private View view2131296439;

  private View view2131296702;

  private TextWatcher view2131296702TextWatcher;

  @UiThread
  public ConfirmNumberDialogFragment_ViewBinding(final ConfirmNumberDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookups throw when the id is missing from source or the view has another type. The
    // quoted text names the field and methods, so the failure message says which binding broke.
    target.fullNameLayout = Utils.findRequiredViewAsType(source, R.id.full_name_layout, "field 'fullNameLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.full_name, "field 'fullNameText' and method 'onFullNameFocusChange'");
    target.fullNameText = Utils.castView(view, R.id.full_name, "field 'fullNameText'", EditText.class);
    view2131296527 = view;
    // The gained/lost flag is ignored, so onFullNameFocusChange runs both when the field gains
    // focus and when it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFullNameFocusChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", Button.class);
    view2131296391 = view;
    // Clicks go through ButterKnife's debouncing listener, so a rapid repeat tap is dropped before
    // it reaches onCancelClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onConfirmClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", Button.class);
    view2131296439 = view;
    // Same debounced forwarding as the cancel button, here to onConfirmClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumberEditText', method 'onPhoneNumberFocusChange', and method 'onPhoneNumberTextChange'");
    target.phoneNumberEditText = Utils.castView(view, R.id.phone_number, "field 'phoneNumberEditText'", EditText.class);
    view2131296702 = view;
    // As with the full-name field, the focus direction is ignored and onPhoneNumberFocusChange
    // runs on every focus change.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPhoneNumberFocusChange();
      }
    });
    // Only afterTextChanged passes the event on, so onPhoneNumberTextChange sees the edit already
    // applied. The watcher is held in a field because removing it later needs the same instance.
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
    target.phoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.phone_number_layout, "field 'phoneNumberLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmNumberDialogFragment target = this.target;
    // A second unbind finds target null and throws instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameLayout = null;
    target.fullNameText = null;
    target.cancelButton = null;
    target.confirmButton = null;
    target.phoneNumberEditText = null;
    target.phoneNumberLayout = null;

    // Listeners are set to null or removed so the views no longer call into the fragment once it
    // is released.
    view2131296527.setOnFocusChangeListener(null);
    view2131296527 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296702.setOnFocusChangeListener(null);
    ((TextView) view2131296702).removeTextChangedListener(view2131296702TextWatcher);
    view2131296702TextWatcher = null;
    view2131296702 = null;
  }
}
