// Stand-in for a camera QR scanner view: no camera or decoder; reports to its listener the text it is given.
package qrscanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kz.com.selvedex.view.QRDataListener;

public class QRScannerView extends View {

    private QRDataListener mListener;

    public QRScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQRDataListener(QRDataListener listener) {
        mListener = listener;
    }

    public void decode(String text) {
        if (mListener != null) {
            mListener.onDetected(text);
        }
    }
}
