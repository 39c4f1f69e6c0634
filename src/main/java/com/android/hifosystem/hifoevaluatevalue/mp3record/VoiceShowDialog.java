/*
 * Shows a dialog whose window is sized in onCreate to 45% of the screen width, with a transparent
 * window background. The Activity passed to each constructor is used only to measure that width,
 * separately from the Context given to Dialog.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import com.android.hifosystem.hifoevaluatevalue.Utils.AppUtils;

public class VoiceShowDialog extends Dialog {

    private Activity mActivity;

    public VoiceShowDialog(Context context, Activity mActivity) {
        super(context);
        this.mActivity = mActivity;
    }

    public VoiceShowDialog(Context context, int themeResId, Activity mActivity) {
        super(context, themeResId);
        this.mActivity = mActivity;
    }

    public VoiceShowDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, Activity mActivity) {
        super(context, cancelable, cancelListener);
        this.mActivity = mActivity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 设置宽度
        int width = (int) (AppUtils.getScreenWidthPiex(mActivity) * 0.45);
        params.width = width;
        getWindow().setAttributes(params);
        //设置自己背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
