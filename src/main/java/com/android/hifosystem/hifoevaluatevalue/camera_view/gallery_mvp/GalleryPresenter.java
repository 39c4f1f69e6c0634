/*
 * Presenter for the gallery. The constructor attaches the given view right away, relying on the
 * base class's implicit no-argument constructor.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp;

import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.BasePresenter;

public class GalleryPresenter extends BasePresenter<GalleryOperateView> {
    public GalleryPresenter(GalleryOperateView operateView) {

        attachView(operateView);
    }

}
