package com.android.hifosystem.hifoevaluatevalue.camera_view;

import android.content.Context;
import android.util.AttributeSet;

// TEMPORARY SKELETON: replace wholly.
public class ViewPagerFixed extends android.support.v4.view.ViewPager {
    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
