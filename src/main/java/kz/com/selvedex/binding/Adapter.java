/*
 * Data binding adapters for custom layout attributes. They cover a tinted true/false icon, a
 * percent suffix, rounded images loaded from the assets faces folder, hide-when-true visibility,
 * and underlined text.
 */
package kz.com.selvedex.binding;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import kz.com.selvedex.R;
import kz.com.selvedex.util.ImageLoaderUtils;

public class Adapter {
    @BindingAdapter("bind:booleanImage")
    public static void setBooleanImage(ImageView view, boolean value) {
        // true gives the "true" drawable tinted green, false gives the "false" drawable tinted
        // red.
        int drawableRes = value ? R.drawable.ic_bool_true : R.drawable.ic_bool_false;
        int colorRes = value ? R.color.md_green_500 : R.color.md_red_500;
        view.setImageResource(drawableRes);
        view.setColorFilter(ContextCompat.getColor(view.getContext(), colorRes));
    }

    @BindingAdapter("bind:percentText")
    public static void setPercentText(TextView view, String value) {
        // value must be non-null. "45" becomes "45%", while "45%" is left unchanged.
        view.setText(!value.endsWith("%") ? value + "%" : value);
    }

    @BindingAdapter("bind:imageUrl")
    public static void loadImage(ImageView view, String imageAsset) {
        String imageUrl = "file:///android_asset/images/faces/" + imageAsset;
        ImageLoaderUtils.displayRoundedImageFromAssets(view, imageUrl);
    }

    // The view is shown when the bound value is false
    @BindingAdapter("bind:visibility")
    public static void setUnderlinedText(View view, boolean hidden) {
        view.setVisibility(!hidden ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("bind:underlinedText")
    public static void setVisibility(TextView view, String text) {
        // OR-ing keeps the paint flags already set and adds underlining.
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        view.setText(text);
    }
}
