/*
 * Lets the user check seeds either on a web page or by scanning a QR code. One button opens a
 * fixed address in the browser; the other asks for camera permission and, only when it is granted,
 * starts the QR scanner activity. The permission request object is kept in a field because the
 * system delivers the answer later through onRequestPermissionsResult, which must pass it back to
 * that object.
 */
package kz.com.selvedex.fragment.izon;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;

import kz.com.selvedex.R;
import kz.com.selvedex.activity.IzonQRCodeActivity;
import kz.com.selvedex.fragment.BaseFragment;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.util.ConnectivityUtils;

public class CheckIzonFragment extends BaseFragment {

    /**
     * Holds the latest camera request so the later permission answer can be routed to its
     * callbacks; stays null until the QR button is first tapped.
     */
    private PermissionUtil.PermissionRequestObject mCameraPermissionRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_izon_check, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button button = CastUtils.findView(view, R.id.check_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityUtils.launchBrowser(getContext(), "http://seed-check.example");
            }
        });
        Button qrButton = CastUtils.findView(view, R.id.check_qr_button);
        qrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 12 tags this request; the answer is matched against it when
                // forwarded below.
                mCameraPermissionRequest = PermissionUtil.with(CheckIzonFragment.this).request(Manifest.permission.CAMERA).onAllGranted(new Func() {
                    @Override
                    protected void call() {
                        IzonQRCodeActivity.startActivity(getBaseActivity());
                    }
                }).onAnyDenied(new Func() {
                    @Override
                    protected void call() {
                    }
                }).ask(12);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Null check covers results that arrive before any camera request was made from this
        // fragment.
        if(mCameraPermissionRequest != null) { mCameraPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults); }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.izon_check_activity);
    }
}
