/*
 * An AppCompat check box that passes itself, its context and its XML attributes to
 * ViewUtils.setViewTypeface once the superclass is built.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import kz.com.selvedex.util.ViewUtils;

public class TypefacedCheckBox extends AppCompatCheckBox {

    public TypefacedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.setViewTypeface(this, context, attrs);
    }
}
