/*
 * Stand-in for BGA QRCode's QRCodeView (cn.bingoogolapple.qrcode): not the library; written from its callers in
 * this app, with the Delegate in the form ScanPickActivity implements. A camera is a device: this view opens the
 * back camera, shows its preview under a scan frame and, while spotting, hands preview frames to processData on
 * a worker thread; a decoded code goes to the Delegate on the main thread, and so does a change between a dark
 * and a light picture.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {
    /** Mean luminance (0-255) under which the picture counts as dark. */
    private static final int DARK_LUMINANCE = 60;
    protected Camera mCamera;
    protected Delegate mDelegate;
    protected boolean mSpotAble;
    private final SurfaceView mPreview;
    private final ScanBoxView mScanBoxView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mSurfaceReady;
    private Boolean mLastDark;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPreview = new SurfaceView(context);
        mPreview.getHolder().addCallback(this);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    /** Opens the back camera; the preview starts once the surface is there. */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new IllegalStateException("no back-facing camera");
            }
            startPreview();
        } catch (Exception e) {
            Log.e("QRCodeView", "camera failed to open", e);
            mCamera = null;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    private void startPreview() throws Exception {
        if (mCamera != null && mSurfaceReady) {
            mCamera.setPreviewDisplay(mPreview.getHolder());
            mCamera.startPreview();
        }
    }

    public void stopCamera() {
        mSpotAble = false;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /** Starts recognition: frames are decoded one after another until a code is found. */
    public void startSpot() {
        mSpotAble = true;
        requestFrame();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    private void requestFrame() {
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        if (!mSpotAble || data == null || camera != mCamera) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean dark = isDark(data, width, height);
                final String result = processData(data, width, height);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleResult(camera, dark, result);
                    }
                });
            }
        }, "qrcode decode").start();
    }

    private void handleResult(Camera camera, boolean dark, String result) {
        if (camera != mCamera || mDelegate == null) {
            return;
        }
        if (mLastDark == null || mLastDark != dark) {
            mLastDark = dark;
            mDelegate.onCameraAmbientBrightnessChanged(dark);
        }
        if (result != null && mSpotAble) {
            // Recognition stops at a result; the delegate calls startSpot again for the next code.
            mSpotAble = false;
            mDelegate.onScanQRCodeSuccess(result);
        } else if (mSpotAble) {
            requestFrame();
        }
    }

    /** The Y plane (the first width*height bytes of an NV21 frame) sampled for its mean. */
    private static boolean isDark(byte[] data, int width, int height) {
        int count = Math.min(width * height, data.length);
        if (count == 0) {
            return false;
        }
        int step = Math.max(1, count / 1000);
        long sum = 0;
        int samples = 0;
        for (int i = 0; i < count; i += step) {
            sum += data[i] & 0xff;
            samples++;
        }
        return sum / samples < DARK_LUMINANCE;
    }

    /** Decodes one NV21 preview frame; null when it holds no readable code. Runs on a worker thread. */
    protected abstract String processData(byte[] data, int width, int height);

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        try {
            startPreview();
            if (mSpotAble) {
                requestFrame();
            }
        } catch (Exception e) {
            Log.e("QRCodeView", "preview failed to start", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
