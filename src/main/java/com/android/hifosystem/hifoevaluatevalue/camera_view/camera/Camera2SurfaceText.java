/*
 * Camera2 preview and still capture on a TextureView. When the texture becomes available, it opens
 * the first listed camera and sizes preview and JPEG output to the largest area each supports.
 * Once the device opens, one session feeds both the preview surface and an ImageReader, and
 * takePicture sends a single capture to the reader. Surface destruction closes the session, device
 * and reader, and null checks in the callbacks stop late events from reviving a closed camera.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.android.hifosystem.hifoevaluatevalue.Utils.LogUtil;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 用camera2预览和拍照: TextureView可用时打开第一个相机,预览和拍照共用一个会话,照片从ImageReader取出;
 * 回调都在主线程
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2SurfaceText extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Receives the encoded JPEG bytes of one still capture, called through mHandler.
     */
    public interface PictureListener {
        void onPictureTaken(byte[] data);
    }

    private SurfaceTexture mSurfaceTexture;
    private Size mPreviewSize;
    /**
     * Holds at most one image (maxImages 1), so each image must be closed before the next capture
     * can be acquired.
     */
    private ImageReader mImageReader;
    /**
     * Set only in onOpened and cleared on close, disconnect or error; while it is non-null,
     * openCamera returns early.
     */
    private CameraDevice mCameraDevice;
    /**
     * Non-null only after the session is configured; takePicture uses it as its readiness check.
     */
    private CameraCaptureSession mSession;
    private PictureListener mPictureListener;
    //相机的回调都交给主线程
    private final Handler mHandler = new Handler();

    public Camera2SurfaceText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurfaceTexture = surface;
        openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        closeCamera();
        mSurfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public void openCamera() {
        // Does nothing until the texture exists, or once a device is set.
        if (mSurfaceTexture == null || mCameraDevice != null) {
            return;
        }
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            // Uses the first id in the list; an empty list throws ArrayIndexOutOfBoundsException,
            // which the catch below logs.
            String cameraId = manager.getCameraIdList()[0];
            StreamConfigurationMap map = manager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            mPreviewSize = largest(map.getOutputSizes(SurfaceTexture.class));
            Size pictureSize = largest(map.getOutputSizes(ImageFormat.JPEG));
            // The reader is created before the device opens, and onOpened takes a null reader to
            // mean the camera was closed in the meantime.
            mImageReader = ImageReader.newInstance(pictureSize.getWidth(), pictureSize.getHeight(), ImageFormat.JPEG, 1);
            mImageReader.setOnImageAvailableListener(imageAvailableListener, mHandler);
            // Asynchronous: the device arrives later in stateCallback.onOpened on mHandler.
            manager.openCamera(cameraId, stateCallback, mHandler);
        } catch (CameraAccessException | SecurityException | ArrayIndexOutOfBoundsException e) {
            //没有相机或者没有授权
            LogUtil.log("Camera2SurfaceText", "open camera failed: " + e);
        }
    }

    public void closeCamera() {
        // Closes the session, then the device, then the reader, and nulls each field so the
        // callbacks see the camera as closed.
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
    }

    /**
     * Picks the size with the largest pixel area. Among 1920x1080 (2,073,600) and 1280x960
     * (1,228,800), it returns 1920x1080. On a tie, the earlier entry wins because the comparison
     * is strict; an empty array throws.
     */
    private Size largest(Size[] sizes) {
        Size largest = sizes[0];
        for (Size size : sizes) {
            if (size.getWidth() * size.getHeight() > largest.getWidth() * largest.getHeight()) {
                largest = size;
            }
        }
        return largest;
    }

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            //打开之前已经关了
            if (mImageReader == null) {
                camera.close();
                return;
            }
            mCameraDevice = camera;
            startPreview();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Clearing the field lets a later openCamera call open the camera again.
            camera.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            mCameraDevice = null;
        }
    };

    private void startPreview() {
        // The buffer size is set to the chosen preview size before the texture is wrapped in a
        // Surface for the request.
        mSurfaceTexture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
        Surface surface = new Surface(mSurfaceTexture);
        try {
            final CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // A later capture can target only surfaces declared here, so the ImageReader surface
            // is included even though preview does not draw to it.
            mCameraDevice.createCaptureSession(Arrays.asList(surface, mImageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            //会话建好前相机已经关了
                            if (mCameraDevice == null) {
                                session.close();
                                return;
                            }
                            mSession = session;
                            try {
                                // The repeating request keeps preview frames flowing with
                                // continuous autofocus; captures from takePicture interleave with
                                // it.
                                session.setRepeatingRequest(builder.build(), null, mHandler);
                            } catch (CameraAccessException e) {
                                LogUtil.log("Camera2SurfaceText", "preview failed: " + e);
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            LogUtil.log("Camera2SurfaceText", "preview session failed");
                        }
                    }, mHandler);
        } catch (CameraAccessException e) {
            LogUtil.log("Camera2SurfaceText", "preview failed: " + e);
        }
    }

    /**
     * 拍一张JPEG,拿到数据后交给listener;预览会话还没建好时不拍
     */
    public void takePicture(PictureListener listener) {
        if (mSession == null) {
            return;
        }
        // Only one listener is kept, so if takePicture is called again before an image arrives,
        // both images go to the newer listener.
        mPictureListener = listener;
        try {
            CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(mImageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            //竖屏拍摄
            builder.set(CaptureRequest.JPEG_ORIENTATION, 90);
            // Returns right away; the JPEG arrives later in imageAvailableListener.
            mSession.capture(builder.build(), null, mHandler);
        } catch (CameraAccessException e) {
            LogUtil.log("Camera2SurfaceText", "capture failed: " + e);
        }
    }

    private final ImageReader.OnImageAvailableListener imageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image = reader.acquireNextImage();
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            // The bytes are copied out before close, since the buffer is no longer valid
            // afterwards; closing frees the single reader slot.
            image.close();
            mPictureListener.onPictureTaken(data);
        }
    };
}
