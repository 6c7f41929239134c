/*
 * Runs the in-call screen: it places the publisher and subscriber video views into a small and a
 * large container, and it wires the mute, hide-video, flip-camera, flashlight and end-call buttons
 * to the video call manager. Each button action is logged to analytics. The listener from
 * initManagerListener stores both views when the call starts and places them again on publish and
 * transfer. flipCamera swaps which view is large. Each button's selected state follows the state
 * that the manager returns.
 */
package com.caldevo.avc.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldevo.avc.AVCApplication;
import com.caldevo.avc.R;
import com.caldevo.avc.activities.CallActivityInterface;
import com.caldevo.avc.services.opentok.BaseVideoCallManagerListener;
import com.caldevo.avc.utilities.AVCLogger;

/**
 * Layout shown when a call is in progress. Shows the controls for Mute Audio, Hide Video, Flip Camera,
 * Flashlight, and End Call. Also shows the video views of the Publisher and the Subscriber
 */
public class OnCallFragment extends BaseCallFragment {

  public static final String TAG = "OnCallFragment";

  @BindView(R.id.small_video_layout) public FrameLayout smallVideoLayout;

  @BindView(R.id.large_video_layout) public RelativeLayout largeVideoLayout;

  @BindView(R.id.mute_audio) protected Button muteAudioButton;

  @BindView(R.id.hide_video) protected Button hideVideoButton;

  @BindView(R.id.end_call) protected Button endCallButton;

  @BindView(R.id.flip_camera) protected Button flipCameraButton;

  @BindView(R.id.flashlight) protected ImageButton flashlightButton;

  @BindView(R.id.decorator_layout) protected ViewGroup decoratorLayout;

  /**
   * Both views are set by onCallStarted and are null until then. While they are null,
   * toggleHideVideo and flipCamera return early.
   */
  protected View publisherView;

