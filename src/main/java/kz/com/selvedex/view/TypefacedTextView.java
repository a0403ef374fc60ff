package kz.com.selvedex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kz.com.selvedex.util.ViewUtils;

/**
 * Replacement widget for the classic TextView. Allows to set a custom font.
 */
public class TypefacedTextView extends AppCompatTextView {

    /**
     * Constructor used when inflating the view from XML.
     *
     * @param context The Context the view is running in.
     * @param attrs   The attributes of the XML tag, including the custom font.
     */
    public TypefacedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The typeface is set after the superclass has applied the standard XML attributes, so the
        // custom font takes precedence over any typeface set there.
        ViewUtils.setViewTypeface(this, context, attrs);
    }
}
