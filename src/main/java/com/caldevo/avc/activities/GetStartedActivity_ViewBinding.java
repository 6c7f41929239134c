/*
 * Routes clicks on the get-started button to GetStartedActivity.onGetStartedClicked and removes
 * that route in unbind. The button is kept in a field only so unbind can detach its listener.
 */
package com.caldevo.avc.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevo.avc.R;

public class GetStartedActivity_ViewBinding implements Unbinder {
  private GetStartedActivity target;

  private View view2131296530;

  public GetStartedActivity_ViewBinding(GetStartedActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GetStartedActivity_ViewBinding(final GetStartedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.get_started_button, "method 'onGetStartedClicked'");
    view2131296530 = view;
    // The debouncing listener drops a quick repeat tap, so the event log, preference write and
    // navigation do not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetStartedClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GetStartedActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