  protected View subscriberView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_on_call_layout, container, false);
    ButterKnife.bind(this, view);

    // The flashlight is only shown while the rear camera is active
    flashlightButton.setVisibility(View.GONE);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Empties both containers when the view is torn down, so the video views have no parent when a
    // later setVideoViews adds them to a new layout. A View that still has a parent cannot be
    // added again.
    cleanUpVideoLayoutContent();
  }

  @Override
  public void onResume() {
    super.onResume();

    // On Oreo, when the small container holds exactly one child, that child gets an elevation of
    // 3dp converted to pixels and is then removed and re-added to the same container. Example: at
    // densityDpi 480 the elevation is 3 × 480 / 160 = 9 px.
    if (AVCApplication.isRunningOreo() && smallVideoLayout.getChildCount() == 1) {
      View subscriberView = smallVideoLayout.getChildAt(0);
      Resources resources = getResources();

      int screenDensity = resources.getDisplayMetrics().densityDpi;
      final float elevation = 3 * (screenDensity / (float) DisplayMetrics.DENSITY_DEFAULT);

      subscriberView.setElevation(elevation);
      smallVideoLayout.removeView(subscriberView);
      smallVideoLayout.addView(subscriberView);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    Context context = getContext();

    // getContext() is null when the fragment is detached. In that case the button backgrounds are
    // skipped, but the analytics event is still logged.
    if (context != null) {
      // Each button gets its own drawable instance, so their background states stay apart.
      int background = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
              ? R.drawable.white_bg_ripple_trans
              : R.drawable.white_bg_ripple;

      muteAudioButton.setBackground(context.getDrawable(background));
      hideVideoButton.setBackground(context.getDrawable(background));
      endCallButton.setBackground(context.getDrawable(background));
      flipCameraButton.setBackground(context.getDrawable(background));
    }

    // Any orientation other than portrait is logged as landscape.
    analyticsManager.logEventWithStringParam("orientation_changed", "new_orientation", newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape");
  }

  @OnClick(R.id.flashlight)
  protected void toggleFlashlight() {
    // The manager returns the new flashlight state, and the button's selected state copies it.
    boolean isOn = videoCallManager.toggleFlashlight();
    Bundle bundle = new Bundle(1);
    bundle.putBoolean("action", isOn);
    analyticsManager.logEvent("flashlight_enablement_action", bundle);
    flashlightButton.setSelected(isOn);
  }

  @OnClick(R.id.mute_audio)
  protected void toggleMuteAudio() {
    boolean isAudioPublished = videoCallManager.toggleAudioEnabled();
    Bundle bundle = new Bundle(1);
    bundle.putBoolean("action", isAudioPublished);
    analyticsManager.logEvent("microphone_enablement_action", bundle);
    // Selected means muted, which is the inverse of whether audio is being published.
    muteAudioButton.setSelected(!isAudioPublished);
  }

  @OnClick(R.id.hide_video)
  protected void toggleHideVideo() {
    if (publisherView == null) {
      return;
    }

    boolean isVideoShown = videoCallManager.toggleVideoShown();
    Bundle bundle = new Bundle(1);
    bundle.putBoolean("action", isVideoShown);
    analyticsManager.logEvent("camera_enablement_action", bundle);
    hideVideoButton.setSelected(!isVideoShown);

    if (isVideoShown) {
      publisherView.setVisibility(View.VISIBLE);

      // On Oreo, if the publisher sits in the large container, showing it again also clears the
      // small container and puts the subscriber back there.
      if (AVCApplication.isRunningOreo() && publisherView.getParent() == largeVideoLayout) {
        smallVideoLayout.removeAllViews();
        smallVideoLayout.addView(subscriberView);
      }
    }
    else {
      publisherView.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.end_call)
  public void endCall() {
    CallActivityInterface callActivity = getCallActivity();

    if (callActivity != null) {
      // Ending is handed to the host's end-call dialog; if no call activity is attached, the tap
      // does nothing.
      callActivity.displayEndCallDialog();
    }
  }

  @OnClick(R.id.flip_camera)
  protected void flipCamera() {
    // The event is logged even when the tap is ignored because the views are not known yet.
    analyticsManager.logEvent("camera_flip_action");

    if (subscriberView == null || publisherView == null) {
      return;
    }

    // A true result means the rear camera is in use. The publisher then becomes the large view and
    // leaves the media-overlay layer, and the flashlight is shown unselected. A false result
    // restores the publisher as the small overlay and hides the flashlight.
    boolean isFlipped = videoCallManager.flipCamera();

    if (isFlipped) {
      AVCLogger.logInfo(TAG, "Rear camera view shown");
      ((GLSurfaceView) publisherView).setZOrderMediaOverlay(false);
      setVideoViews(subscriberView, publisherView);
      flashlightButton.setSelected(false);
      flashlightButton.setVisibility(View.VISIBLE);
    }
    else {
      AVCLogger.logInfo(TAG, "Front camera view shown");
      ((GLSurfaceView) publisherView).setZOrderMediaOverlay(true);
      hideFlashlightIcon();
      setVideoViews(publisherView, subscriberView);
    }
  }

  protected void cleanUpVideoLayoutContent() {
    largeVideoLayout.removeAllViews();
    smallVideoLayout.removeAllViews();
  }

  protected void setVideoViews(View smallView, View largeView) {
    AVCLogger.logInfo(TAG, "setVideoViews: Small: " + (smallView != null) + " Large: " + (largeView != null));
    // Outside Oreo, the call returns early when both containers already hold the requested views
    // as their first children. On Oreo, both views are always removed and re-added, with the large
    // one added first.
    if (!AVCApplication.isRunningOreo() && smallVideoLayout.getChildAt(0) == smallView && largeVideoLayout.getChildAt(0) == largeView) {
      return;
    }

    cleanUpVideoLayoutContent();

    if (AVCApplication.isRunningOreo()) {
      addViewToContainer(largeView, largeVideoLayout);
      addViewToContainer(smallView, smallVideoLayout);
    }
    else {
      addViewToContainer(smallView, smallVideoLayout);
      addViewToContainer(largeView, largeVideoLayout);
    }
  }

  private void addViewToContainer(View view, ViewGroup viewParent) {
    // A null view leaves its container empty, as onCallPublish and onCallTransferred do for the
    // small container.
    if (view != null) {
      viewParent.addView(view);
    }
  }

  @Override
  protected void initManagerListener() {
    openTokManagerListener = new BaseVideoCallManagerListener() {
      @Override
      public void onCallTransferred(long callId) {
        // On a transfer, a flipped camera loses its flashlight icon. The publisher then fills the
        // large container and the small container stays empty.
        if (videoCallManager.isFlipped()) {
          hideFlashlightIcon();
        }
        setVideoViews(null, publisherView);
      }

      @Override
      public void onCallStarted(View subscriberView, View publisherView) {
        OnCallFragment.this.publisherView = publisherView;
        OnCallFragment.this.subscriberView = subscriberView;
        setVideoViews(publisherView, subscriberView);

      }

      @Override
      public void onCallPublish(View publisher) {
        setVideoViews(null /* subscriber */, publisher);
      }
    };

      videoCallManager.addManagerListener(openTokManagerListener);
  }

  void hideFlashlightIcon() {
    flashlightButton.setVisibility(View.GONE);
    flashlightButton.setSelected(false);
  }

  public void onFragmentChange(boolean active) {
    // Children at index 0 and 1 are never touched. Every child from index 2 on is shown when
    // active and made invisible otherwise; for example, with 5 children, indices 2, 3 and 4
    // change.
    for (int i = 2; i < decoratorLayout.getChildCount(); ++i) {
      View translucentOverlay = decoratorLayout.getChildAt(i);
      translucentOverlay.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }

    // Shown again only while the call view is active and the rear camera is in use.
    flashlightButton.setVisibility(active && videoCallManager.isFlipped() ? View.VISIBLE : View.INVISIBLE);
  }
}
