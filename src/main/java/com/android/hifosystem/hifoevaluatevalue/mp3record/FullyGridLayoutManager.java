/*
 * Grid layout manager with auto-measure turned on, so a RecyclerView inside a scrolling parent
 * measures itself at the height of all its rows.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在ScrollView中的网格,按全部内容测量高度(自动测量)
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }
}
