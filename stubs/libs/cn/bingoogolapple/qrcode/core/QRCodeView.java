/*
 * Stand-in for cn.bingoogolapple.qrcode.core.QRCodeView of bingoogolapple's BGAQRCode-Android
 * library (cn.bingoogolapple:bga-qrcode-core), which no registry serves. The real view shows the
 * camera preview and decodes what the camera sees; a camera is a device, so this one decodes
 * nothing by itself. It keeps the scanning state the app drives (startSpotDelay, startSpot,
 * stopCamera, onDestroy) and hands a scanned text that a caller supplies to the Delegate:
 *
 *     boolean taken = zxingView.onTextScanned("{\"mobile\":\"13800000000\",\"type\":0}");
 *
 * The text reaches Delegate.onScanQRCodeSuccess only while the view is spotting: after startSpot()
 * (or once the startSpotDelay time has passed, on the main looper) and before stopCamera() or
 * onDestroy(); a delegate must be set. Spotting stays on after a result, so a wrong code can be
 * followed by another. The call is made on the main thread: at once when onTextScanned runs
 * there, otherwise posted to it. It returns whether the text was taken.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    /**
     * What the view reports to the screen that shows it.
     */
    public interface Delegate {

        /**
         * A code was read; result is its text.
         */
        void onScanQRCodeSuccess(String result);

        /**
         * The camera image turned dark or bright again.
         */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        /**
         * The camera could not be opened.
         */
        void onScanQRCodeOpenCameraError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable delayedStart = new Runnable() {
        @Override
        public void run() {
            startSpot();
        }
    };

    private Delegate delegate;
    private volatile boolean spotting;
    private boolean destroyed;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Starts the camera and looks for codes from now on.
     */
    public void startSpot() {
        if (destroyed) {
            return;
        }
        mainHandler.removeCallbacks(delayedStart);
        spotting = true;
    }

    /**
     * Starts the camera and looks for codes once delay milliseconds have passed on the main
     * looper.
     */
    public void startSpotDelay(int delay) {
        if (destroyed) {
            return;
        }
        mainHandler.removeCallbacks(delayedStart);
        mainHandler.postDelayed(delayedStart, Math.max(0, delay));
    }

    /**
     * Stops looking for codes and closes the camera; a pending delayed start is dropped.
     */
    public void stopCamera() {
        mainHandler.removeCallbacks(delayedStart);
        spotting = false;
    }

    /**
     * Stops for good and forgets the delegate; later starts do nothing.
     */
    public void onDestroy() {
        stopCamera();
        destroyed = true;
        delegate = null;
    }

    /**
     * Stands in for the camera reading a code whose text is result (see the top of this file).
     *
     * @return true when the view was spotting and had a delegate, so the text was handed on
     */
    public boolean onTextScanned(final String result) {
        final Delegate target = delegate;
        if (!spotting || target == null) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.onScanQRCodeSuccess(result);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Stopped or destroyed meanwhile: the camera would not have read it either.
                    if (spotting && delegate == target) {
                        target.onScanQRCodeSuccess(result);
                    }
                }
            });
        }
        return true;
    }
}
