/*
 * An AppCompat radio button that passes itself, its context and its XML attributes to
 * ViewUtils.setViewTypeface once the superclass is built.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import kz.com.selvedex.util.ViewUtils;

public class TypefacedRadioButton extends AppCompatRadioButton {

    public TypefacedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.setViewTypeface(this, context, attrs);
    }
}
