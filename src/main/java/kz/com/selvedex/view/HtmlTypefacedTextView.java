/*
 * Parses the text set in XML as HTML once, in the constructor, and makes links in it respond to
 * taps; later plain setText calls are not parsed.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

public class HtmlTypefacedTextView extends TypefacedTextView {

    public HtmlTypefacedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setText(Html.fromHtml(getText().toString()));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
