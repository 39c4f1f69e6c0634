/*
 * Camera screen built on the camera2 preview, where a horizontal strip of category tabs picks the
 * category for the next photo. Category ids and names arrive as two parallel string lists in the
 * intent. The names fill the strip, and the strip's selected index picks the matching entry of
 * both lists when a picture arrives. The preview's camera opens in onResume and closes in onPause.
 * A shot goes from startTakePicture through the preview back to onPictureTaken, which hands the
 * bytes to the presenter and shows a small thumbnail.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.hifosystem.hifoevaluatevalue.AutoView.HiFoToast;
import com.android.hifosystem.hifoevaluatevalue.camera_view.ColumnHorizontalScrollView;
import com.android.hifosystem.hifoevaluatevalue.camera_view.camera.Camera2SurfaceText;
import com.android.hifosystem.hifoevaluatevalue.camera_view.camera_mvp.CameraPresenter;
import com.android.hifosystem.hifoevaluatevalue.camera_view.camera_mvp.CameraView;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.MvpActivity;

import java.util.ArrayList;

/**
 * 拍照页(camera2,5.0以上): 分类从intent传入(categoryIds和categoryNames两个String列表,一一对应),
 * 照片记在选中的分类下
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AutoCamera2Activity extends MvpActivity<CameraPresenter> implements CameraView, Camera2SurfaceText.PictureListener {
    Camera2SurfaceText autoSurfaceView;
    LinearLayout mRadioGroupContent;
    ColumnHorizontalScrollView mColumnHorizontalScrollView;
    ImageView shadeLeft;
    ImageView shadeRight;
    RelativeLayout rlColumn;
    ImageView skanImage;
    ImageView takePictureImage;
    TextView cancelTakepicture;
    LinearLayout autoBottom;

    /**
     * Parallel to categoryNames: index i of one belongs with index i of the other, so both lists
     * need the same length.
     */
    private ArrayList<String> categoryIds;
    private ArrayList<String> categoryNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_camera2_activity);
        ButterKnife.bind(this);
        categoryIds = getIntent().getStringArrayListExtra("categoryIds");
        categoryNames = getIntent().getStringArrayListExtra("categoryNames");
        // The strip gets its shade images first, then one column per category name; categoryIds is
        // read only later, once per picture.
        mColumnHorizontalScrollView.setShades(shadeLeft, shadeRight);
        mColumnHorizontalScrollView.setColumns(mRadioGroupContent, categoryNames);
    }

    @Override
    protected CameraPresenter createPresenter() {
        return new CameraPresenter(this);
    }

    //回到页面时重新打开相机,离开时关掉让给别的应用
    @Override
    protected void onResume() {
        super.onResume();
        autoSurfaceView.openCamera();
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause, the reverse of onResume, which opens it
        // after super.onResume.
        autoSurfaceView.closeCamera();
        super.onPause();
    }

    void startTakePicture(View v) {
        autoSurfaceView.takePicture(this);
    }

    @Override
    public void onPictureTaken(byte[] data) {
        // Both lists are read at the same selected index, so index 1 saves the picture with the
        // second id and the second name; a null path means the presenter could not save it.
        String path = mvpPresenter.savePicture(mContext, data,
                categoryIds.get(mColumnHorizontalScrollView.getSelectedIndex()),
                categoryNames.get(mColumnHorizontalScrollView.getSelectedIndex()));
        if (path == null) {
            new HiFoToast(mContext, "照片保存失败");
            return;
        }
        //缩略图够用,不必解出整张照片
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 8 keeps every eighth pixel in each direction, so a 4000x3000 photo
        // decodes to a 500x375 bitmap with 1/64 of the pixels.
        options.inSampleSize = 8;
        skanImage.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length, options));
    }

    void backActivity(View v) {
        finish();
    }
}
