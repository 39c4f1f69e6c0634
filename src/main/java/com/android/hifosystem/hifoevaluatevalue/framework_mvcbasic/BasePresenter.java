/*
 * Base presenter holding a view reference and an ApiStores service. addSubscription runs each
 * request on the io scheduler, delivers results on the main thread and keeps the subscription, so
 * detachView can cancel them all.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic;

import com.android.hifosystem.hifoevaluatevalue.framework_net.retrofit.ApiStores;
import com.android.hifosystem.hifoevaluatevalue.framework_net.retrofit.AppClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 持有页面和网络接口,请求在io线程执行,结果回到主线程
 */
public class BasePresenter<V> implements Presenter<V> {
    public V mvpView;
    /**
     * Each presenter builds its own Retrofit through AppClient when it is constructed.
     */
    protected ApiStores apiStores = AppClient.retrofit().create(ApiStores.class);
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        this.mvpView = null;
        // Once unsubscribed, the composite stays unsubscribed, and any later add is cancelled at
        // once.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
