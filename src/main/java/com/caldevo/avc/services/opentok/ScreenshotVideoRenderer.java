/*
 * The publisher's renderer. Its view is the GLSurfaceView that the call screen shows as the local
 * preview, and it keeps the latest camera frame it is given. When the representative asks for a
 * photo (the takePhoto signal, whose data carries the photo's key), that frame is saved as a JPEG
 * through the API, which then signals the saved photo's id back.
 */
package com.caldevo.avc.services.opentok;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.opengl.GLSurfaceView;
import android.util.Base64;
import android.view.View;

import com.google.gson.JsonParser;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.Session;
import com.caldevo.avc.models.Photo;
import com.caldevo.avc.services.APIService;
import com.caldevo.avc.utilities.AVCLogger;

import java.io.ByteArrayOutputStream;

public class ScreenshotVideoRenderer extends BaseVideoRenderer {
    private static final String TAG = "ScreenshotVideoRenderer";
    private static final int JPEG_QUALITY = 90;

    private final GLSurfaceView view;
    private final APIService apiService;
    private Frame lastFrame;

    public ScreenshotVideoRenderer(Context context, APIService apiService) {
        this.view = new GLSurfaceView(context);
        this.apiService = apiService;
    }

    @Override
    public synchronized void onFrame(Frame frame) {
        lastFrame = frame;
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
    }

    @Override
    public void onResume() {
    }

    /**
     * Saves the latest frame (NV21, as the app's capturer provides it) as a base64 JPEG under the
     * key that the takePhoto signal's data ({"key": n}) carries.
     */
    public void saveScreenshot(String data, Session session) {
        Frame frame;
        synchronized (this) {
            frame = lastFrame;
        }
        if (frame == null) {
            AVCLogger.logWarning(TAG, "takePhoto received before the first frame");
            return;
        }
        long key = JsonParser.parseString(data).getAsJsonObject().get("key").getAsLong();
        byte[] nv21 = new byte[frame.getBuffer().remaining()];
        frame.getBuffer().duplicate().get(nv21);
        YuvImage image = new YuvImage(nv21, ImageFormat.NV21, frame.getWidth(), frame.getHeight(), null);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, frame.getWidth(), frame.getHeight()), JPEG_QUALITY, jpeg);
        Photo photo = Photo.builder()
                .photo(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP))
                .build();
        apiService.savePhotoToDb(photo, key, session);
    }
}
