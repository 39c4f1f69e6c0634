package com.android.hifosystem.hifoevaluatevalue.camera_view.camera_mvp;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BasePresenter;

public class CameraPresenter extends BasePresenter<CameraView> {
    public CameraPresenter(CameraView view) {
        super();
        attachView(view);
    }
}
