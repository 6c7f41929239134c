/*
 * Connects DirectConnectActivity's views to its fields and click handlers, and undoes that in
 * unbind. The constructor looks up the company grid and the start button by id and routes clicks
 * to onNextClicked and onBackButtonClicked. It keeps both clicked views in fields so unbind can
 * detach their listeners, and unbind may run only once.
 */
package com.caldevo.avc.activities;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevo.avc.R;

public class DirectConnectActivity_ViewBinding implements Unbinder {
  private DirectConnectActivity target;

  private View view2131296790;

  private View view2131296367;

  public DirectConnectActivity_ViewBinding(DirectConnectActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public DirectConnectActivity_ViewBinding(final DirectConnectActivity target, View source) {
    this.target = target;

    View view;
    target.companyGridView = Utils.findRequiredViewAsType(source, R.id.company_grid_view, "field 'companyGridView'", GridView.class);
    // Fails with the quoted description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.start_video_button_direct_connect, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.start_video_button_direct_connect, "field 'nextButton'", Button.class);
    view2131296790 = view;
    // A debouncing listener drops a quick repeat tap, so onNextClicked is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.status_back_button, "method 'onBackButtonClicked'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DirectConnectActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyGridView = null;
    target.nextButton = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
