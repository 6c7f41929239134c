/*
 * Binds the info layout to the abstract base activity. The five views go into its fields, and the
 * button also gets a click listener that calls goToNext, so the subclass implementation runs. The
 * button view is kept here too, so unbind can remove that listener after clearing the fields.
 */
package com.caldevo.avc.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevo.avc.R;

public class BaseInfoActivity_ViewBinding implements Unbinder {
  private BaseInfoActivity target;

  /**
   * Held apart from target.button, which unbind nulls before the listener is removed.
   */
  private View buttonView;

  public BaseInfoActivity_ViewBinding(BaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseInfoActivity_ViewBinding(final BaseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.base_info_image, "field 'image'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.base_info_header, "field 'header'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.base_info_description, "field 'description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_info_button, "field 'button' and method 'goToNext'");
    target.button = Utils.castView(view, R.id.base_info_button, "field 'button'", Button.class);
    buttonView = view;
    // The debouncing listener ignores taps that arrive before it resets on the main thread, so
    // goToNext does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNext();
      }
    });
    target.footer = Utils.findRequiredViewAsType(source, R.id.base_info_footer, "field 'footer'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.header = null;
    target.description = null;
    target.button = null;
    target.footer = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
