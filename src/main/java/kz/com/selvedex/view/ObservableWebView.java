/*
 * Reports a web view's scrolling to one callback in steps. A change is passed on only when the
 * vertical offset has moved more than the touch slop since the last report. It is then reported as
 * the difference between that last reported position and the new one.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

    private OnScrollChangedCallback mOnScrollChangedCallback;

    int oldVerticalPosition = 0;
    int oldHorizontalPosition = 0;

    /**
     * 1 until a callback is set, then the system's scaled touch slop.
     */
    int scaledTouchSlop = 1;
    public ObservableWebView(final Context context)
    {
        super(context);
    }

    public ObservableWebView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ObservableWebView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        if(mOnScrollChangedCallback!=null && (Math.abs(oldVerticalPosition-t)>scaledTouchSlop))
        {
            // Example, slop 8 with the last report at 100: offset 105 reports nothing, and 110
            // reports dy = -10. A growing offset gives a negative delta, and horizontal moves are
            // only reported together with a vertical one.
            mOnScrollChangedCallback.onScroll(oldHorizontalPosition-l, oldVerticalPosition-t);
            oldVerticalPosition=t;
            oldHorizontalPosition=l;
        }
    }
    public OnScrollChangedCallback getOnScrollChangedCallback()
    {
        return mOnScrollChangedCallback;
    }
    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback)
    {
        this.mOnScrollChangedCallback = onScrollChangedCallback;
        scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
    /**
     * Implement in the activity/fragment/view that you want to listen to the webview
     */
    public static interface OnScrollChangedCallback
    {
        public void onScroll(int dx, int dy);
    }
}
