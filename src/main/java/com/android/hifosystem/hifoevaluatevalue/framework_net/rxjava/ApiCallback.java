/*
 * Callback contract for one request: a success model, a failure code and message, and a completion
 * notice.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_net.rxjava;

/**
 * Http进阶回调
 */
public interface ApiCallback<T> {

    void onSuccess(T model);

    void onFailure(int code, String msg);

    void onCompleted();
}
