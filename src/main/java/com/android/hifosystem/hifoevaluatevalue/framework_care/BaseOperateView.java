/*
 * Generic view contract: one callback with typed data on success, another with a message on
 * failure.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_care;

public interface BaseOperateView<T> {
    void getDataSuccess(T data);

    void getDataFail(String msg);
}
