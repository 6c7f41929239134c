// Stand-in for OpenTok's PublisherKit and its PublisherListener (opentok-android-sdk): the local
// camera stream, made of a capturer and a renderer, with audio and video publish flags.
package com.opentok.android;

import android.view.View;

public class PublisherKit {

    private final BaseVideoCapturer capturer;
    private final BaseVideoRenderer renderer;
    private boolean publishVideo = true;
    private boolean publishAudio = true;
    PublisherListener publisherListener;
    /** The stream this publisher has in a session, while it is published. */
    Stream stream;

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    PublisherKit(BaseVideoCapturer capturer, BaseVideoRenderer renderer) {
        this.capturer = capturer;
        this.renderer = renderer;
        capturer.publisher = this;
    }

    public BaseVideoCapturer getCapturer() {
        return capturer;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public View getView() {
        return renderer.getView();
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public void setPublisherListener(PublisherListener publisherListener) {
        this.publisherListener = publisherListener;
    }
}
