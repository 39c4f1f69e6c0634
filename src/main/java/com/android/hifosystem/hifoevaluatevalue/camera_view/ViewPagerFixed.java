/*
 * ViewPager that survives multi-touch errors and reports single taps as clicks. Each touch event
 * goes first to a gesture detector, which calls performClick on a confirmed single tap, and is
 * then dispatched normally. The touch and intercept handlers catch IllegalArgumentException and
 * report the event as unhandled.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 放缩放图片的ViewPager: 多点触控时ViewPager会抛出IllegalArgumentException(pointerIndex out of range),
 * 这里捕获掉; 页面上的单击(不是双击)交给自己的OnClickListener,因为缩放图片会消费掉全部触摸
 */
public class ViewPagerFixed extends ViewPager {
    private GestureDetector tapDetector;

    public ViewPagerFixed(Context context) {
        super(context);
        init(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Fed before dispatch so taps are seen even when a child consumes the whole touch stream;
        // its result is ignored.
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // Returning false after a caught error drops that one event instead of crashing.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
