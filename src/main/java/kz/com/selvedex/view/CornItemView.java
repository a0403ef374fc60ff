/*
 * Draws a cut-down copy of a host CornView that shows only the one or two items named by its
 * attributes, plus a small center, sized to just the area they cover. grabParameters copies the
 * host's radius and size and reruns onCalculateLayoutData. That pass places the small center and,
 * through updateTranslation, finds both the canvas shift that moves the visible items to the
 * origin and the rect that onMeasure reports. After each size change the normal rendering is
 * captured into bitmaps. While the view is selected, onDraw paints a bordered, tinted version
 * built from those bitmaps instead.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kz.com.selvedex.AppConfig;
import kz.com.selvedex.R;
import kz.com.selvedex.util.ViewUtils;

public class CornItemView extends CornView {

    private static final String TAG = "CornItemView";

    /**
     * Item whose angle positions the small center; for a pair wrapping from the last index to 0 it
     * is the last index, otherwise the lower of the two.
     */
    private int mFirstDrawItem;

    /**
     * Offset applied to the canvas in drawItems: the negated top-left of the visible items and
     * small center, so they land at the view origin.
     */
    private Point mTranslation = new Point();
    /**
     * Width and height of the host CornView at the last sync; with an equal radius they let
     * grabParameters skip redundant work.
     */
    private Point mHostDimens = new Point();
    /**
     * Unrotated position of the small center, set in onCalculateLayoutData; getCenterPoint rotates
     * it per item.
     */
    private PointF mCenter = new PointF();
    /**
     * How far the small center sticks out above or left of the item area, filled by
     * updateTranslation and exposed by getCenterDiff.
     */
    private Point mCenterDiff = new Point();

    /**
     * ALPHA_8 silhouette of mDrawingCache; drawing it with a Paint fills its shape in the Paint's
     * color.
     */
    private Bitmap mSelectedBitmap;
    private Bitmap mDrawingCache;

    /**
     * Bounds of the visible items and small center before translation; onMeasure reads its size,
     * so updateTranslation must have set it before the first measure.
     */
    private Rect mViewRect;

    private final int mLabelId;

    private final Set<Integer> mItemNums;
    private final int mNum1, mNum2;

    private int mCenterRadius;
    private Paint mCenterPaint = new Paint();
    private Paint mCenterCheckPaint;

    public CornItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterPaint.setColor(Color.RED);

        mCenterCheckPaint = new Paint();
        mCenterCheckPaint.setColor(Color.GREEN);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CornItemView);
        // center item size
        mCenterRadius = ta.getDimensionPixelSize(0, dpToPx(35));

        // first item, second item, label
        mNum1 = ta.getInt(1, 0);
        mNum2 = ta.getInt(2, 1);
        mLabelId = ta.getResourceId(3, 0);

        mItemNums = new HashSet<>();

        mItemNums.add(mNum1);
        mItemNums.add(mNum2);

        // A pair holding both 0 and the last index wraps around the circle: with 6 items and
        // attributes 5 and 0 drawing starts at 5, with 2 and 3 it starts at 2.
        boolean reverse = mItemNums.contains(0) && mItemNums.contains(getCornCount() - 1);
        mFirstDrawItem = reverse ? Math.max(mNum1, mNum2) : Math.min(mNum1, mNum2);

        setItemsToShow(mItemNums);

        // In IDE: host preview dimensions
        if (isInEditMode()) {
            // Layout preview has no host to sync from, so the host size comes from attributes and
            // the layout is computed here; both attributes are required.
            int hostHeight = ta.getDimensionPixelSize(4, -1);
            int hostWidth = ta.getDimensionPixelSize(5, -1);

            if (hostHeight == -1 || hostWidth == -1) {
                throw new IllegalStateException("You must specify preview dimensions");
            }
            onCalculateLayoutData(hostWidth, hostHeight);
        }
        ta.recycle();

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public void grabParameters(CornView cornView) {
        // Nothing to do when radius and host size already match the last sync.
        if (mRadius == cornView.mRadius
                && mHostDimens.x == cornView.getWidth()
                && mHostDimens.y == cornView.getHeight()) {

            Log.d(TAG, toString() + ": skipping parameters sync");
            return;
        }

        if (AppConfig.DEBUG) {
            Log.d(TAG, toString() + ": syncing parameters");
        }

        mRadius = cornView.mRadius;
        // Keeps later layout passes, including those run with this view's own smaller size, from
        // replacing the host's radius.
        mSuppressRadiusChange = true;

        mHostDimens.x = cornView.getWidth();
        mHostDimens.y = cornView.getHeight();

        if (AppConfig.DEBUG) {
            Log.d(TAG, "Syncing parameters: radius: " + mRadius + ", dimens: " + mHostDimens);
        }

        onCalculateLayoutData(mHostDimens.x, mHostDimens.y);
        // force refresh
        if (getVisibility() == View.VISIBLE) {
            requestLayout();
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public int getLabelId() {
        return mLabelId;
    }


    public float getItemScale() {
        // Parsed from a string resource; a non-numeric value throws NumberFormatException.
        return Float.valueOf(getContext().getString(R.string.corn_item_scale));
    }

    @Override
    protected boolean onDetermineTouchableArea(MotionEvent event) {
        // Every touch counts as inside, so CornView.onTouchEvent always passes events on and never
        // synthesizes a cancel.
        return true;
    }

    /**
     * Layers three images over the view: the silhouette in the border color at full size, the
     * silhouette in the background color inset by the border width, then the normal rendering
     * inset further, leaving colored rings around the content.
     */
    private void drawSelectedState(Canvas canvas) {
        int primaryColor =
                ContextCompat.getColor(getContext(), R.color.corn_item_selected_border);
        int secondaryColor =
                ContextCompat.getColor(getContext(), R.color.corn_item_selected_bg);

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        p.setColor(primaryColor);
        canvas.drawBitmap(mSelectedBitmap, 0, 0, p);

        p.setColor(secondaryColor);

        int selectionBorderPadding = getResources()
                .getDimensionPixelSize(R.dimen.corn_item_view_selection_border_width);
        Rect r = new Rect(0, 0, getWidth(), getHeight());

        // With a 4 px border on a 100 by 80 view the background silhouette fills (4, 4, 96, 76).
        r.inset(selectionBorderPadding, selectionBorderPadding);
        canvas.drawBitmap(mSelectedBitmap, null, r, p);

        // draw the cached view image inside the border
        int imageBorderPadding = getResources()
                .getDimensionPixelSize(R.dimen.corn_item_view_selection_border_image_inset);

        // Shrinks the same rect again, so the image inset adds to the border inset.
        r.inset(imageBorderPadding, imageBorderPadding);
        canvas.drawBitmap(mDrawingCache, null, r, p);
    }


    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // Only the selected state changes what onDraw paints, so other state changes skip the
        // redraw.
        if (ViewUtils.hasState(this, android.R.attr.state_selected)) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No cache yet means onSizeChanged has not run, so the selected look cannot be built.
        if (mDrawingCache == null) {
            // First layout
            super.onDraw(canvas);
        } else if (isSelected() ) {
            drawSelectedState(canvas);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Drops the previous capture so the new one reflects the new size.
        if (mDrawingCache != null) {
            mDrawingCache.recycle();
            mDrawingCache = null;
            destroyDrawingCache();
        }

        // mDrawingCache is null here, so the capture comes from the normal onDraw path rather than
        // the selected look.
        buildDrawingCache();
        mDrawingCache = Bitmap.createBitmap(getDrawingCache());

        if (mSelectedBitmap != null) {
            mSelectedBitmap.recycle();
        }

        // Copying the capture into an ALPHA_8 bitmap keeps only its alpha, giving the shape used
        // for the tinted border and background.
        mSelectedBitmap = Bitmap.createBitmap(mDrawingCache.getWidth(), mDrawingCache.getHeight(),
                Bitmap.Config.ALPHA_8);
        Canvas c = new Canvas(mSelectedBitmap);
        c.drawBitmap(mDrawingCache, 0, 0, null);
    }

    @Override
    protected void drawItems(Canvas canvas) {
        int save = canvas.save();
        // Shifts the item area to the origin, since this view is only as large as mViewRect.
        canvas.translate(mTranslation.x, mTranslation.y);

        drawSmallCenter(canvas, getItemAngle(mFirstDrawItem));

        super.drawItems(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * Left empty so no center pass from CornView runs after the items.
     */
    @Override
    protected void onDrawCenter(Canvas canvas) {

    }

    private void drawSmallCenter(Canvas canvas, float angle) {
        canvas.save();
        rotateCanvas(canvas, angle);

        RectF rect = makeCircleRect(mCenter, mCenterRadius);
        toRect(rect);

        canvas.restore();
    }

    @Override
    protected void onCalculateLayoutData(int w, int h) {
        super.onCalculateLayoutData(w, h);
        // The small center sits on the bottom edge of the base draw rect, three quarters across:
        // left 100, width 40 and bottom 80 give (130, 80).
        mCenter.y = mDrawRect.bottom;
        mCenter.x = (int) (mDrawRect.left + mDrawRect.width() * 0.75f);
        // Must follow the center update, since the translation includes the small center's rect.
        updateTranslation();
    }

    public Set<Integer> getItemNums() {
        return mItemNums;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and uses the size of the visible items plus small center.
        setMeasuredDimension(mViewRect.width(), mViewRect.height());
    }

    /**
     * Hides every index not in items: with 6 items and {1, 2}, indices 0, 3, 4 and 5 become
     * hidden.
     */
    private void setItemsToShow(Collection<Integer> items) {
        mHiddenItems.clear();
        for (int i = 0; i < getCornCount(); i++) {
            mHiddenItems.add(i);
        }
        mHiddenItems.removeAll(items);
    }

    /**
     * Square bounds, twice mCenterRadius on a side, of the small center after rotating by
     * angleMultiplier steps and shifting by offset.
     */
    public Rect getCenterRect(int angleMultiplier, Point offset) {
        PointF center = getCenterPoint(angleMultiplier, offset);
        return toRect(makeCircleRect(center, mCenterRadius));
    }

    @NonNull
    private RectF makeCircleRect(PointF center, int radius) {
        // The value is the full radius, so the rect spans twice mCenterRadius.
        float halfSide = radius;
        float centerX = center.x;
        float centerY = center.y;

        return new RectF(centerX - halfSide, centerY - halfSide,
                centerX + halfSide, centerY + halfSide);
    }

    /**
     * Rotates mCenter about the view center by angleMultiplier times mAngleStep degrees, then adds
     * offset; with a 60 degree step, multiplier 2 turns it 120 degrees.
     */
    public PointF getCenterPoint(int angleMultiplier, Point offset) {
        float angle = mAngleStep * angleMultiplier;

        Matrix m = new Matrix();
        m.preRotate(angle, mViewCenter.x, mViewCenter.y);
        // postTranslate after preRotate applies the offset after the rotation, in unrotated screen
        // axes.
        if (offset != null) {
            m.postTranslate(offset.x, offset.y);
        }

        float[] pt = {mCenter.x, mCenter.y};
        m.mapPoints(pt);

        return new PointF(pt[0], pt[1]);
    }

    /**
     * Recomputes mTranslation, mViewRect and mCenterDiff from the visible items and the small
     * center; with no visible items all three keep their previous values.
     */
    private void updateTranslation() {
        // compute translation that's need to be applied
        List<Rect> visibleRectangles = getVisibleItemRectangles();

        // no items?
        if (visibleRectangles.size() == 0) {
            return;
        }

        // capture this view size after all hidden items removed
        Rect usedRect = new Rect();
        for (Rect r : visibleRectangles) {
            usedRect.union(r);
        }

        // also count small center
        Rect centerRect = getCenterRect(mFirstDrawItem, null);
        // The center joins the list so the translation covers it too, while usedRect stays
        // items-only for the comparisons below.
        visibleRectangles.add(centerRect);

        // fill translation
        computeTranslation(visibleRectangles);

        // compute final view size
        mViewRect = new Rect();
        mViewRect.union(usedRect);
        mViewRect.union(centerRect);

        Point diff = mCenterDiff;
        diff.set(0, 0);
        // left or top positions are fixed to '0' => add translated value to width and height
        if (centerRect.top < usedRect.top) {
            diff.y = mViewRect.height() - usedRect.height();
        }

        if (centerRect.left < usedRect.left) {
            diff.x = mViewRect.width() - usedRect.width();
        }
    }

    /**
     * Rotated item bounds for each index not hidden, truncated to whole pixels, in index order.
     */
    private List<Rect> getVisibleItemRectangles() {
        // get all visible item rectangles
        List<Integer> nums = new ArrayList<>();
        for (int i = 0; i < getCornCount(); i++) {
            if (!mHiddenItems.contains(i)) {
                nums.add(i);
            }
        }

        List<Rect> rects = new ArrayList<>();
        for (Integer num : nums) {
            rects.add(toRect(getItemRect(num)));
        }

        return rects;
    }

    /**
     * Takes the smallest left and top over all rects and negates them: lefts 120 and 80 with tops
     * 10 and 40 give (-80, -10).
     */
    private void computeTranslation(List<Rect> rects) {
        if (rects.size() == 0) {
            return;
        }

        mTranslation.x = rects.get(0).left;
        for (Rect r : rects) {
            mTranslation.x = Math.min(r.left, mTranslation.x);
        }

        mTranslation.y = rects.get(0).top;
        for (Rect r : rects) {
            mTranslation.y = Math.min(r.top, mTranslation.y);
        }

        // negate point
        mTranslation.y = -mTranslation.y;
        mTranslation.x = -mTranslation.x;
    }

    public Point getCenterDiff() {
        return mCenterDiff;
    }

    /**
     * Casts truncate toward zero, so 3.9 becomes 3 and -2.7 becomes -2.
     */
    protected static Rect toRect(RectF f) {
        return new Rect((int) f.left, (int) f.top, (int) f.right, (int) f.bottom);
    }
}
