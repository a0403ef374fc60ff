/*
 * EditText that shows a clear icon on the left or right while it has focus and holds text, and
 * empties the field when that icon is tapped. It registers itself as its own touch and focus
 * listener through super, stores the listeners that callers set, and forwards events to them. A
 * text watcher updates the icon while the field is focused. The icon is the compound drawable in
 * the configured slot, or ic_cancel when that slot is empty, and showing or hiding it swaps only
 * that slot.
 */
package kz.com.selvedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kz.com.selvedex.R;

public class ClearableEditText extends TypefacedEditText implements View.OnTouchListener, View.OnFocusChangeListener {

    private IconState iconState = IconState.NONE;
    private Drawable iconDrawable;
    private View.OnTouchListener onTouchListener;
    private View.OnFocusChangeListener onFocusChangeListener;

    /**
     * state indexes getCompoundDrawables(): 0 is left and 2 is right; NONE's 1 is the top slot and
     * is never treated as displayed.
     */
    public enum IconState {
        LEFT(0),
        NONE(1),
        RIGHT(2);

        int state;

        IconState(int state) {
            this.state = state;
        }
    }

    public void setIconLocation(IconState iconState) {
        this.iconState = iconState;
        initIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText);

        // A missing attribute reads as 0, so the default is LEFT; values outside 0..2 keep the
        // NONE field default.
        int state = a.getInt(0, 0);
        if (state >= 0 && state <= 2) {
            iconState = IconState.values()[state];
        }

        a.recycle();

        init();
    }

    /**
     * Stored rather than installed, so the view stays its own listener; onTouch forwards to it
     * when the icon area is not hit.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        onTouchListener = l;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener f) {
        onFocusChangeListener = f;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (getDisplayedDrawable() != null) {

            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();

            // The hit area spans the icon plus the padding on its side: a right icon with width
            // 300, paddingRight 16 and a 24-wide icon covers x from 260 to 300, and a left icon
            // covers 0 to paddingLeft+24.
            int left = iconState == IconState.LEFT ? 0 : (getWidth() - getPaddingRight() - iconDrawable.getIntrinsicWidth());
            int right = iconState == IconState.LEFT ? (getPaddingLeft() + iconDrawable.getIntrinsicWidth()) : getWidth();

            boolean tappedX = x >= left && x <= right && y >= 0 && y <= (getBottom() - getTop());

            if (tappedX) {
                // Every event inside the area is consumed, but only ACTION_UP clears the text, and
                // the caller's listener receives none of them.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                }
                return true;
            }
        }
        if (onTouchListener != null) {
            return onTouchListener.onTouch(view, motionEvent);
        } else
            return false;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(!isEmpty(getText()));
        } else {
            setClearIconVisible(false);
        }
        if (onFocusChangeListener != null)
            onFocusChangeListener.onFocusChange(view, hasFocus);
    }

    private boolean isEmpty(Editable text) {
        return text == null || text.length() == 0;
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        initIcon();
    }

    private void init() {
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isFocused()) {
                    setClearIconVisible(!isEmpty(editable));
                }
            }
        });

        initIcon();
        setClearIconVisible(false);
    }

    private void initIcon() {
        iconDrawable = null;
        // Field initialisers run after the TextView constructor, which can call
        // setCompoundDrawables while iconState is still null, hence the null checks.
        if (iconState != null)
            iconDrawable = getCompoundDrawables()[iconState.state];
        if (iconDrawable == null)
            iconDrawable = getResources().getDrawable(
                    R.drawable.ic_cancel);
        iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
        // Raises the minimum height so the icon fits with the vertical padding; a 24-high icon
        // with 8 top and 8 bottom needs 40.
        int minHeight = iconDrawable.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom();
        if (getSuggestedMinimumHeight() < minHeight) {
            setMinimumHeight(minHeight);
        }
    }

    private Drawable getDisplayedDrawable() {
        return (iconState != null && iconState.state != IconState.NONE.state) ? getCompoundDrawables()[iconState.state] : null;
    }

    /**
     * Acts only when the requested state differs from what is shown, and writes through super so
     * initIcon does not re-read the slot and lose the stored icon. With NONE neither side slot
     * receives the icon, so nothing appears.
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable[] compounds = getCompoundDrawables();
        boolean wasVisible = (getDisplayedDrawable() != null);
        if (visible != wasVisible) {
            Drawable icon = visible ? iconDrawable : null;
            super.setCompoundDrawables(iconState == IconState.LEFT ? icon : compounds[0], compounds[1],
                    iconState == IconState.RIGHT ? icon : compounds[2], compounds[3]);
        }
    }
}
