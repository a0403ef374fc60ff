// Stand-in for the MPAndroidChart 2.2.5 API, written from the app's calls.
package com.github.mikephil.charting.components;

/** Only kept as a setting: the app disables every legend, and this stand-in draws none. */
public class Legend extends ComponentBase {
}
