package kz.com.selvedex.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Bounds included
 */
public class InputFilterMinMax implements InputFilter {

    /*-------------------------- Fields -------------------------------*/

    private float min;
    private float max;

    /*-------------------------- Constructors -------------------------*/

    public InputFilterMinMax(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        this.min = Float.parseFloat(min);
        this.max = Float.parseFloat(max);
    }

    /*-------------------------- Public methods -----------------------*/

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text that results from replacing dest[dstart, dend) with source[start, end).
            // For example, with dest "5" and source "0" inserted at position 0 it checks 05.
            String inputText = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            float inputValue = Float.parseFloat(inputText);

            // Check bounds
            if (isInRange(min, max, inputValue)) {
                return null;
            }
        } catch (NumberFormatException nfe) { }

        // Returning "" rejects the edit; returning null above keeps it. Text that does not parse,
        // such as "-" or ".", is rejected.
        return "";
    }

    /*-------------------------- Private methods ----------------------*/

    private boolean isInRange(float a, float b, float c) {
        // Bounds are inclusive, and min and max may be given in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

}
