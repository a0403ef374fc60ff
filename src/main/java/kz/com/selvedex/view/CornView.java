/*
 * Draws a configured number of copies of one drawable evenly spaced on a circle, each rotated
 * about the view center, leaving out any index in mHiddenItems from both drawing and hit testing.
 * onCalculateLayoutData runs on every size change and derives the angle step, the item size and
 * the unrotated item rect at the top of the circle. Drawing and getItemRect then rotate that one
 * rect per index. Touches outside the items and center circle are refused, and a gesture that
 * wanders out is cancelled once.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

import kz.com.selvedex.R;

public class CornView extends ForegroundView implements ForegroundViewCompat {
    private static final boolean DEBUG = false;

    private final Drawable mCornDrawable;

    private Paint mMainPaint;
    private Paint mShadePaint;

    private final float mCornSpaceMultiplier;
    private final int mCornCount;
    private final float mCenterScale;

    /**
     * Circle radius in pixels; layout shrinks it to fit the view unless mSuppressRadiusChange is
     * set.
     */
    protected float mRadius;
    /**
     * Radius of the touchable center circle, set by onDrawCenter, so it stays 0 until the first
     * draw.
     */
    private float mCenterRadius;

    protected PointF mCornSize;

    /**
     * Bounds of item 0 at the top of the circle, reaching from the rim inward by the item height;
     * every other item is this rect rotated.
     */
    protected Rect mDrawRect;
    private Matrix mTransformMatrix = new Matrix();
    protected float mAngleStep;

    protected PointF mDrawingPoint;
    protected PointF mViewCenter;

    /**
     * Indices neither drawn nor hit-tested.
     */
    protected HashSet<Integer> mHiddenItems = new HashSet<>();

    protected boolean mSuppressRadiusChange = false;

    /**
     * Set when a non-DOWN touch event arrives outside the touchable area and a cancel has been
     * dispatched, and reset to false when an event inside the touchable area is received.
     */
    private boolean mTouchCancelled = false;

    public CornView(Context context) {
        this(context, null);
    }

    public CornView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CornView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCornDrawable = ContextCompat.getDrawable(context, R.drawable.ic_corn_one);

        mMainPaint = new Paint();
        mMainPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mMainPaint.setDither(true);
        mMainPaint.setColor(Color.BLACK);

        mShadePaint = new Paint(mMainPaint);
        mShadePaint.setColor(0xAA000000);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CornView);

        // center scale, radius, count, space
        mCenterScale = ta.getFloat(0, 1.f);
        mRadius = ta.getDimensionPixelSize(3, dpToPx(50));
        mCornCount = ta.getInt(1, 6);
        mCornSpaceMultiplier = ta.getFloat(2, 0.15f);

        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square: each axis is resolved against the diameter, then the smaller result wins.
        int d = (int) diameter();
        int w = getSize(d, widthMeasureSpec);
        int h = getSize(d, heightMeasureSpec);
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    /**
     * AT_MOST caps the diameter by the limit, EXACTLY takes the limit, UNSPECIFIED takes the
     * diameter: radius 50 px with AT_MOST 80 gives 80.
     */
    private int getSize(int diameter, int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);

        switch (mode) {
            case MeasureSpec.AT_MOST:
                return Math.min(size, diameter);
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.UNSPECIFIED:
                return diameter;
        }
        return diameter;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onCalculateLayoutData(w, h);
    }

    protected void onCalculateLayoutData(int w, int h) {
        mViewCenter = new PointF();
        // Integer division: a width of 101 puts the center at 50.
        mViewCenter.x = w / 2;
        mViewCenter.y = h / 2;

        int min = Math.min(w, h);
        if (!mSuppressRadiusChange && diameter() > min) {
            mRadius = min / 2.f;
        }

        // The circumference cancels out, so the step is 360 / count: 6 items give 60 degrees.
        // Radius 50 px, 6 items and 0.15 spacing give about 52.4 - 7.9 = 44.5 px of width, with
        // height scaled by the drawable's aspect ratio.
        float w_circle = (float) (diameter() * Math.PI);
        float w_space = w_circle / mCornCount;
        float w_space_percent = w_space / w_circle;
        mAngleStep = w_space_percent * 360.f;

        float space_size = w_space * mCornSpaceMultiplier;
        float w_bmp = w_space - space_size;
        float h_bmp = (float) mCornDrawable.getIntrinsicHeight() /
                mCornDrawable.getIntrinsicWidth() * w_bmp;

        mCornSize = new PointF(w_bmp, h_bmp);

        float pt_x = mViewCenter.x;
        // The rect hangs from the top of the circle, centered on the vertical through the view
        // center.
        float pt_y = mViewCenter.y - mRadius;

        mDrawingPoint = new PointF(pt_x, pt_y);
        float left = mDrawingPoint.x - mCornSize.x / 2.f;
        float top = mDrawingPoint.y;
        float right = mDrawingPoint.x + mCornSize.x / 2.f;
        float bottom = mDrawingPoint.y + mCornSize.y;

        mDrawRect = new Rect((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Items first, then the center pass that also refreshes mCenterRadius for hit testing.
        drawItems(canvas);
        onDrawCenter(canvas);
    }

    protected void drawItems(Canvas canvas) {
        for (int i = 0; i < mCornCount; i++) {
            float angle = getItemAngle(i);
            if (!isItemHidden(i)) {
                // Save and restore isolate each item's rotation so angles do not accumulate.
                int save = canvas.save();
                rotateCanvas(canvas, angle);

                drawItem(angle, i, mViewCenter, mDrawRect, mCornDrawable, canvas);

                canvas.restoreToCount(save);
            }
        }
    }

    protected void rotateCanvas(Canvas canvas, float angle) {
        canvas.rotate(angle, mViewCenter.x, mViewCenter.y);
    }

    /**
     * Hook for subclasses; this version ignores angle, num and pivotPoint and draws toDraw into
     * targetRect on the already rotated canvas.
     */
    public void drawItem(float angle, int num, PointF pivotPoint, Rect targetRect,
                         Drawable toDraw, Canvas canvas) {
        toDraw.setBounds(targetRect);
        toDraw.draw(canvas);
    }

    protected void onDrawCenter(Canvas canvas) {
        // Radius 50, item height 20 and scale 1 give a center radius of 30, the space inside the
        // items.
        mCenterRadius = (mRadius - mCornSize.y) * mCenterScale;
    }

    protected float diameter() {
        return mRadius * 2.f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean inTouchableArea = onDetermineTouchableArea(event);
        if (inTouchableArea) {
            mTouchCancelled = false;
            return super.onTouchEvent(event);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN || mTouchCancelled) {
            // An outside DOWN, or any outside event after the cancel went out, is refused without
            // reaching the superclass.
            return inTouchableArea;
        } else {
            // the gesture left the touchable area: cancel it once
            mTouchCancelled = true;

            // Dispatch the cancel event.
            event.setAction(MotionEvent.ACTION_CANCEL);
            // The event's action was rewritten in place, so the caller sees ACTION_CANCEL
            // afterwards.
            super.onTouchEvent(event);

            return inTouchableArea;
        }
    }

    protected boolean onDetermineTouchableArea(MotionEvent event) {
        float distance = getDistance(event.getX(), event.getY(), getWidth() / 2.f, getHeight() / 2.f);
        boolean inCenter = distance <= mCenterRadius;

        boolean inOtherAreas = false;
        // Item rects are axis-aligned bounds of the rotated image, so a hit can land beside the
        // drawn shape.
        for (int i = 0; i < mCornCount; i++) {
            if (!isItemHidden(i)) {
                RectF itemRect = getItemRect(i);
                boolean rectHit = inOtherAreas || itemRect.contains(event.getX(), event.getY());
                inOtherAreas = rectHit;
            }
        }

        if (!inOtherAreas && !inCenter) {
            return false;
        }

        return true;
    }

    private float getDistance(float x, float y, float cx, float cy) {
        float dx = x - cx;
        float dy = y - cy;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public int getCornCount() {
        return mCornCount;
    }

    public RectF getItemRect(int num) {
        // Reuses mTransformMatrix to rotate a copy of mDrawRect; mapRect yields the axis-aligned
        // bounds of the rotated rect.
        mTransformMatrix.setRotate(getItemAngle(num), mViewCenter.x, mViewCenter.y);

        RectF r = new RectF(mDrawRect);
        mTransformMatrix.mapRect(r);

        return r;
    }

    public RectF getItemsRect(Set<Integer> nums) {
        // The first union adopts the first rect rather than stretching to the origin; an empty set
        // returns an empty rect.
        RectF r = new RectF();

        for (int i : nums) {
            RectF itemRect = getItemRect(i);
            r.union(itemRect);
        }

        return r;
    }

    public float getItemAngle(int num) {
        // Item 2 with a 60 degree step sits at 120 degrees, clockwise from the top.
        return num * mAngleStep;
    }

    protected boolean isItemHidden(int num) {
        return mHiddenItems.contains(num);
    }

    public void hideItems(Set<Integer> nums) {
        // Each change invalidates so the next draw reflects it; hit testing reads the set
        // directly.
        mHiddenItems.addAll(nums);
        invalidate();
    }

    public void showAll() {
        mHiddenItems.clear();
        invalidate();
    }

    public void hideItem(int i) {
        mHiddenItems.add(i);
        invalidate();
    }

    public void showItem(int i) {
        mHiddenItems.remove(i);
        invalidate();
    }

    protected int dpToPx(float dp) {
        // Converts dp to pixels with the display density, truncated toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
