/*
 * Button that paints a foreground drawable over its own content, passing the foreground's state,
 * hotspot, size, drawing and verification calls to a ForegroundDelegate after each matching
 * superclass call.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import kz.com.selvedex.R;

public class ForegroundButton extends TypefacedButton implements ForegroundViewCompat {
	private ForegroundDelegate mForegroundDelegate = new ForegroundDelegate(this);

	public ForegroundButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ForegroundButton);
		// auto mask flag and mask color
		boolean enableAutoMask = ta.getBoolean(0, false);
		int maskColor = ta.getColor(1, Color.WHITE);

		// White, the default, takes the one-argument overload, so an explicit white mask color
		// behaves as if none were given.
		if (enableAutoMask) {
			if (maskColor == Color.WHITE) {
				AutoMaskableForeground.set(this);
			} else {
				AutoMaskableForeground.set(this, maskColor);
			}
		}

		ta.recycle();
	}

	@Override
	public Drawable getForegroundCompat() {
		return mForegroundDelegate.getForeground();
	}

	@Override
	public void setForegroundCompat(Drawable d) {
		mForegroundDelegate.setForeground(d);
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
		// Superclass first, so the foreground ends up on top.
		super.draw(canvas);
		mForegroundDelegate.draw(canvas);
	}

	@Override
	protected boolean verifyDrawable(Drawable who) {
		// Accepting the foreground lets its invalidations and animations reach this view.
		return super.verifyDrawable(who) || mForegroundDelegate.verifyDrawable(who);
	}

	@Override
	public void jumpDrawablesToCurrentState() {
		super.jumpDrawablesToCurrentState();
		mForegroundDelegate.jumpDrawablesToCurrentState();
	}
}
