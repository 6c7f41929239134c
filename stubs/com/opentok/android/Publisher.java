// Stand-in for OpenTok's Publisher and its Builder (opentok-android-sdk).
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    private Publisher(BaseVideoCapturer capturer, BaseVideoRenderer renderer) {
        super(capturer, renderer);
    }

    public static class Builder {

        private BaseVideoCapturer capturer;
        private BaseVideoRenderer renderer;

        public Builder(Context context) {
        }

        public Builder capturer(BaseVideoCapturer capturer) {
            this.capturer = capturer;
            return this;
        }

        public Builder renderer(BaseVideoRenderer renderer) {
            this.renderer = renderer;
            return this;
        }

        /**
         * Needs a capturer, or PublisherKit's constructor throws NullPointerException; the SDK
         * falls back to its own camera capturer.
         */
        public Publisher build() {
            return new Publisher(capturer, renderer);
        }
    }
}
