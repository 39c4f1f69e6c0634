/*
 * Constructing one shows a short toast at once; the object holds no state afterwards.
 */
package com.android.hifosystem.hifoevaluatevalue.AutoView;

import android.content.Context;
import android.widget.Toast;

/**
 * 创建即显示的提示
 */
public class HiFoToast {
    public HiFoToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
