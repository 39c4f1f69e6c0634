/*
 * Callback that returns a loaded bitmap together with its target ImageView.
 */
package com.android.hifosystem.hifoevaluatevalue.Utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImgCallBack {
    public void resultImgCall(ImageView iv, Bitmap bg);
}
