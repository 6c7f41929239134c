/*
 * Supplies camera frames from the legacy Camera API to the OpenTok publisher. The constructor
 * opens the front camera, or index 0 if there is none, and init loads that camera's CameraInfo.
 * startCapture picks a size and frame rate, configures the camera, queues three frame buffers and
 * starts a preview onto an offscreen SurfaceTexture. Each onPreviewFrame then passes one full
 * buffer to provideByteArrayFrame, with a rotation taken from the display, and gives the buffer
 * back to the camera. previewBufferLock keeps isCaptureRunning and expectedFrameSize consistent
 * between the preview callback and stopCapture. Flipping the camera, recovery after eviction and
 * restarting after the camera server dies all go through startCamera, which releases the old
 * camera, opens the new one and restarts capture if it was running.
 */
package com.caldevo.avc.services.opentok;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;

import com.opentok.android.BaseVideoCapturer;
import com.caldevo.avc.utilities.AVCLogger;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This is a custom implementation of the BaseVideoCapturer class from the OpenTok SDK
 * It allows for the video preview on the local device to be disabled
 * In order to implement this, the video frames that are sent to the networks are still collected,
 * but the buffer of the camera's preview surface is left un-initialized and thus not visible
 */
public class AVCCustomOpenTokVideoCapturer extends BaseVideoCapturer implements Camera.PreviewCallback, Camera.ErrorCallback {

    private static final String TAG = "AVCCustomOpenTokVideoCapturer";

    /**
     * This width and the height below are upper bounds for configureCaptureSize, not an exact
     * size. A smaller supported size can be chosen.
     */
    static final int PREFERRED_CAPTURE_WIDTH = 640;
    static final int PREFERRED_CAPTURE_HEIGHT = 480;
    private static final int PIXEL_FORMAT = ImageFormat.NV21;
    /**
     * startCapture queues this many buffers, and onPreviewFrame gives each one back after use, so
     * they are reused instead of allocated for every frame.
     */
    private static final int CAPTURE_BUFFER_COUNT = 3;

    private SurfaceTexture surfaceTexture;
    private final ReentrantLock previewBufferLock = new ReentrantLock();

    //////////// Capture related variables /////////////////
    protected int expectedFrameSize = 0;
    protected int captureWidth = -1;
    protected int captureHeight = -1;
    protected int captureFPS = -1;

    protected int currentCameraIndex;
    protected Camera currentCamera;
    protected Camera.CameraInfo currentDeviceInfo = null;

    /**
     * isCaptureStarted follows the start and stop calls. isCaptureRunning is read and written
     * under previewBufferLock and decides whether preview frames are forwarded.
     */
    protected boolean isCaptureStarted = false;
    protected boolean isCaptureRunning = false;
    private boolean isFlashOn = false;
    /**
     * onError sets this flag on eviction, and onResume clears it after reopening the camera.
     */
    private boolean isCameraEvicted = false;
    private boolean isFlipped = false;

    private final CameraProvider cameraProvider;
    private final DisplayProvider displayProvider;

    AVCCustomOpenTokVideoCapturer(CameraProvider cameraProvider, DisplayProvider displayProvider) {
        this.cameraProvider = cameraProvider;
        this.displayProvider = displayProvider;

        // currentDeviceInfo stays null until init or startCamera runs, so isFrontCamera reports
        // false and the natural orientation reads 0 until then.
        currentCameraIndex = getCameraByFacingDirection(Camera.CameraInfo.CAMERA_FACING_FRONT);
        currentCamera = cameraProvider.openCamera(currentCameraIndex);
    }

    public boolean isFlipped() {
        return isFlipped;
    }

