// Stand-in for maps-utils' IconGenerator: draws the given content view (over an optional background) into a bitmap.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class IconGenerator {
    private final FrameLayout mContainer;

    public IconGenerator(Context context) {
        // Unlike the library, no default bubble background or text view is set, so with neither
        // given, makeIcon returns a blank 1-by-1 bitmap.
        mContainer = new FrameLayout(context);
    }

    public void setBackground(Drawable background) {
        mContainer.setBackground(background);
    }

    public void setContentView(View contentView) {
        mContainer.removeAllViews();
        mContainer.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Bitmap makeIcon() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mContainer.measure(spec, spec);
        int width = Math.max(1, mContainer.getMeasuredWidth());
        int height = Math.max(1, mContainer.getMeasuredHeight());
        mContainer.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mContainer.draw(new Canvas(bitmap));
        return bitmap;
    }
}
