// Stand-in for OpenTok's SubscriberKit and its VideoListener (opentok-android-sdk): plays a remote
// stream through its own renderer.
package com.opentok.android;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

public class SubscriberKit {

    private final Stream stream;
    private final BaseVideoRenderer renderer;
    /** The session this subscriber is subscribed in, if any. */
    Session session;

    public interface VideoListener {
        void onVideoDataReceived(SubscriberKit subscriber);

        void onVideoDisabled(SubscriberKit subscriber, String reason);

        void onVideoEnabled(SubscriberKit subscriber, String reason);

        void onVideoDisableWarning(SubscriberKit subscriber);

        void onVideoDisableWarningLifted(SubscriberKit subscriber);
    }

    SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        this.renderer = new StreamRenderer(context);
    }

    Stream getStream() {
        return stream;
    }

    /** Nothing is played here, so there is no audio to turn off or video to report. */
    public void setSubscribeToAudio(boolean subscribeToAudio) {
    }

    public void setVideoListener(VideoListener videoListener) {
    }

    public View getView() {
        return renderer.getView();
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    /** Unsubscribes from the session. */
    public void destroy() {
        if (session != null) {
            session.unsubscribe(this);
        }
    }

    /**
     * The SDK's default renderer: a surface the remote video is shown on. Nothing is drawn here, so
     * a frame only asks the view to redraw, and there is no scaling style to apply.
     */
    private static class StreamRenderer extends BaseVideoRenderer {

        private final GLSurfaceView view;
        private boolean paused;

        StreamRenderer(Context context) {
            view = new GLSurfaceView(context);
        }

        @Override
        public void onFrame(Frame frame) {
            if (!paused) {
                view.postInvalidate();
            }
        }

        @Override
        public void setStyle(String key, String value) {
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void onPause() {
            paused = true;
        }

        @Override
        public void onResume() {
            paused = false;
        }
    }
}
