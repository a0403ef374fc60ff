/*
 * Draws a single-color overlay shaped like a bitmap's alpha, visible only while the drawable is
 * pressed. The constructor copies the source's alpha into a mask once, onStateChange tracks the
 * pressed flag and requests a redraw when it flips, and draw paints the mask tinted with the
 * selection color.
 */
package kz.com.selvedex.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

public class MaskDrawable extends Drawable {

    private final Bitmap mMask;
    private Paint mXferPaint;
    private boolean mPressed;
    private int mSelectionColor;

    public MaskDrawable(Bitmap b, int selectionColor) {
        mXferPaint = new Paint();
        mXferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        mSelectionColor = selectionColor;
        // An ALPHA_8 bitmap keeps only alpha, so drawing the source into it discards its colors;
        // when such a bitmap is drawn with a paint, Android fills it with the paint's color.
        mMask = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ALPHA_8);
        Canvas c = new Canvas(mMask);
        c.drawBitmap(b, 0, 0, null);
        mXferPaint.setColor(mSelectionColor);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mPressed) {
            canvas.drawBitmap(mMask, 0, 0, mXferPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Replaces the alpha byte of the selection color already set on the paint.
        mXferPaint.setAlpha(alpha);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean changed = false;

        boolean wasPressed = mPressed;
        // Reset before scanning so a state array without state_pressed clears an earlier press.
        mPressed = false;

        for (int s : state) {
            if (s == android.R.attr.state_pressed) {
                mPressed = true;
            }
        }

        if (mPressed != wasPressed) changed = true;
        if (changed) invalidateSelf();

        return changed;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mXferPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        if (Color.alpha(mSelectionColor) == 255) return PixelFormat.OPAQUE;
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
