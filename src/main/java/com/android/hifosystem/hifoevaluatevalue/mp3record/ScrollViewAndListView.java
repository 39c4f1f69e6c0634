/*
 * ListView that measures itself at the height of all its rows, for use inside a ScrollView. It
 * does this by replacing the parent's height spec with a very large AT_MOST bound.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在ScrollView中的ListView,显示全部条目的高度
 */
public class ScrollViewAndListView extends ListView {

    public ScrollViewAndListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size clear of the two mode bits that MeasureSpec packs
        // into the top of the int.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
