/*
 * Stand-in for BGA QRCode's QRCodeView (cn.bingoogolapple.qrcode): not the library. A camera is a device, so this is
 * a plain stand-in with only the members ScanPickActivity calls, keeping their state: no camera, preview, scan frame
 * or decoding. A scanned code reaches the screen through its Delegate, as the device would hand it.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class QRCodeView extends RelativeLayout {
    protected Delegate mDelegate;
    protected boolean mCameraOpen;
    protected boolean mScanRectShown;
    protected boolean mSpotAble;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        mCameraOpen = true;
    }

    public void showScanRect() {
        mScanRectShown = true;
    }

    public void startSpot() {
        mSpotAble = true;
    }

    public void stopCamera() {
        // mScanRectShown is left as it was; the library's stopCamera also hides the scan rect when
        // it stops spotting.
        mSpotAble = false;
        mCameraOpen = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
