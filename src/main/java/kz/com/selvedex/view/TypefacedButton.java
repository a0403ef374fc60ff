/*
 * An AppCompat button that passes itself, its context and its XML attributes to
 * ViewUtils.setViewTypeface once the superclass is built.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import kz.com.selvedex.util.ViewUtils;

public class TypefacedButton extends AppCompatButton {
    public TypefacedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.setViewTypeface(this, context, attrs);
    }
}
