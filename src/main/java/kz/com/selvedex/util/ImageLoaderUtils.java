/*
 * Static helper that asks Glide for an asset as a bitmap, centre-cropped to the view's size and
 * with no animation. It then shows the bitmap through a circular RoundedBitmapDrawable instead of
 * setting it directly.
 */
package kz.com.selvedex.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Loads images from file:///android_asset/ URIs with Glide.
 */
public class ImageLoaderUtils {

    /**
     * Private constructor, so the class cannot be instantiated and only its static helpers are
     * used.
     */
    private ImageLoaderUtils() {
    }

    /**
     * Shows the image cropped to a circle. No crossfade, so CircleImageView targets keep working.
     */
    public static void displayRoundedImageFromAssets(final ImageView view, String assetUri) {
        Glide.with(view.getContext())
                .load(assetUri)
                .asBitmap()
                .centerCrop()
                .dontAnimate()
                .into(new BitmapImageViewTarget(view) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable =
                                RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                        drawable.setCircular(true);
                        view.setImageDrawable(drawable);
                    }
                });
    }
}
