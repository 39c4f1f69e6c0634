/*
 * Legacy Camera preview and capture on a SurfaceView. The surface callbacks drive the lifecycle:
 * creation opens the default camera and attaches the holder, and each size change restarts preview
 * with JPEG output rotated 90 degrees. Destruction releases the camera. takePicture allows one
 * capture at a time through the taking flag.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.android.hifosystem.hifoevaluatevalue.Utils.LogUtil;

import java.io.IOException;

/**
 * 用android.hardware.Camera预览和拍照: 界面有了surface就打开后置相机,surface销毁时释放
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;
    //拍照没回来之前不能再拍
    private boolean taking;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            mCamera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            //没有相机或者没有授权
            LogUtil.log("CameraSurfaceView", "open camera failed: " + e);
            // Releasing here leaves mCamera null, so surfaceChanged, focus and takePicture do
            // nothing when no camera opened.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera == null) {
            return;
        }
        // Parameters are changed while preview is stopped, then preview restarts.
        mCamera.stopPreview();
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setPictureFormat(ImageFormat.JPEG);
        //竖屏拍摄
        parameters.setRotation(90);
        mCamera.setParameters(parameters);
        mCamera.setDisplayOrientation(90);
        mCamera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        // Cleared here too; otherwise a capture cut off by release would block takePicture on the
        // next surface.
        taking = false;
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void focus() {
        if (mCamera != null) {
            mCamera.autoFocus(null);
        }
    }

    /**
     * 拍一张JPEG,拍完重新开始预览
     */
    public void takePicture(final Camera.PictureCallback callback) {
        if (mCamera == null || taking) {
            return;
        }
        taking = true;
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Preview stops after a capture, so it restarts before the data is handed on. The
                // flag is cleared first so the callback may take another picture.
                taking = false;
                camera.startPreview();
                callback.onPictureTaken(data, camera);
            }
        });
    }
}
