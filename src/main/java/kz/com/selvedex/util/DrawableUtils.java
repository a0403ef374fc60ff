package kz.com.selvedex.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import kz.com.selvedex.drawable.MaskDrawable;
import kz.com.selvedex.view.ForegroundView;

public class DrawableUtils {

    /*-------------------------- Constructors -------------------------*/

    private DrawableUtils() {

    }

    /*-------------------------- Static methods -----------------------*/

    /**
     * @param sourceBitmap could be smaller size than source view
     * (due to memory issues consider trade off b/t bitmap size & mask's radius)
     * @param maskColor color should be opaque in order assure mask fully covers base
     * @return mask that will have same size as source view
     */
    public static Drawable getSelectableDrawable(Bitmap sourceBitmap, int maskColor, Context context) {
        Drawable result;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            result = new MaskDrawable(sourceBitmap, maskColor);
        } else {// If API >= 21
            // Ripple masked by the alpha channel of the source bitmap
            Bitmap alphaMask = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ALPHA_8);
            Canvas sourceAlphaCanvas = new Canvas(alphaMask);
            sourceAlphaCanvas.drawBitmap(sourceBitmap, 0, 0, null);

            Drawable mask = new BitmapDrawable(context.getResources(), alphaMask);
            result = new RippleDrawable(ColorStateList.valueOf(maskColor), null, mask);
        }

        return result;
    }

    /**
     * @param maskFullViewBounds if masks' size should be equal to maskableView size
     */
    public static Drawable getMaskedDrawable(View maskableView, boolean maskFullViewBounds, int maskColor) {
        // Create mask
        maskableView.setDrawingCacheEnabled(true);
        // getDrawingCache may return null, for example before layout; null is returned in that
        // case.
        Bitmap maskedImageBitmap = maskableView.getDrawingCache(false);

        if (maskedImageBitmap == null) {
            maskableView.setDrawingCacheEnabled(false);
            return null;
        }

        Drawable maskedImage;
        Context context = maskableView.getContext();

        // Create mask
        if (!maskFullViewBounds) {
            // Image size is not necessarily the same as view size
            maskedImage = DrawableUtils.getSelectableDrawable(maskedImageBitmap, maskColor, context);
        } else {
            maskedImage = new MaskDrawable(maskedImageBitmap, maskColor);
        }

        // Not needed anymore, reduce memory usage
        // Enable cache before adding mask to view's background, destroy cache after
        maskableView.setDrawingCacheEnabled(false);

        return maskedImage;
    }

    public static void setMaskedForegroundRes(ForegroundView selectableFrame, View maskableView,
                                              @ColorRes int maskColorId)
    {
        setMaskedForegroundRes((View) selectableFrame, maskableView, maskColorId);
    }

    public static void setMaskedForegroundRes(FrameLayout selectableFrame, View maskableView,
                                              @ColorRes int maskColorId)
    {
        setMaskedForegroundRes((View) selectableFrame, maskableView, maskColorId);
    }

    public static void setMaskedForeground(ForegroundView selectableFrame, View maskableView,
                                           @ColorInt int maskColor)
    {
        setMaskedForeground((View) selectableFrame, maskableView, maskColor);
    }

    public static void setMaskedForeground(FrameLayout selectableFrame, View maskableView,
                                           @ColorInt int maskColor)
    {
        setMaskedForeground((View) selectableFrame, maskableView, maskColor);
    }

    private static void setMaskedForegroundRes(View selectableFrame, View maskableView,
                                               @ColorRes int maskColorId)
    {
        Context context = selectableFrame.getContext();
        int maskColor = ContextCompat.getColor(context, maskColorId);
        setMaskedForeground(selectableFrame, maskableView, maskColor);
    }

    // Used to add mask to view's foreground after everything loads
    private static void setMaskedForeground(final View selectableFrame, final View maskableView,
                                            @ColorInt final int maskColor)
    {
        final Context context = selectableFrame.getContext();

        // TODO make universal method for this (build-in handler, interface)
        // Wait until image is loaded
        maskableView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Create mask
                maskableView.setDrawingCacheEnabled(true);
                Bitmap maskedImageBitmap = maskableView.getDrawingCache(false);

                if (maskedImageBitmap == null) {
                    return;
                }

                Utils.removeGlobalLayoutListener(maskableView, this);

                // Ensure mask is drawn over image without margins
                Drawable maskedImage = DrawableUtils.getSelectableDrawable(maskedImageBitmap, maskColor, context);

                // Not needed anymore, reduce memory usage
                // Enable cache before adding mask to view's background, destroy cache after
                maskableView.setDrawingCacheEnabled(false);

                // Add mask to image
                if (selectableFrame instanceof ForegroundView) {
                    ((ForegroundView) selectableFrame).setForeground(maskedImage);
                } else if (selectableFrame instanceof FrameLayout) {
                    ((FrameLayout) selectableFrame).setForeground(maskedImage);
                }
            }
        });
    }

}
