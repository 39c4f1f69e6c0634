/*
 * Process-wide singleton that finishes a given activity; a null activity is ignored.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_care;

import android.app.Activity;

/**
 * 页面管理
 */
public class ActivityStackManager {
    /**
     * Built when the class loads, so getInstance needs no locking.
     */
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    //关闭页面
    public void exitActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }
}
