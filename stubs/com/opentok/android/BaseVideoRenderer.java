// Stand-in for OpenTok's BaseVideoRenderer and its Frame (opentok-android-sdk): a renderer gets
// the frames of a publisher or subscriber and shows them in its view.
package com.opentok.android;

import android.view.View;

import java.nio.ByteBuffer;

public abstract class BaseVideoRenderer {

    public abstract void onFrame(Frame frame);

    public abstract void setStyle(String key, String value);

    public abstract View getView();

    public abstract void onPause();

    public abstract void onResume();

    /**
     * One video frame as the capturer provided it (for this app's capturer: NV21 bytes), copied, as
     * the capturer reuses its buffers.
     */
    public static class Frame {

        private final ByteBuffer buffer;
        private final int width;
        private final int height;

        Frame(byte[] data, int width, int height) {
            this.buffer = ByteBuffer.wrap(data.clone());
            this.width = width;
            this.height = height;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
