/*
 * Shows one hybrid's picture, bundled in the app's assets, in a zoomable
 * SubsamplingScaleImageView. The image name passed in the arguments under EXTRA_IMAGE becomes the
 * asset file name and also the screen title. A progress bar stays up until the view reports the
 * image is ready or fails to load, and a failure also shows an error hint. The EXIF orientation is
 * applied before the image is set, and the toolbar's close item finishes the hosting activity.
 */
package kz.com.selvedex.fragment;

import android.media.ExifInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.IOException;

import kz.com.selvedex.AppConfig;
import kz.com.selvedex.R;

public class PhotoViewerFragment extends BaseFragment {

    public static final String EXTRA_IMAGE = "hybrid_image";

    private ProgressBar mProgressBar;
    /**
     * The image name from the arguments, used only for the screen name and title.
     */
    private String mHybridName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkExtras(EXTRA_IMAGE);
        mHybridName = getArguments().getString(EXTRA_IMAGE);
        Log.v("mHybridName", mHybridName);
    }

    public static PhotoViewerFragment newInstance(Bundle args) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static PhotoViewerFragment newInstance(String image) {
        // Builds the argument bundle with the image name under EXTRA_IMAGE, which onCreate and
        // onViewCreated read back.
        return newInstance(makeArgsBundle(image));
    }

    @NonNull
    private static Bundle makeArgsBundle(String image) {
        final Bundle args = new Bundle();
        args.putString(EXTRA_IMAGE, image);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_viewer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String scheme = "file:///android_asset/images/hybrid/";
        final String ext = ".png";

        // The name maps to a PNG in the assets' images/hybrid folder; for example, "abc" becomes
        // images/hybrid/abc.png.
        final String path = scheme + getArguments().getString(EXTRA_IMAGE) + ext;

        mProgressBar = findView(R.id.progress_bar);
        // Shown before setImage, so it covers the whole decode until onReady or onImageLoadError
        // hides it.
        setProgressBarVisibility(View.VISIBLE);

        final TextView errorHint = findView(R.id.error_hint);

        final SubsamplingScaleImageView hybridImage = findView(R.id.hybrid_image);
        hybridImage.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onReady() {
                super.onReady();
                setProgressBarVisibility(View.GONE);
            }

            @Override
            public void onImageLoadError(Exception e) {
                super.onImageLoadError(e);
                setProgressBarVisibility(View.GONE);
                errorHint.setVisibility(View.VISIBLE);
            }
        });
        final int orientation;
        try {
            orientation = getOrientation(path);
            // getOrientation returns -1 for undefined or unmapped EXIF values, and in that case
            // the view keeps its default orientation.
            if (orientation >= 0) {
                hybridImage.setOrientation(orientation);
            }
        } catch (IOException e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        hybridImage.setImage(ImageSource.uri(path));
    }

    private void setProgressBarVisibility(int visibility) {
        mProgressBar.setVisibility(visibility);
    }

    @Override
    public String getScreenName() {
        // String concatenation turns a missing name into the text "null" instead of throwing.
        return "" + mHybridName;
    }

    @Override
    public String getTitle() {
        return " " + mHybridName;
    }

    /**
     * Converts the EXIF orientation tag into degrees (0, 90, 180 or 270), the values passed to
     * setOrientation. Any other tag value, including missing or mirrored orientations, returns -1.
     * The IOException from reading the file goes to the caller.
     */
    private int getOrientation(String singleImagePath) throws IOException {
        ExifInterface ei = new ExifInterface(singleImagePath);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return 0;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
        }
        return -1;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Toolbar margins are reset before this menu is inflated onto it.
        getBaseActivity().resetToolbarMargins();
        inflater.inflate(R.menu.menu_single_photo, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.photo_close) {
            // Closing the photo ends the whole hosting activity, not just this fragment.
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
