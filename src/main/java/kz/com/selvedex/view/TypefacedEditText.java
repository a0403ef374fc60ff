/*
 * An AppCompat edit text that passes itself, its context and its XML attributes to
 * ViewUtils.setViewTypeface once the superclass is built.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import kz.com.selvedex.util.ViewUtils;

public class TypefacedEditText extends AppCompatEditText {

    public TypefacedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.setViewTypeface(this, context, attrs);
    }
}
