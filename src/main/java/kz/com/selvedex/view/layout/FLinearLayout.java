/*
 * Forwards every foreground-related View hook (state, hotspot, size, draw, drawable verification,
 * jump to current state) to a lazily created ForegroundDelegate. It overrides getForeground and
 * setForeground without calling super, so the platform's own foreground is not used.
 */
package kz.com.selvedex.view.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kz.com.selvedex.view.ForegroundDelegate;

/**
 * LinearLayout with a foreground drawable on every API level, drawn through ForegroundDelegate as
 * in ForegroundButton.
 */
public class FLinearLayout extends LinearLayout {

    /**
     * Must stay without an initializer: field initializers run after super() returns and would
     * discard a delegate the LinearLayout constructor already created.
     */
    private Delegate mForegroundDelegate;

    public FLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Created on first use: the platform constructor may already set a foreground from XML.
     */
    private Delegate getDelegate() {
        if (mForegroundDelegate == null) {
            mForegroundDelegate = new Delegate(this);
        }
        return mForegroundDelegate;
    }

    @Override
    public Drawable getForeground() {
        return getDelegate().getForeground();
    }

    @Override
    public void setForeground(Drawable foreground) {
        // Null is ignored and leaves the current foreground in place. invalidate() makes the new
        // drawable appear on the next frame.
        if (foreground != null) {
            getDelegate().setForeground(foreground);
            invalidate();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        getDelegate().drawableStateChanged();
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        getDelegate().drawableHotspotChanged(x, y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getDelegate().onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        // Super draws first, so the foreground is painted over the background and the children.
        super.draw(canvas);
        getDelegate().draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without the delegate's answer, the view would reject invalidation requests from the
        // foreground drawable, and stateful or animated foregrounds would not redraw.
        return super.verifyDrawable(who) || getDelegate().verifyDrawable(who);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        getDelegate().jumpDrawablesToCurrentState();
    }

    /**
     * Opens the delegate's protected hooks to this package.
     */
    private static class Delegate extends ForegroundDelegate {
        Delegate(View owner) {
            super(owner);
        }

        @Override
        protected void drawableStateChanged() {
            super.drawableStateChanged();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
        }

        @Override
        protected boolean verifyDrawable(Drawable who) {
            return super.verifyDrawable(who);
        }
    }
}
