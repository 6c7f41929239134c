/*
 * Binds DirectConnectFragment's five code boxes and three text views from an inflated root, and
 * connects each box's text changes to its validateCode method. For every box, both the view and
 * its TextWatcher are kept in fields, because unbind has to remove the same watcher instance from
 * the same view. The constructor must run before the fragment uses its view fields. unbind then
 * clears those fields, detaches all five watchers and drops the target, and a second unbind
 * throws.
 */
package com.caldevo.avc.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldevo.avc.R;

public class DirectConnectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's null check relies on this.
   */
  private DirectConnectFragment target;

  /**
   * The code1 box and its watcher. The four pairs below follow the same pattern for code2 to
   * code5.
   */
  private View view2131296418;

  private TextWatcher view2131296418TextWatcher;

  private View view2131296419;

  private TextWatcher view2131296419TextWatcher;

  private View view2131296420;

  private TextWatcher view2131296420TextWatcher;

  private View view2131296421;

  private TextWatcher view2131296421TextWatcher;

  private View view2131296422;

  private TextWatcher view2131296422TextWatcher;

  @UiThread
  public DirectConnectFragment_ViewBinding(final DirectConnectFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: if code1 is missing or is not an EditText, Utils throws, and the quoted
    // text names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.code1, "field 'code1' and method 'validateCode1'");
    target.code1 = Utils.castView(view, R.id.code1, "field 'code1'", EditText.class);
    view2131296418 = view;
    // Forwarding happens in onTextChanged, within the edit, so validateCode1 reads the new content
    // before any afterTextChanged listener runs.
    view2131296418TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.validateCode1();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296418TextWatcher);
    view = Utils.findRequiredView(source, R.id.code2, "field 'code2' and method 'validateCode2'");
    target.code2 = Utils.castView(view, R.id.code2, "field 'code2'", EditText.class);
    view2131296419 = view;
    view2131296419TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.validateCode2();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296419TextWatcher);
    view = Utils.findRequiredView(source, R.id.code3, "field 'code3' and method 'validateCode3'");
    target.code3 = Utils.castView(view, R.id.code3, "field 'code3'", EditText.class);
    view2131296420 = view;
    view2131296420TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.validateCode3();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296420TextWatcher);
    view = Utils.findRequiredView(source, R.id.code4, "field 'code4' and method 'validateCode4'");
    target.code4 = Utils.castView(view, R.id.code4, "field 'code4'", EditText.class);
    view2131296421 = view;
    view2131296421TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.validateCode4();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296421TextWatcher);
    // The last box passes to validateCode5, which closes the keyboard instead of moving focus.
    view = Utils.findRequiredView(source, R.id.code5, "field 'code5' and method 'validateCode5'");
    target.code5 = Utils.castView(view, R.id.code5, "field 'code5'", EditText.class);
    view2131296422 = view;
    view2131296422TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.validateCode5();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296422TextWatcher);
    // These three views only get fields and no listeners, so unbind just nulls them.
    target.passcodeFeedback = Utils.findRequiredViewAsType(source, R.id.passcode_feedback, "field 'passcodeFeedback'", TextView.class);
    target.passcodeHint = Utils.findRequiredViewAsType(source, R.id.passcode_hint, "field 'passcodeHint'", TextView.class);
    target.recordVideoNotice = Utils.findRequiredViewAsType(source, R.id.record_video_notice, "field 'recordVideoNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectConnectFragment target = this.target;
    // The target is read and cleared first, so a repeated unbind fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;
    target.code5 = null;
    target.passcodeFeedback = null;
    target.passcodeHint = null;
    target.recordVideoNotice = null;

    ((TextView) view2131296418).removeTextChangedListener(view2131296418TextWatcher);
    // The watcher is removed from its view before the references are dropped. Without that removal
    // it would stay attached and keep calling validateCode on the released fragment.
    view2131296418TextWatcher = null;
    view2131296418 = null;
    ((TextView) view2131296419).removeTextChangedListener(view2131296419TextWatcher);
    view2131296419TextWatcher = null;
    view2131296419 = null;
    ((TextView) view2131296420).removeTextChangedListener(view2131296420TextWatcher);
    view2131296420TextWatcher = null;
    view2131296420 = null;
    ((TextView) view2131296421).removeTextChangedListener(view2131296421TextWatcher);
    view2131296421TextWatcher = null;
    view2131296421 = null;
    ((TextView) view2131296422).removeTextChangedListener(view2131296422TextWatcher);
    view2131296422TextWatcher = null;
    view2131296422 = null;
  }
}
