/*
 * Dialog that stacks three tappable text rows vertically, for taking a picture, picking from the
 * album and cancelling, and forwards each tap to one listener.
 */
package com.android.hifosystem.hifoevaluatevalue.AutoView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 选择图片来源: 拍照 / 相册 / 取消
 */
public class ImageSelectDialog extends Dialog {
    /**
     * Must be set through setClickListener before any row is tapped, since each click handler
     * calls it without a null check.
     */
    private ClickListenerInterface clickListener;

    public interface ClickListenerInterface {
        void dotakePicture();

        void doalbum();

        void docancel();
    }

    /**
     * The first two row labels come from the caller and the cancel label is fixed; rows are added
     * in the order take picture, album, cancel.
     */
    public ImageSelectDialog(Context context, int themeResId, String takePicture, String album) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(button(context, takePicture, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.dotakePicture();
            }
        }));
        layout.addView(button(context, album, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.doalbum();
            }
        }));
        layout.addView(button(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.docancel();
            }
        }));
        setContentView(layout);
    }

    /**
     * Builds one plain text row with padding of 40 px left and right and 30 px top and bottom;
     * setPadding takes pixels, not dp.
     */
    private TextView button(Context context, String text, View.OnClickListener listener) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(40, 30, 40, 30);
        textView.setOnClickListener(listener);
        return textView;
    }

    public void setClickListener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }
}
