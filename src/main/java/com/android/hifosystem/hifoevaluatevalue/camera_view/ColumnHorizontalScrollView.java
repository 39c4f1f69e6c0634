package com.android.hifosystem.hifoevaluatevalue.camera_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 分类栏: 左边或右边还有没显示出来的分类时才显示那一边的阴影
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {
    private View leftShade;
    private View rightShade;

    public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShades(View leftShade, View rightShade) {
        this.leftShade = leftShade;
        this.rightShade = rightShade;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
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
