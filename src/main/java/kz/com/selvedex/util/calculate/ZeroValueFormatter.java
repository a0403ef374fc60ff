/*
 * Formats chart values with digit grouping and one decimal place, and returns an empty label for
 * zero and negative values.
 */
package kz.com.selvedex.util.calculate;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class ZeroValueFormatter implements ValueFormatter {

    private DecimalFormat mFormat;

    public ZeroValueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // For example, 1234.56 becomes 1,234.6 in an English locale, and 0 becomes an empty
        // string.
        return value > 0f ? mFormat.format(value) : "";
    }
}