    @Override
    public int startCapture() {

        // A second start without a stop in between returns -1 and changes nothing.
        if (isCaptureStarted) {
            return -1;
        }

        // Size and frame rate are worked out again on every start, because startCamera may have
        // switched to a camera with different supported sizes.
        configureCaptureSize(PREFERRED_CAPTURE_WIDTH, PREFERRED_CAPTURE_HEIGHT);

        Camera.Parameters cameraParams;

        try {

            // setParameters throws a RuntimeException for values the camera rejects. At that point
            // no buffers or callbacks are set up yet, so returning -1 leaves capture stopped.
            cameraParams = setUpCameraParameters();
            currentCamera.setParameters(cameraParams);

        } catch (RuntimeException e) {

            AVCLogger.logException(TAG, e);
            return -1;

        }

        PixelFormat pixelFormat = new PixelFormat();
        PixelFormat.getPixelFormatInfo(PIXEL_FORMAT, pixelFormat);
        // For example, NV21 uses 12 bits per pixel, so 640x480 gives 640 * 480 * 12 / 8 = 460800
        // bytes per buffer.
        int bufSize = captureWidth * captureHeight * pixelFormat.bitsPerPixel / 8;

        byte[] buffer;

        for (int i = 0; i < CAPTURE_BUFFER_COUNT; i++) {
            buffer = new byte[bufSize];
            currentCamera.addCallbackBuffer(buffer);
        }

        try {
            if (this.surfaceTexture == null) {
                // The texture is created once and reused across restarts, and only destroy
                // releases it. Preview output goes to this texture and is never displayed, so
                // frames reach the app only through the preview callback.
                this.surfaceTexture = new SurfaceTexture(42);
            }

            currentCamera.setPreviewTexture(this.surfaceTexture);
        } catch (Exception e) {
            // A failure here is only logged, and the preview is still started.
            AVCLogger.logException(getClass().getSimpleName(), e);
        }

        // With the buffer variant, the camera writes frames only into buffers queued with
        // addCallbackBuffer, so frames arrive only while one of the three buffers is free.
        currentCamera.setPreviewCallbackWithBuffer(this);
        currentCamera.setErrorCallback(this);

        currentCamera.startPreview();

        // Both fields are set together under the lock, so onPreviewFrame never sees capture as
        // running with an old frame size.
        previewBufferLock.lock();
        expectedFrameSize = bufSize;
        isCaptureRunning = true;

        previewBufferLock.unlock();

        isCaptureStarted = true;
        return 0;
    }

    private Camera.Parameters setUpCameraParameters() {

        Camera.Parameters cameraParameters = cameraProvider.getCameraParameters(currentCamera);

        cameraParameters.setPreviewSize(captureWidth, captureHeight);

        cameraParameters.setPreviewFormat(PIXEL_FORMAT);
        // captureFPS is the highest listed rate from configureCaptureSize, or 0 when the camera
        // lists no rates.
        cameraParameters.setPreviewFrameRate(captureFPS);

        List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();

        // Continuous video focus is set only when the camera supports it. Other cameras keep their
        // default focus mode.
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        return cameraParameters;
    }

    @Override
    public int stopCapture() {

        // Holding the lock makes the stop wait for any frame that onPreviewFrame is currently
        // passing on. No frame is forwarded after isCaptureRunning is cleared.
        previewBufferLock.lock();

        try {
            if (this.isCaptureRunning) {

                this.isCaptureRunning = false;

                if (currentCamera != null) {
                    currentCamera.stopPreview();
                    currentCamera.setPreviewCallbackWithBuffer(null);
                    currentCamera.setErrorCallback(null);
                }
            }

        } catch (RuntimeException e) {

            AVCLogger.logException(TAG, e);
            // This early return releases previewBufferLock and leaves isCaptureStarted unchanged.
            previewBufferLock.unlock();
            return -1;

        }

        previewBufferLock.unlock();

        // This is cleared even when capture was not running, so a following startCapture is
        // allowed.
        isCaptureStarted = false;

        return 0;

    }

