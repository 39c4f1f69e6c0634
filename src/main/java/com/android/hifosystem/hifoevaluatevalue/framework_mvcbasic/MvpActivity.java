/*
 * Base activity that creates its presenter in onCreate and detaches it in onDestroy, which also
 * cancels pending requests.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * MVP页面基类: 创建presenter,页面销毁时解除绑定
 */
public abstract class MvpActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mvpPresenter;
    protected Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        mActivity = this;
        // Created before super.onCreate, so the presenter already exists when subclasses set up
        // their views.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
