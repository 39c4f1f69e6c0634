package com.android.hifosystem.hifoevaluatevalue.camera_view;

import android.content.Context;
import android.util.AttributeSet;

// TEMPORARY SKELETON: replace wholly.
public class ColumnHorizontalScrollView extends android.widget.HorizontalScrollView {
    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
