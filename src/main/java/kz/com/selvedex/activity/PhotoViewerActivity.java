/*
 * Shows one image named by the hybrid-name extra. The activity's whole extras bundle goes to
 * PhotoViewerFragment.newInstance, and the menu is switched on from outside the fragment.
 */
package kz.com.selvedex.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kz.com.selvedex.fragment.PhotoViewerFragment;

public class PhotoViewerActivity extends BaseActivity {

    public static void startActivity(BaseActivity activity, String hybridName) {
        activity.startActivity(new Intent(activity, PhotoViewerActivity.class)
                .putExtra(PhotoViewerFragment.EXTRA_IMAGE, hybridName));
    }

    @Override
    protected Fragment createFragment() {
        PhotoViewerFragment fragment = PhotoViewerFragment.newInstance(getIntent().getExtras());
        // The fragment never enables its own menu (the close item).
        fragment.setHasOptionsMenu(true);
        return fragment;
    }
}
