/*
 * Shows a horizontal legend entry: a circle image tinted with a color filter, next to a label.
 * Both the color and the label come from XML attributes, and the color can be changed later
 * through setColor.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kz.com.selvedex.R;
import kz.com.selvedex.util.CastUtils;

public class MapLegendItemView extends LinearLayout {

    private final TextView mTextView;
    private final ImageView mCircleView;

    private int mColor;

    public MapLegendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.view_map_legend_item, this, true);

        mTextView = CastUtils.findView(this, R.id.legend_text);
        mCircleView = CastUtils.findView(this, R.id.legend_circle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MapLegendItemView);
        // Index 0 is the color and index 1 the text, in the styleable's order; black is used when
        // no color is given.
        mColor = array.getColor(0, Color.BLACK);
        mTextView.setText(array.getString(1));
        setColor(mColor);
        array.recycle();
    }

    public void setColor(int color) {
        mColor = color;
        // The color filter recolors the whole circle image, and mColor keeps the last value
        // applied.
        mCircleView.setColorFilter(mColor);
    }
}
