/*
 * Stores the hint label and the list view from the given root into the list activity's fields, and
 * clears them again on unbind. No click listeners are bound here, because item taps go through the
 * adapters.
 */
package com.caldevo.avc.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldevo.avc.R;

public class BaseListActivity_ViewBinding implements Unbinder {
  private BaseListActivity target;

  public BaseListActivity_ViewBinding(BaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    this.target = target;

    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.list_activity_hint, "field 'hintTextView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_activity_list, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    BaseListActivity target = this.target;
    // Nulling target first makes any repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintTextView = null;
    target.listView = null;
  }
}
