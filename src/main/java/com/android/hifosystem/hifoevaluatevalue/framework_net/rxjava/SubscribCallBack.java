/*
 * Adapts an RxJava Subscriber to ApiCallback: values go to onSuccess, errors go to onFailure, and
 * onCompleted follows in both end paths.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_net.rxjava;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 把请求结果转交给ApiCallback
 */
public class SubscribCallBack<T> extends Subscriber<T> {
    private ApiCallback<T> apiCallback;

    public SubscribCallBack(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onNext(T t) {
        apiCallback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // HTTP errors pass on the status code and message; any other error, such as no network,
        // reports code 0.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            apiCallback.onFailure(httpException.code(), httpException.getMessage());
        } else {
            apiCallback.onFailure(0, "网络连接失败");
        }
        // Called here because RxJava sends no onCompleted after onError.
        apiCallback.onCompleted();
    }

    @Override
    public void onCompleted() {
        apiCallback.onCompleted();
    }
}
