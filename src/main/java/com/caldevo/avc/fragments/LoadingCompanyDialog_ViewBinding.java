/*
 * The constructor binds loadingCallTypesSpinner from the given view tree and fails if that id is
 * missing or is not an ImageView. unbind clears the field again.
 */
package com.caldevo.avc.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldevo.avc.R;

public class LoadingCompanyDialog_ViewBinding implements Unbinder {
  private LoadingCompanyDialog target;

  public LoadingCompanyDialog_ViewBinding(LoadingCompanyDialog target, View source) {
    this.target = target;

    target.loadingCallTypesSpinner = Utils.findRequiredViewAsType(source, R.id.loading_call_types_spinner, "field 'loadingCallTypesSpinner'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadingCompanyDialog target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingCallTypesSpinner = null;
  }
}
