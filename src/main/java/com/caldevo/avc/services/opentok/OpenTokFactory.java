/*
 * Creates the OpenTok objects for a video call: a session from the call's API key and session ID,
 * a publisher and a subscriber for a stream. The publisher uses AVCCustomOpenTokVideoCapturer,
 * built with a new CameraProvider and a DisplayProvider from the window service, along with a
 * ScreenshotVideoRenderer that is given the APIService.
 */
package com.caldevo.avc.services.opentok;

import android.content.Context;
import android.view.WindowManager;

import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.caldevo.avc.models.VideoCallInfo;
import com.caldevo.avc.services.APIService;

import javax.inject.Inject;

public class OpenTokFactory {

    @Inject
    OpenTokFactory() {
    }

    public Session createSession(Context context, VideoCallInfo videoCallInfo) {

        return new Session.Builder(context, videoCallInfo.getApiKey(), videoCallInfo.getSessionId()).build();
    }

    public Publisher createPublisherInstance(Context context, APIService apiService) {

        // Building the capturer opens a camera right away, because its constructor calls
        // openCamera. A null window service is handled by DisplayProvider, which then reports
        // ROTATION_0.
        AVCCustomOpenTokVideoCapturer publisherCapturer = new AVCCustomOpenTokVideoCapturer(
                new CameraProvider(),
                new DisplayProvider((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)));

        ScreenshotVideoRenderer screenshotVideoRenderer = new ScreenshotVideoRenderer(context, apiService);

        return new Publisher.Builder(context)
                .capturer(publisherCapturer)
                .renderer(screenshotVideoRenderer)
                .build();
    }

    public Subscriber createSubscriberInstance(Context context, Stream stream) {

        return new Subscriber.Builder(context, stream)
                .build();
    }
}
