/*
 * Stand-in for the BottomBarItem of the chaychan bottom-bar library (not served here): one tab of
 * a BottomBarLayout, a text view whose layout gives its text and drawableTop. The layout marks the
 * current tab with setSelected.
 */
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BottomBarItem extends AppCompatTextView {

    public BottomBarItem(Context context) {
        super(context);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
