/*
 * Stand-in for cn.bingoogolapple.qrcode.zxing.ZXingView of bingoogolapple's BGAQRCode-Android
 * library (cn.bingoogolapple:bga-qrcode-zxing), which no registry serves. The real view decodes
 * the camera image with ZXing; this one is QRCodeView's stand-in as it is: no camera, and a test
 * hands it the scanned text with onTextScanned(String) (see core/QRCodeView.java). It has the two
 * constructors layout inflation uses.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
