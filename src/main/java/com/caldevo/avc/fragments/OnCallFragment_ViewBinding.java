/*
 * Connects an OnCallFragment to its inflated layout. The constructor looks up eight views by id,
 * fails if one is missing or has the wrong type, and stores them in the fragment's fields. It also
 * gives the five control buttons click listeners that call the matching fragment methods. It keeps
 * its own references to those five views so unbind can detach their listeners after nulling the
 * fragment's fields, and it can be unbound only once.
 */
package com.caldevo.avc.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevo.avc.R;

public class OnCallFragment_ViewBinding implements Unbinder {
  private OnCallFragment target;

  /**
   * These are kept apart from the fragment's fields so unbind can still reach the views after it
   * has cleared them on the target.
   */
  private View muteAudioView;
  private View hideVideoView;
  private View endCallView;
  private View flipCameraView;
  private View flashlightView;

  public OnCallFragment_ViewBinding(OnCallFragment target, View source) {
    this.target = target;

    target.smallVideoLayout = Utils.findRequiredViewAsType(source, R.id.small_video_layout, "field 'smallVideoLayout'", FrameLayout.class);
    target.largeVideoLayout = Utils.findRequiredViewAsType(source, R.id.large_video_layout, "field 'largeVideoLayout'", RelativeLayout.class);
    View view;
    // Each button is looked up once and then cast, because the same view serves as both a field
    // and a click source. The error message names both uses.
    view = Utils.findRequiredView(source, R.id.mute_audio, "field 'muteAudioButton' and method 'toggleMuteAudio'");
    target.muteAudioButton = Utils.castView(view, R.id.mute_audio, "field 'muteAudioButton'", Button.class);
    muteAudioView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's dispatch
    // has been re-enabled on the main thread, so a fast double tap reaches toggleMuteAudio once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleMuteAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.hide_video, "field 'hideVideoButton' and method 'toggleHideVideo'");
    target.hideVideoButton = Utils.castView(view, R.id.hide_video, "field 'hideVideoButton'", Button.class);
    hideVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleHideVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_call, "field 'endCallButton' and method 'endCall'");
    target.endCallButton = Utils.castView(view, R.id.end_call, "field 'endCallButton'", Button.class);
    endCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.flip_camera, "field 'flipCameraButton' and method 'flipCamera'");
    target.flipCameraButton = Utils.castView(view, R.id.flip_camera, "field 'flipCameraButton'", Button.class);
    flipCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flipCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.flashlight, "field 'flashlightButton' and method 'toggleFlashlight'");
    target.flashlightButton = Utils.castView(view, R.id.flashlight, "field 'flashlightButton'", ImageButton.class);
    flashlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleFlashlight();
      }
    });
    // Bound as any ViewGroup; onFragmentChange reads its children from index 2 on.
    target.decoratorLayout = Utils.findRequiredViewAsType(source, R.id.decorator_layout, "field 'decoratorLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    OnCallFragment target = this.target;
    // The first unbind nulls this.target, so this check makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallVideoLayout = null;
    target.largeVideoLayout = null;
    target.muteAudioButton = null;
    target.hideVideoButton = null;
    target.endCallButton = null;
    target.flipCameraButton = null;
    target.flashlightButton = null;
    target.decoratorLayout = null;

    // The listeners are removed because each one refers to the fragment, so after this the views
    // no longer reach it.
    muteAudioView.setOnClickListener(null);
    muteAudioView = null;
    hideVideoView.setOnClickListener(null);
    hideVideoView = null;
    endCallView.setOnClickListener(null);
    endCallView = null;
    flipCameraView.setOnClickListener(null);
    flipCameraView = null;
    flashlightView.setOnClickListener(null);
    flashlightView = null;
  }
}
