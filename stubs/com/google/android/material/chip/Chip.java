// Stand-in for Material Components' Chip: a platform CheckBox whose checked changes pass through
// app.ui.ViewToggleListener (a kind above 7) to the listener the app sets, n.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import app.ui.ViewToggleListener;

public class Chip extends CheckBox {
    public OnCheckedChangeListener n;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new ViewToggleListener(this, 8));
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        n = listener;
    }
}
