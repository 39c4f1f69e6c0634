/*
 * Gallery view that receives GalleryModel results through the generic success and failure
 * callbacks.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp;

public interface GalleryOperateView extends BaseOperateView<GalleryModel> {
}
