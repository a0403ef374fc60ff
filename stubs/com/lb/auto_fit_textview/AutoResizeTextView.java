// Stand-in for com.lb AutoResizeTextView: a plain AppCompatTextView (text is not shrunk to fit).
package com.lb.auto_fit_textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoResizeTextView extends AppCompatTextView {

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
