/*
 * Gives a plain View a foreground drawable through the ForegroundViewCompat getter and setter,
 * keeping it in a ForegroundDelegate built around this view. Each drawable-related framework
 * callback (state change, hotspot move, size change, draw, drawable check and jump to current
 * state) runs the superclass first and then passes the same arguments to the delegate. The
 * delegate therefore always sees the view after the framework has updated it.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class ForegroundView extends View implements ForegroundViewCompat {

    private ForegroundDelegate mForegroundDelegate = new ForegroundDelegate(this);

    public ForegroundView(Context context) {
        this(context, null);
    }

    public ForegroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Drawable getForegroundCompat() {
        return mForegroundDelegate.getForeground();
    }

    @Override
    public void setForegroundCompat(Drawable drawable) {
        mForegroundDelegate.setForeground(drawable);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        mForegroundDelegate.drawableStateChanged();
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        mForegroundDelegate.drawableHotspotChanged(x, y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mForegroundDelegate.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after super.draw, so whatever the delegate paints lands on top of the background,
        // the content and any children.
        mForegroundDelegate.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Claiming the delegate's drawable here lets that drawable's invalidate requests redraw
        // this view; the framework ignores requests from drawables this check rejects.
        return super.verifyDrawable(who) || mForegroundDelegate.verifyDrawable(who);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        mForegroundDelegate.jumpDrawablesToCurrentState();
    }
}
