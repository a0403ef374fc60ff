// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.animation;

public class Easing {
    /**
     * The library defines many more options.
     */
    public enum EasingOption {
        EaseOutQuad, EaseInOutQuad
    }
}
