/*
 * Presenter lifecycle: bind a view, and later release it.
 */
package com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic;

/**
 * 保持实例化的对象
 */

public interface Presenter<T> {

    void attachView(T mvpView);

    void detachView();


}
