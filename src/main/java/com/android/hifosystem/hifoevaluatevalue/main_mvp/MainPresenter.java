/*
 * Presenter for MainImpl views that only attaches the given view on construction and issues no
 * requests of its own.
 */
package com.android.hifosystem.hifoevaluatevalue.main_mvp;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BasePresenter;

public class MainPresenter extends BasePresenter<MainImpl> {

    public MainPresenter(MainImpl view) {
        attachView(view);
    }

}
