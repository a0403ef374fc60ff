// Stand-in for io.techery ProperRatingBar: a row of 5 ticks, the first `rating` shown filled (★), the rest empty (☆).
package io.techery.properratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProperRatingBar extends LinearLayout {
    private static final int TICKS = 5;

    public ProperRatingBar(Context context, AttributeSet attrs) {
        // This ignores XML attributes and taps, unlike the library's configurable, clickable bar.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TICKS; i++) {
            addView(new TextView(context));
        }
        setRating(0);
    }

    public void setRating(int rating) {
        for (int i = 0; i < TICKS; i++) {
            ((TextView) getChildAt(i)).setText(i < rating ? "\u2605" : "\u2606");
        }
    }
}
