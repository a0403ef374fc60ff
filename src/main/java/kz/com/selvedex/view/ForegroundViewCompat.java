/*
 * Lets callers read and set a foreground drawable on implementing views.
 */
package kz.com.selvedex.view;

import android.graphics.drawable.Drawable;

public interface ForegroundViewCompat {

    Drawable getForegroundCompat();

    void setForegroundCompat(Drawable drawable);
}
