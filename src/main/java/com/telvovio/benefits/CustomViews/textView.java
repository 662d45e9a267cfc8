package com.telvovio.benefits.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view, used from layouts.
 */
public class textView extends TextView {

    public textView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
