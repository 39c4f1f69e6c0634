/*
 * Marker view for the camera presenter; it declares no callbacks.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view.camera_mvp;

public interface CameraView {
}
