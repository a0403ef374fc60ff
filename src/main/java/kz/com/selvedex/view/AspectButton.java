/*
 * Reads four styled attributes at construction and inflates its child layout into itself as a
 * vertical linear layout. It applies those attributes in onFinishInflate, once the children exist.
 * The two drawables go to the foreground and background ImageViews, and the text goes to either
 * the top or the bottom TextView. Outside the layout editor, AutoMaskableForeground keeps the
 * image group's foreground matched to its size in the main_btn_selected color.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kz.com.selvedex.R;
import kz.com.selvedex.util.CastUtils;
import kz.com.selvedex.view.layout.FLinearLayout;

/**
 * Combination of an image button and a TextView above or below it.
 */
public class AspectButton extends FLinearLayout implements ForegroundViewCompat {

    private final Drawable mSrcImage;
    private final Drawable mBgImage;
    private final String mText;
    private final Boolean mTextTop;

    public AspectButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indices are positions in the AspectButton styleable array and must follow its attribute
        // order: 0 background, 1 text, 2 image, 3 text-on-top flag defaulting to false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectButton);
        mBgImage = a.getDrawable(0);
        mSrcImage = a.getDrawable(2);
        mText = a.getString(1);
        mTextTop = a.getBoolean(3, false);
        a.recycle();

        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.view_aspect_button, this, true);
    }

    public ViewGroup getImageGroup() {
        return CastUtils.findView(this, R.id.image_group);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ImageView img = CastUtils.findView(this, R.id.foreground_image);
        ImageView bg = CastUtils.findView(this, R.id.background_image);
        img.setImageDrawable(mSrcImage);
        bg.setImageDrawable(mBgImage);

        // Only the chosen TextView is made visible; the other keeps whatever visibility the
        // inflated layout gives it.
        if (mTextTop) {
            CastUtils.findView(this, TextView.class, R.id.text_top).setText(mText);
            CastUtils.findView(this, TextView.class, R.id.text_top).setVisibility(VISIBLE);
        } else {
            CastUtils.findView(this, TextView.class, R.id.text).setText(mText);
            CastUtils.findView(this, TextView.class, R.id.text).setVisibility(VISIBLE);
        }

        if (!isInEditMode()) {
            AutoMaskableForeground.set(
                    (FrameLayout) CastUtils.findView(this, R.id.image_group),
                    ContextCompat.getColor(getContext(), R.color.main_btn_selected));
        }
    }

    /**
     * Lets callers that test for ForegroundViewCompat, such as AutoMaskableForeground, set this
     * view's foreground.
     */
    @Override
    public Drawable getForegroundCompat() {
        return getForeground();
    }

    @Override
    public void setForegroundCompat(Drawable d) {
        setForeground(d);
    }
}
