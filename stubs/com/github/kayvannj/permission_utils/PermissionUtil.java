// Stand-in for PermissionUtil (kayvannj permission_utils): asks runtime permissions and calls the granted/denied Func.
package com.github.kayvannj.permission_utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtil {

    public static PermissionObject with(AppCompatActivity activity) {
        return new PermissionObject(activity, null);
    }

    public static PermissionObject with(Fragment fragment) {
        return new PermissionObject(null, fragment);
    }

    public static class PermissionObject {
        private final AppCompatActivity mActivity;
        private final Fragment mFragment;

        PermissionObject(AppCompatActivity activity, Fragment fragment) {
            mActivity = activity;
            mFragment = fragment;
        }

        public PermissionRequestObject request(String... permissions) {
            return new PermissionRequestObject(mActivity, mFragment, permissions);
        }
    }

    public static class PermissionRequestObject {
        private final AppCompatActivity mActivity;
        private final Fragment mFragment;
        private final String[] mPermissions;
        private Func mGranted;
        private Func mDenied;
        private int mRequestCode;

        PermissionRequestObject(AppCompatActivity activity, Fragment fragment, String[] permissions) {
            mActivity = activity;
            mFragment = fragment;
            mPermissions = permissions;
        }

        public PermissionRequestObject onAllGranted(Func granted) {
            mGranted = granted;
            return this;
        }

        public PermissionRequestObject onAnyDenied(Func denied) {
            mDenied = denied;
            return this;
        }

        public PermissionRequestObject ask(int requestCode) {
            mRequestCode = requestCode;
            Context context = mActivity != null ? mActivity : mFragment.getContext();
            boolean allGranted = true;
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                if (mGranted != null) {
                    mGranted.call();
                }
            } else if (mFragment != null) {
                mFragment.requestPermissions(mPermissions, requestCode);
            } else {
                ActivityCompat.requestPermissions(mActivity, mPermissions, requestCode);
            }
            return this;
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != mRequestCode) {
                return;
            }
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            Func func = allGranted ? mGranted : mDenied;
            if (func != null) {
                func.call();
            }
        }
    }
}
