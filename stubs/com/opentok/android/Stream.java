// Stand-in for OpenTok's Stream (opentok-android-sdk): a media stream published to a session.
package com.opentok.android;

public class Stream {

    private final String streamId;

    public Stream(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }
}
