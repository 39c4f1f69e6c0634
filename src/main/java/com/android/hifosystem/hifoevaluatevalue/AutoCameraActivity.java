package com.android.hifosystem.hifoevaluatevalue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.hifosystem.hifoevaluatevalue.camera_view.ColumnHorizontalScrollView;
import com.android.hifosystem.hifoevaluatevalue.camera_view.camera.CameraSurfaceView;
import android.support.v7.app.AppCompatActivity;

// TEMPORARY SKELETON generated from the binding: replace wholly.
public class AutoCameraActivity extends AppCompatActivity {
    CameraSurfaceView autoSurfaceView;
    LinearLayout mRadioGroupContent;
    ColumnHorizontalScrollView mColumnHorizontalScrollView;
    ImageView shadeLeft;
    ImageView shadeRight;
    RelativeLayout rlColumn;
    ImageView skanImage;
    ImageView takePictureImage;
    TextView cancelTakepicture;
    LinearLayout autoBottom;
    boolean onTouch(View v, MotionEvent e) { return true; }
    void startTakePicture(View v) { }
    void backActivity(View v) { }
}
