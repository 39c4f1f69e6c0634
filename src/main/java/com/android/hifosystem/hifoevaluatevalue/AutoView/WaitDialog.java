/*
 * Dialog showing one line of text that the back button cannot dismiss, so code has to close it,
 * for example with dismiss.
 */
package com.android.hifosystem.hifoevaluatevalue.AutoView;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * 等待提示框
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context, int themeResId, String msg) {
        super(context, themeResId);
        TextView textView = new TextView(context);
        textView.setText(msg);
        setContentView(textView);
        setCancelable(false);
    }
}
