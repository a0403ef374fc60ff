/*
 * An auto-resizing text view that, after the superclass constructor, passes itself, its context
 * and its XML attributes to ViewUtils.setViewTypeface.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lb.auto_fit_textview.AutoResizeTextView;

import kz.com.selvedex.util.ViewUtils;

public class TypefacedAutosizedTextView extends AutoResizeTextView {

    public TypefacedAutosizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.setViewTypeface(this, context, attrs);
    }
}
