/*
 * Horizontal category bar. setColumns inflates one label per name into a LinearLayout and tracks a
 * single selected index; clicking a label moves the selection. After every layout pass and scroll,
 * it shows the left or right shade view only while the content can still scroll that way.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hifosystem.hifoevaluatevalue.R;

import java.util.List;

/**
 * 分类栏: 左边或右边还有没显示出来的分类时才显示那一边的阴影
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {
    private View leftShade;
    private View rightShade;
    private int selectedIndex;

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The shades are optional, and showShades does nothing until they are set. Set both together,
     * because showShades checks only leftShade for null before using both.
     */
    public void setShades(View leftShade, View rightShade) {
        this.leftShade = leftShade;
        this.rightShade = rightShade;
    }

    /**
     * 每个分类一个标签放进content,默认选中第一个
     */
    public void setColumns(final LinearLayout content, List<String> names) {
        for (int i = 0; i < names.size(); i++) {
            TextView column = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.camera_column_item, content, false);
            column.setText(names.get(i));
            // Copied into a final local so each click listener keeps its own position.
            final int index = i;
            column.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectColumn(content, index);
                }
            });
            content.addView(column);
        }
        // Selects the first label; with an empty list there are no children, and only
        // selectedIndex becomes 0.
        selectColumn(content, 0);
    }

    private void selectColumn(LinearLayout content, int index) {
        selectedIndex = index;
        for (int i = 0; i < content.getChildCount(); i++) {
            // Only the child at index is marked selected; every other child is cleared.
            content.getChildAt(i).setSelected(i == index);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Shades are checked again after layout, because the content width can change without any
        // scrolling.
        showShades();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        showShades();
    }

    private void showShades() {
        if (leftShade == null) {
            return;
        }
        leftShade.setVisibility(canScrollHorizontally(-1) ? View.VISIBLE : View.GONE);
        rightShade.setVisibility(canScrollHorizontally(1) ? View.VISIBLE : View.GONE);
    }
}
