/*
 * Tells an owner each time this frame layout is asked whether to intercept a touch event. The
 * layout's own decision is not changed: the listener runs first, and the superclass result is
 * returned.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class InterceptableFrameLayout extends FrameLayout {

    private OnInterceptTouchEventListener mTouchEventListener;

    public InterceptableFrameLayout(Context context) {
        this(context, null);
    }

    public InterceptableFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mTouchEventListener != null) {
            // The listener gets no event details and cannot change the result, which still comes
            // from the superclass.
            mTouchEventListener.onTouchEvent();
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setTouchEventListener(OnInterceptTouchEventListener listener) {
        this.mTouchEventListener = listener;
    }

    public OnInterceptTouchEventListener getTouchEventListener() {
        return mTouchEventListener;
    }

    /**
     * Takes no arguments and fires on every intercept check, so one gesture can fire it many
     * times.
     */
    public interface OnInterceptTouchEventListener {
        void onTouchEvent();
    }
}
