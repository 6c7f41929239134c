/*
 * Connects an AVCListAdapter.ViewHolder to its row layout. The constructor looks up the
 * list_item_text view in the inflated row and stores it in the holder, and unbind later clears
 * that reference, so each binding can be released only once.
 */
package com.caldevo.avc.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldevo.avc.R;

public class AVCListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AVCListAdapter.ViewHolder target;

  @UiThread
  public AVCListAdapter$ViewHolder_ViewBinding(AVCListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.list_item_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AVCListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
