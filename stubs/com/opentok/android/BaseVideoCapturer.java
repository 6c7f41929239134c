// Stand-in for OpenTok's BaseVideoCapturer (opentok-android-sdk): a custom capturer's base class.
// The session starts it when its publisher is published; each frame it provides goes to that
// publisher's renderer, as the SDK's local preview does.
package com.opentok.android;

public abstract class BaseVideoCapturer {

    /** Set by the publisher this capturer is built into. */
    PublisherKit publisher;

    public static class CaptureSettings {
        public int width;
        public int height;
        public int fps;
        public int format;
        public int expectedDelay;
    }

    public abstract void init();

    public abstract int startCapture();

    public abstract int stopCapture();

    public abstract void destroy();

    public abstract boolean isCaptureStarted();

    public abstract CaptureSettings getCaptureSettings();

    public abstract void onPause();

    public abstract void onResume();

    public void provideByteArrayFrame(byte[] data, int format, int width, int height, int rotation, boolean mirrorX) {
        if (publisher != null) {
            publisher.getRenderer().onFrame(new BaseVideoRenderer.Frame(data, width, height));
        }
    }
}
