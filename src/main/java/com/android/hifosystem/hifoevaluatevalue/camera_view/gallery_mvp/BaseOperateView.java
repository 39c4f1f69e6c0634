/*
 * Success and failure callbacks that pass a typed result or an error message.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp;

public interface BaseOperateView<T> {
    void getDataSuccess(T data);

    void getDataFail(String msg);
}
