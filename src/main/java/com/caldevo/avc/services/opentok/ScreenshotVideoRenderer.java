/*
 * The publisher's renderer. Its view is the GLSurfaceView that the call screen shows as the local
 * preview, and it keeps the latest camera frame it is given. When the representative asks for a
 * photo (the takePhoto signal, whose data carries the photo's key), that frame is saved as a JPEG
 * through the API, which then signals the saved photo's id back.
 */
package com.caldevo.avc.services.opentok;

import android.content.Context;
import android.graphics.Bitmap;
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
     * key that the takePhoto signal's data ({"key": n}) carries. The JPEG is made from a Bitmap
     * rather than YuvImage, whose encoder is native and writes nothing where no native graphics
     * run (under Robolectric).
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
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(toArgb(nv21, frame.getWidth(), frame.getHeight()), frame.getWidth(), frame.getHeight(),
                Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg);
        Photo photo = Photo.builder()
                .photo(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP))
                .build();
        apiService.savePhotoToDb(photo, key, session);
    }

    /** NV21 (the luma plane, then V and U interleaved for each 2x2 block) to ARGB pixels. */
    private static int[] toArgb(byte[] nv21, int width, int height) {
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xff;
                int chroma = width * height + (y / 2) * width + (x & ~1);
                int v = (nv21[chroma] & 0xff) - 128;
                int u = (nv21[chroma + 1] & 0xff) - 128;
                argb[y * width + x] = 0xff000000 | clamp(luma + 1.402f * v) << 16
                        | clamp(luma - 0.344f * u - 0.714f * v) << 8 | clamp(luma + 1.772f * u);
            }
        }
        return argb;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
