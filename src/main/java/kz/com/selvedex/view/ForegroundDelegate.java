/*
 * Each owning view creates its own instance and forwards every matching View callback to it, as
 * ForegroundButton does; draw should follow the view's own drawing so the foreground sits on top.
 */
package kz.com.selvedex.view;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Holds one foreground drawable for a view and relays the view's lifecycle calls to it; every
 * method ignores a null foreground.
 */
public class ForegroundDelegate {
	private Drawable mForeground;
	private View mOwnerView;

	public ForegroundDelegate(View owner) {
		mOwnerView = owner;
	}

	public Drawable getForeground() {
		return mForeground;
	}

	public void setForeground(Drawable drawable) {
		// Setting the same drawable again does nothing.
		if (mForeground == drawable) return;

		if (mForeground != null) {
			// Detaching the old drawable stops it invalidating or scheduling frames on the owner.
			mForeground.setCallback(null);
			mOwnerView.unscheduleDrawable(mForeground);
		}

		mForeground = drawable;
		mOwnerView.invalidate();
		// A null drawable just clears the foreground.
		if (mForeground == null) return;
		mForeground.setCallback(mOwnerView);
		if (mForeground.isStateful()) {
			mForeground.setState(mOwnerView.getDrawableState());
		}

		// Sized to the owner now, since onSizeChanged only runs when the size later changes.
		mForeground.setBounds(0, 0, mOwnerView.getWidth(), mOwnerView.getHeight());
	}

	protected void drawableStateChanged() {
		if (mForeground != null) {
			mForeground.setState(mOwnerView.getDrawableState());
		}
	}

	@SuppressLint("NewApi")
	public void drawableHotspotChanged(float x, float y) {
		if (mForeground != null) {
			mForeground.setHotspot(x, y);
		}
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (mForeground != null) {
			mForeground.setBounds(0, 0, w, h);
		}
	}

	public void draw(Canvas canvas) {
		if (mForeground != null) {
			mForeground.draw(canvas);
		}
	}

	protected boolean verifyDrawable(Drawable who) {
		// Lets the owner's verifyDrawable accept invalidation requests from the foreground.
		return who == mForeground;
	}

	public void jumpDrawablesToCurrentState() {
		if (mForeground != null) {
			mForeground.jumpToCurrentState();
		}
	}
}
