/*
 * Hosts a QR scanner inflated into the base layout's R.id.content, and hands every decoded string
 * straight to the browser launcher.
 */
package kz.com.selvedex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import kz.com.selvedex.R;
import kz.com.selvedex.util.ConnectivityUtils;
import kz.com.selvedex.view.QRDataListener;
import qrscanner.QRScannerView;

/**
 * QR check screen: the scanner fills the content, and a scanned address opens in the browser as
 * the check tab's address does.
 */
public class IzonQRCodeActivity extends BaseActivity implements QRDataListener {

    public static void startActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, IzonQRCodeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createFragment is not overridden, so R.id.content holds no fragment and the scanner
        // layout is attached as its child.
        getLayoutInflater().inflate(R.layout.activity_izon_qr, (ViewGroup) findView(R.id.content));
        QRScannerView scanner = findView(R.id.scanner);
        scanner.setQRDataListener(this);
    }

    @Override
    public void onDetected(String data) {
        // Called for each detection; the decoded text is passed as is as the address to open.
        ConnectivityUtils.launchBrowser(this, data);
    }
}