    @Override
    public void destroy() {

        // Once destroy has run, currentCamera is null, so later calls return here until init
        // reopens the camera.
        if (currentCamera == null) {
            return;
        }

        // Stopping first removes the preview and error callbacks before the camera is released.
        stopCapture();
        currentCamera.release();
        currentCamera = null;
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }

    }

    @Override
    public boolean isCaptureStarted() {
        return isCaptureStarted;
    }

    @Override
    public CaptureSettings getCaptureSettings() {

        // This uses the same sizing as startCapture, so the settings reported to OpenTok match the
        // buffer size queued there.
        configureCaptureSize(PREFERRED_CAPTURE_WIDTH, PREFERRED_CAPTURE_HEIGHT);

        CaptureSettings settings = new CaptureSettings();
        settings.fps = captureFPS;
        settings.width = captureWidth;
        settings.height = captureHeight;
        // Format 1 matches the format argument that onPreviewFrame passes to
        // provideByteArrayFrame.
        settings.format = 1;
        settings.expectedDelay = 0;

        return settings;
    }

    @Override
    public void onResume() {

        // Recovery after eviction waits until the app resumes. It reopens the same camera index,
        // and for a camera that is not front-facing it turns the torch back on if it was on.
        if (isCameraEvicted) {

            flushCapture();

            if (!isFrontCamera() && (currentCamera != null)) {
                setFlashModeParam(isFlashOn);
            }

            isCameraEvicted = false;
        }
    }

    @Override
    public void onPause() {
        //not used
    }

    private int getNaturalCameraOrientation() {
        if (currentDeviceInfo != null) {
            return currentDeviceInfo.orientation;
        } else {
            return 0;
        }
    }

    private boolean isFrontCamera() {

        if (currentDeviceInfo != null) {
            return currentDeviceInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            return false;
        }
    }

    /**
     * The opposite facing direction is looked up from the current CameraInfo. isFlipped toggles on
     * every call, whatever camera index ends up open.
     */
    boolean flipCamera() {

        startCamera(getCameraByFacingDirection(isFrontCamera()
                ? Camera.CameraInfo.CAMERA_FACING_BACK
                : Camera.CameraInfo.CAMERA_FACING_FRONT));

        isFlipped = !isFlipped;
        return isFlipped;
    }

    public boolean toggleFlashlight() {

        // Only a camera that is not front-facing can change the torch. Otherwise the current flash
        // state is returned unchanged.
        if (!isFrontCamera() && (currentCamera != null)) {
            isFlashOn = !isFlashOn;
            setFlashModeParam(isFlashOn);
        }

        return isFlashOn;
    }

    private void setFlashModeParam(boolean value) {

        if (currentCamera == null) {
            return;
        }

        Camera.Parameters parameters = currentCamera.getParameters();

        // TORCH keeps the light on continuously, which suits video, while OFF turns it off.
        parameters.setFlashMode(value ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        currentCamera.setParameters(parameters);
    }

    private void flushCapture() {
        startCamera(currentCameraIndex);
    }

    /**
     * Reopens the camera at the given index, restarting capture if it was running.
     */
    private void startCamera(int camIndex) {

        // This is saved before stopCapture clears isCaptureStarted, so capture restarts only if it
        // was started before the switch.
        boolean wasCaptureStarted = isCaptureStarted;

        // Switching to the front camera clears the flash flag, so onResume and toggleFlashlight do
        // not treat the torch as on.
        if (camIndex == getCameraByFacingDirection(Camera.CameraInfo.CAMERA_FACING_FRONT)) {
            isFlashOn = false;
        }

        if (currentCamera != null) {
            stopCapture();
            currentCamera.release();
            currentCamera = null;
        }

        currentCameraIndex = camIndex;
        currentCamera = cameraProvider.openCamera(currentCameraIndex);
        // CameraInfo is reloaded here, so isFrontCamera and the natural orientation describe the
        // newly opened camera.
        currentDeviceInfo = cameraProvider.getCameraInfo(currentCameraIndex);

        if (wasCaptureStarted) {
            // startCapture recomputes the size and queues buffers sized for the new camera. Its
            // return code is ignored here.
            startCapture();
        }
    }

    /**
     * Combines the display rotation with the camera's natural orientation into the frame rotation.
     */
    protected int retrieveCameraRotation(int screenRotation) {

        int degrees = 0;

        // The display's rotation constant is converted to degrees, with 90 and 270 swapped. Any
        // other value stays at 0.
        switch (screenRotation) {

            case Surface.ROTATION_0:
                degrees = 0;
                break;

            case Surface.ROTATION_90:
                degrees = 270;
                break;

            case Surface.ROTATION_180:
                degrees = 180;
                break;

            case Surface.ROTATION_270:
                degrees = 90;
                break;
        }

        int result;

        // For example, a front camera with natural orientation 270 and ROTATION_90 gives degrees
        // 270, so (270 + (360 - 270)) % 360 = 0. A back camera with orientation 90 gives (90 +
        // 270) % 360 = 0.
        if (isFrontCamera()) {
            result = (getNaturalCameraOrientation() + (360 - degrees)) % 360;
        } else {
            result = (getNaturalCameraOrientation() + degrees) % 360;
        }

        return result;
    }

    private int getCameraByFacingDirection(int facing) {

        // The first camera with a matching direction wins. If none matches, 0 is returned, which
        // may be a camera facing the other way.
        for (int i = 0; i < cameraProvider.getNumberOfCameras(); i++) {

            Camera.CameraInfo camInfo = cameraProvider.getCameraInfo(i);

            if (camInfo.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Picks the highest supported frame rate and the largest preview size within the given bounds.
     */
    void configureCaptureSize(int maxWidth, int maxHeight) {

        Camera.Parameters params = cameraProvider.getCameraParameters(currentCamera);

        List<Camera.Size> supportedPreviewSizes = params.getSupportedPreviewSizes();
        List<Integer> supportedPreviewFrameRates = params.getSupportedPreviewFrameRates();

        int defaultFrameRate = 0;

        // The highest listed rate is used. If the list is null, the rate stays 0.
        if (supportedPreviewFrameRates != null) {

            for (Integer frameRate : supportedPreviewFrameRates) {
                if (frameRate > defaultFrameRate) {
                    defaultFrameRate = frameRate;
                }
            }
        }

        captureFPS = defaultFrameRate;

        int previewWidth = 0;
        int previewHeight = 0;

        for (int i = 0; i < supportedPreviewSizes.size(); i++) {

            Camera.Size size = supportedPreviewSizes.get(i);

            // A size is taken only if both of its sides are at least as large as the current best
            // and both fit the bounds, so the result depends on list order. With a 640x480 bound,
            // 1280x720 is rejected and 640x480 is kept. After 640x360, a 600x480 size is skipped
            // because it is narrower.
            if ((size.width >= previewWidth)
                    && (size.height >= previewHeight)
                    && (size.width <= maxWidth)
                    && (size.height <= maxHeight)) {

                previewWidth = size.width;
                previewHeight = size.height;
            }
        }

        // If no size fits the bounds, the first listed size is used, even if it is larger than the
        // bounds.
        if ((previewWidth == 0) || (previewHeight == 0)) {

            Camera.Size defaultSize = supportedPreviewSizes.get(0);

            previewWidth = defaultSize.width;
            previewHeight = defaultSize.height;
        }

        captureWidth = previewWidth;
        captureHeight = previewHeight;
    }

    /*Camera.PreviewCallback*/

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        // The lock is held for the whole call, including provideByteArrayFrame, so stopCapture
        // cannot stop the preview while a frame is being passed on.
        previewBufferLock.lock();

        // The length check drops buffers whose size does not match the current capture size, for
        // example buffers queued before a restart at another resolution.
        if (isCaptureRunning && (data != null) && (data.length == expectedFrameSize)) {

            provideByteArrayFrame(
                    data,
                    1,
                    captureWidth,
                    captureHeight,
                    retrieveCameraRotation(displayProvider.getRotation()),
                    isFrontCamera());

            // The buffer goes back into the camera's queue only after provideByteArrayFrame
            // returns, so the camera can fill it with a later frame.
            camera.addCallbackBuffer(data);
        }

        previewBufferLock.unlock();
    }

    /*Camera.ErrorCallback*/

    @Override
    public void onError(int error, Camera camera) {

        switch (error) {

            case Camera.CAMERA_ERROR_EVICTED:
                // Eviction only sets a flag here. onResume reopens the camera later.
                isCameraEvicted = true;
                break;

            case Camera.CAMERA_ERROR_SERVER_DIED:
                // After the camera server dies, the same camera index is reopened at once, and
                // capture restarts if it had been started.
                startCamera(currentCameraIndex);
                break;

            default:
                AVCLogger.logException(TAG, new Exception("Unexpected camera error"));
                break;
        }
    }

    @Override
    public void init() {
        // The constructor already opened the camera; it is opened again only after destroy.
        if (currentCamera == null) {
            currentCamera = cameraProvider.openCamera(currentCameraIndex);
        }
        // CameraInfo is loaded on every init, which gives isFrontCamera and the orientation lookup
        // the values they need before capture starts.
        currentDeviceInfo = cameraProvider.getCameraInfo(currentCameraIndex);
    }
}
