/*
 * Draws a two-handle range slider and lets the user drag its handles. Each onDraw pass goes from
 * top to bottom: a value label and a selector drawable for each handle, then a grey bar with end
 * dots, a dark segment between the handles, and the min and max labels under the bar. The selector
 * bounds and the bar rectangle are stored during drawing, so later draw steps and onTouchEvent
 * hit-testing read what the last pass produced. Setters change a value and its cached label text,
 * then call invalidate so the next pass redraws.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kz.com.selvedex.R;
import kz.com.selvedex.util.FontCache;

public class RangeView extends View {

    /**
     * These defaults are pixel values, used when the matching dimension attribute is absent.
     */
    private static final int DEFAULT_BAR_HEIGHT = 8;
    private static final int DEFAULT_TEXT_PADDING = 5;
    private static final int DEFAULT_SELECTOR_PADDING = 10;

    private Drawable mSelector;
    private Paint mMainPaint, mSecondaryPaint, mMainDarkPaint, mLimitTextPaint;
    private Rect mStartSelectorBounds, mEndSelectorBounds, mBarRect;

    private int mTextSize;
    private int mMainColor, mMainDarkColor, mSecondaryColor, mLimitTextColor;
    private int mMinValue, mMaxValue;
    private int mRangeStart, mRangeEnd;
    private int mTextPadding;
    private final int mSelectorPadding;

    private int mBarHeight = DEFAULT_BAR_HEIGHT;

    private int mLimitDotsRadius = 14;
    /**
     * Field initializers run before the constructor, so this starts at (int) (14 * 0.8) = 11. It
     * is the fallback for attribute 7 even when attribute 1 changes the limit radius.
     */
    private int mRangeDotsRadius = (int) (mLimitDotsRadius * 0.8);

    /**
     * Set on ACTION_DOWN from a hit test against the last drawn selector bounds, and cleared on
     * ACTION_UP or ACTION_CANCEL.
     */
    private boolean mDraggingStart = false, mDraggingEnd = false;
    private boolean mReadOnly;

    private String mRangeStartText, mRangeEndText, mMinText, mMaxText;

    public RangeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by their position in the RangeView styleable array, so each index
        // must match that array's order.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RangeView);
        mSelector = array.getDrawable(12);
        mTextSize = array.getDimensionPixelSize(15, 20);
        mMainColor = array.getColor(3, Color.GREEN);
        mMainDarkColor = array.getColor(4, Color.CYAN);
        mSecondaryColor = array.getColor(11, Color.GRAY);
        mLimitTextColor = array.getColor(2, Color.YELLOW);
        mMinValue = array.getInt(6, 0);
        mMaxValue = array.getInt(5, 0);
        mRangeStart = array.getInt(9, 0);
        mRangeEnd = array.getInt(8, 0);
        mTextPadding = array.getDimensionPixelSize(14, DEFAULT_TEXT_PADDING);
        mReadOnly = array.getBoolean(10, false);
        mBarHeight = array.getDimensionPixelOffset(0, DEFAULT_BAR_HEIGHT);
        mLimitDotsRadius = array.getDimensionPixelOffset(1, mLimitDotsRadius);
        mRangeDotsRadius = array.getDimensionPixelOffset(7, mRangeDotsRadius);
        mSelectorPadding = array.getDimensionPixelOffset(13, DEFAULT_SELECTOR_PADDING);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The font lookup is skipped in the layout editor preview.
        if (!isInEditMode()) {
            paint.setTypeface(FontCache.get(array.getString(16), getContext()));
        }
        paint.setTextSize(mTextSize);
        paint.setColor(mMainColor);
        // Must come after the last read from the array, including getString(16) above.
        array.recycle();

        // Each paint copies the base paint's anti-alias flag, typeface, text size and main color.
        // Only the colors are then changed, so mMainPaint keeps the main color.
        mMainPaint = new Paint(paint);
        mSecondaryPaint = new Paint(paint);
        mMainDarkPaint = new Paint(paint);
        mLimitTextPaint = new Paint(paint);
        mMainPaint.setStyle(Paint.Style.FILL);
        mMainDarkPaint.setColor(mMainDarkColor);
        mSecondaryPaint.setColor(mSecondaryColor);
        mLimitTextPaint.setColor(mLimitTextColor);

        // Labels are cached as strings so onDraw does not format numbers on each pass; every value
        // setter refreshes its own label.
        mRangeStartText = String.valueOf(mRangeStart);
        mRangeEndText = String.valueOf(mRangeEnd);
        mMinText = String.valueOf(mMinValue);
        mMaxText = String.valueOf(mMaxValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order matters: drawBar reads mEndSelectorBounds.bottom, the intersection is painted
        // over the bar and needs mBarRect, and the limit text sits under mBarRect.
        mStartSelectorBounds = drawSelector(canvas, mRangeStart, mRangeStartText);
        mEndSelectorBounds = drawSelector(canvas, mRangeEnd, mRangeEndText);
        drawBar(canvas);
        drawBarIntersection(canvas);
        drawBarText(canvas);
    }

    /**
     * The label baseline sits at paddingTop + textSize and is centred on the value's x. The
     * drawable's top is mTextPadding below that baseline, e.g. padding 0, text 20, gap 5 gives top
     * 25.
     */
    private Rect drawSelector(Canvas canvas, int value, String valueText) {
        float textWidth = mMainPaint.measureText(valueText);
        int selectorX = getXForValue(value);
        float top = getPaddingTop() + mTextSize;
        canvas.drawText(valueText, selectorX - textWidth / 2, top, mMainPaint);
        top += mTextPadding;

        Rect selectorBounds = makeBounds(mSelector, selectorX, (int) top);
        mSelector.setBounds(selectorBounds);
        mSelector.draw(canvas);
        return selectorBounds;
    }

    private void drawBar(Canvas canvas) {
        // Both selectors share the same drawable and top, so the end selector's bottom is also the
        // start selector's bottom.
        float top = mEndSelectorBounds.bottom + mSelectorPadding;
        mBarRect = new Rect(
                getPaddingLeft(),
                (int) (top),
                getWidth() - getPaddingRight(),
                (int) (top + mBarHeight)
        );
        canvas.drawRect(mBarRect, mSecondaryPaint);
        float cy = mBarRect.centerY();
        // Each limit dot is inset by its radius, so the whole circle lies within the bar's width;
        // for example, bar left 0 and radius 14 put the centre at x 14.
        float cx = mBarRect.left + mLimitDotsRadius;
        canvas.drawCircle(cx, cy, mLimitDotsRadius, mSecondaryPaint);
        cx = mBarRect.right - mLimitDotsRadius;
        canvas.drawCircle(cx, cy, mLimitDotsRadius, mSecondaryPaint);
    }

    private int getActualWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void drawBarIntersection(Canvas canvas) {
        // The dark segment runs between the two handle centres and covers the grey bar in that
        // span.
        canvas.drawRect(
                mStartSelectorBounds.centerX(), mBarRect.top,
                mEndSelectorBounds.centerX(), mBarRect.bottom,
                mMainDarkPaint);
        float cy = mBarRect.centerY();
        canvas.drawCircle(mStartSelectorBounds.centerX(), cy, mRangeDotsRadius, mMainDarkPaint);
        canvas.drawCircle(mEndSelectorBounds.centerX(), cy, mRangeDotsRadius, mMainDarkPaint);
    }

    private void drawBarText(Canvas canvas) {
        // The labels' baseline is one text gap plus one text size below the bar; the max label is
        // right-aligned by subtracting its measured width.
        float y = mBarRect.bottom + mTextPadding + mTextSize;
        canvas.drawText(mMinText, mBarRect.left, y, mLimitTextPaint);
        float maxTextWidth = mSecondaryPaint.measureText(mMaxText);
        canvas.drawText(mMaxText, mBarRect.right - maxTextWidth, y, mLimitTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are still consumed, by returning true, while disabled or read-only, but they
        // move nothing.
        if (!isEnabled() || mReadOnly) return true;
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // If the two bounds overlap, both flags can be true and the two handles move
                // together.
                mDraggingStart = mStartSelectorBounds.contains(x, y);
                mDraggingEnd = mEndSelectorBounds.contains(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mDraggingStart = false;
                mDraggingEnd = false;
                break;
            // Covers ACTION_MOVE and any other action. The start is clamped to min..end and the
            // end to start..max. Example: range 0..100 with the end at 60, dragging the start to
            // 75 gives min(75, 60) = 60.
            default:
                if (mDraggingStart)
                    setRangeStart(Math.max(mMinValue, Math.min(coordToValue(event, mStartSelectorBounds), mRangeEnd)));
                if (mDraggingEnd)
                    setRangeEnd(Math.min(mMaxValue, Math.max(coordToValue(event, mEndSelectorBounds), mRangeStart)));
                break;
        }
        return true;
    }

    private int getTotalRange() {
        // Zero when min equals max.
        return mMaxValue - mMinValue;
    }

    private int coordToValue(MotionEvent event, Rect selectorBounds) {
        // The scale is computed in floating point, so a range wider than the width still gives a
        // fractional number of pixels per value.
        float pixelsPerValue = (float) getActualWidth() / getTotalRange();
        // The touch x, measured from the left padding, is the handle's centre. Example: width 300,
        // range 0..100 gives 3 px per value; x 150 with no padding yields 150 / 3 = 50.
        return (int) ((event.getX() - getPaddingLeft()) / pixelsPerValue) + mMinValue;
    }

    /**
     * The rectangle is centred on x with its top at y. Integer halving drops a pixel for odd
     * widths: width 25 gives halfWidth 12, so the rectangle is 24 wide.
     */
    private Rect makeBounds(Drawable drawable, int x, int y) {
        int halfWidth = drawable.getIntrinsicWidth() / 2;
        int height = drawable.getIntrinsicHeight();
        return new Rect(x - halfWidth, y, x + halfWidth, y + height);
    }

    private int getXForValue(int value) {
        // Uses the same fractional pixels-per-value as coordToValue, so the rightmost value lands
        // at the right padding. Example: width 250, range 0..100 gives 2.5 px per value, so value
        // 100 ends at x 250. An empty range places every value at the left padding.
        if (getTotalRange() == 0) return getPaddingLeft();
        float pixelsPerValue = (float) getActualWidth() / getTotalRange();
        return (int) ((value - mMinValue) * pixelsPerValue) + getPaddingLeft();
    }

    /**
     * Adds up the same vertical stack that onDraw lays out. Example: no padding, text 20, gaps 5,
     * selector 30, selector padding 10, bar 8 gives 20+5+30+10+8+5+20 = 98.
     */
    private int calculateHeight() {
        return getPaddingTop() + mTextSize + mTextPadding + mSelector.getIntrinsicHeight() + mSelectorPadding + mBarHeight + mTextPadding + mTextSize + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height comes from the content and is then fitted to the
        // spec.
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = calculateHeight();
        h = getNeededHeight(heightMeasureSpec, h);
        setMeasuredDimension(w, h);
    }

    /**
     * AT_MOST caps the content height, EXACTLY takes the spec size, and UNSPECIFIED or any other
     * mode uses the content height, because default falls through to the UNSPECIFIED case.
     */
    private int getNeededHeight(int heightMeasureSpec, int height) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int result;
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(height, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
            case MeasureSpec.UNSPECIFIED:
                result = height;
                break;
        }
        return result;
    }

    /**
     * Only the bound and its label change; the next draw recomputes every x position with the new
     * scale.
     */
    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        mMaxText = String.valueOf(mMaxValue);
        invalidate();
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        mMinText = String.valueOf(mMinValue);
        invalidate();
    }

    public void setSelector(Drawable selector) {
        mSelector = selector;
        invalidate();
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
        mMainPaint.setTextSize(mTextSize);
        mSecondaryPaint.setTextSize(mTextSize);
        invalidate();
    }

    public void setMainColor(int mainColor) {
        mMainColor = mainColor;
        mMainPaint.setColor(mainColor);
        invalidate();
    }

    public void setSecondaryColor(int secondaryColor) {
        mSecondaryColor = secondaryColor;
        mSecondaryPaint.setColor(mSecondaryColor);
        invalidate();
    }

    /**
     * Stores the value as given. The drag path in onTouchEvent clamps it before calling.
     */
    public void setRangeStart(int rangeStart) {
        mRangeStart = rangeStart;
        mRangeStartText = String.valueOf(rangeStart);
        invalidate();
    }

    public void setRangeEnd(int rangeEnd) {
        mRangeEnd = rangeEnd;
        mRangeEndText = String.valueOf(rangeEnd);
        invalidate();
    }

    /**
     * Applies from the next touch event; nothing drawn depends on it, so no redraw is requested.
     */
    public void setReadOnly(boolean readOnly) {
        mReadOnly = readOnly;
    }
}
