/*
 * Connects a TermsOfUseAdapter.ViewHolder to its row layout. The constructor looks up the
 * terms_name text view and the terms_image image view in the inflated row and stores them in the
 * holder, and unbind clears both references. A second unbind throws, because the first one drops
 * the target.
 */
package com.caldevo.avc.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldevo.avc.R;

public class TermsOfUseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TermsOfUseAdapter.ViewHolder target;

  @UiThread
  public TermsOfUseAdapter$ViewHolder_ViewBinding(TermsOfUseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.terms_name, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.terms_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsOfUseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageView = null;
  }
}
