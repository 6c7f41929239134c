/*
 * Looks up the version label and the terms web view in the given root and stores them in the
 * activity's fields. Unbind clears both and may run only once.
 */
package com.caldevo.avc.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldevo.avc.R;

public class AppInfoActivity_ViewBinding implements Unbinder {
  private AppInfoActivity target;

  public AppInfoActivity_ViewBinding(AppInfoActivity target) {
    // Uses the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AppInfoActivity_ViewBinding(AppInfoActivity target, View source) {
    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.termsWebView = Utils.findRequiredViewAsType(source, R.id.terms, "field 'termsWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    AppInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.termsWebView = null;
  }
}
