/*
 * Bitmap cache contract keyed by URL, with store and lookup.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_fileoperate;

import android.graphics.Bitmap;

public interface ImageLoadeInterface {
    void put(String url, Bitmap bmp);
    public Bitmap get(String url);
}
