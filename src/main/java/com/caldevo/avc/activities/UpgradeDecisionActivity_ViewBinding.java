/*
 * Connects UpgradeDecisionActivity's four view fields and two click handlers to a view tree, and
 * undoes it in unbind. The one-argument constructor uses the activity window's decor view as the
 * root. Required lookups fail if an id is missing, and each clickable view is kept in a field so
 * its listener can be removed later.
 */
package com.caldevo.avc.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevo.avc.R;

public class UpgradeDecisionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private UpgradeDecisionActivity target;

  private View view7f0901f9;

  private View view7f090259;

  public UpgradeDecisionActivity_ViewBinding(UpgradeDecisionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeDecisionActivity_ViewBinding(final UpgradeDecisionActivity target, View source) {
    this.target = target;

    View view;
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // One lookup serves both the skipLink field and its click handler, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.skip_link, "field 'skipLink' and method 'onUpgradeSkipped'");
    target.skipLink = Utils.castView(view, R.id.skip_link, "field 'skipLink'", TextView.class);
    // Kept only so unbind can detach the listener from this view.
    view7f0901f9 = view;
    // A debouncing listener ignores rapid repeat taps, so the skip handler does not start the next
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgradeSkipped();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_button, "field 'updateButton' and method 'goToAppStore'");
    target.updateButton = Utils.castView(view, R.id.update_button, "field 'updateButton'", Button.class);
    view7f090259 = view;
    // Same debouncing applies to the store button, avoiding repeated store launches and analytics
    // events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAppStore();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeDecisionActivity target = this.target;
    // Nulling target first makes a second unbind call fail here instead of silently touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.content = null;
    target.skipLink = null;
    target.updateButton = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f090259.setOnClickListener(null);
    view7f090259 = null;
  }
}
