// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.components;

/** Labels are drawn below the content rect, which is the only position the app asks for. */
public class XAxis extends AxisBase {
    private int mSpaceBetweenLabels = 4;

    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * The position is ignored here; the library stores it, and its default there is TOP.
     */
    public void setPosition(XAxisPosition position) {
    }

    /** Free space between two labels, in characters. */
    public void setSpaceBetweenLabels(int characters) {
        mSpaceBetweenLabels = characters;
    }

    public int getSpaceBetweenLabels() {
        return mSpaceBetweenLabels;
    }
}
