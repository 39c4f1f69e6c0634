/*
 * Placeholder model type for gallery results; it has no fields yet.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp;

public class GalleryModel {
}
