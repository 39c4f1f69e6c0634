/*
 * Declares the operations a camera and video-recording component offers: opening, previewing,
 * recording and stopping, choosing a video size, and reacting to a change in width and height.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view.camera;

import android.util.Size;

public interface CameraVedioCategory {
    void openCamera(int width, int height);
    void stopCamera();

    void closeCamera();
    void startVedio();
    void startPreview();
    void upDatePreview();
    boolean getStateVido();
    Size chooseVideoSize(Size[] choices);



    void  configChange(int width,int height);



}
