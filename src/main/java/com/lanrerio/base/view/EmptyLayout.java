/*
 * A FrameLayout that inflates empty_layout into itself and finds its text view once, in the
 * constructor. After that, the text is set from either a string resource or a plain string.
 */
package com.lanrerio.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnotia.base.R;

/**
 * The empty state of a list: a picture and a text (layout empty_layout).
 */
public class EmptyLayout extends FrameLayout {
    private final TextView tvEmpty;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors pass through here, so every construction path inflates the layout
     * and looks up tv_empty. tvEmpty is null if the inflated layout has no view with that id.
     */
    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.empty_layout, this, true);
        tvEmpty = findViewById(R.id.tv_empty);
    }

    public void setEmptyText(int resId) {
        tvEmpty.setText(resId);
    }

    public void setEmptyText(String text) {
        tvEmpty.setText(text);
    }
}
