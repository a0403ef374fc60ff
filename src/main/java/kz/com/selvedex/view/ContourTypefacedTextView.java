/*
 * Each frame draws the text twice through TextView's own onDraw. The first pass strokes it in
 * black at the contour width, and the second fills it in the view's colours on top, so only the
 * outer part of the stroke stays visible.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Text drawn with a dark outline, so it stays readable over photos.
 */
public class ContourTypefacedTextView extends TypefacedTextView {

    private static final float CONTOUR_WIDTH_DP = 2f;

    private final float mContourWidth;
    private boolean mDrawingContour;

    public ContourTypefacedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2 dp converted to pixels, for example 6 px at density 3.
        mContourWidth = CONTOUR_WIDTH_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saved before the swap to black, so state-dependent colours come back intact for the fill
        // pass.
        ColorStateList textColors = getTextColors();
        Paint paint = getPaint();

        // The colour swap below would request a redraw; invalidate() ignores it meanwhile.
        mDrawingContour = true;
        paint.setStyle(Paint.Style.STROKE);
        // Round joins keep sharp glyph corners from turning into spikes in the outline.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(mContourWidth);
        setTextColor(Color.BLACK);
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        setTextColor(textColors);
        mDrawingContour = false;
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!mDrawingContour) {
            super.invalidate();
        }
    }
}
