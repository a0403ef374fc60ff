/*
 * Measures and lays out the text as a normal horizontal TextView, then swaps width and height and
 * draws the layout rotated into that box.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * Text turned 90 degrees counter-clockwise, read from bottom to top (a chart's Y-axis caption).
 */
public class VerticalTextView extends TypefacedTextView {

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured as horizontal text with the sides swapped.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // For example, text that measures 200 × 40 horizontally reports 40 wide and 200 tall.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // Set by hand because super.onDraw, which normally prepares the paint's colour and state,
        // is never called. Only the text layout is drawn.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();

        canvas.save();
        // Moves the origin to the bottom-left corner and rotates −90 so the layout's x axis runs
        // upward. The padding offset then applies in the rotated frame.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}
