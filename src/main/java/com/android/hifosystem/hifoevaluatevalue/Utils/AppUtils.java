/*
 * Static helpers for views and files: an extension check for image paths, null-tolerant show and
 * hide of a view, and the screen width in pixels read from an activity's default display.
 */
package com.android.hifosystem.hifoevaluatevalue.Utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

public class AppUtils {

    //按扩展名判断是否图片
    public static boolean isImg(String path) {
        // A null path becomes empty text, so it returns false instead of throwing; lowercasing
        // lets "A.JPG" match too.
        String lower = path == null ? "" : path.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".bmp");
    }

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void notShowView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static int getScreenWidthPiex(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
