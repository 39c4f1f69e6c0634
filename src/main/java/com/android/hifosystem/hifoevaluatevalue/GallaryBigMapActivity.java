package com.android.hifosystem.hifoevaluatevalue;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.hifosystem.hifoevaluatevalue.camera_view.ViewPagerFixed;
import android.support.v7.app.AppCompatActivity;

// TEMPORARY SKELETON generated from the binding: replace wholly.
public class GallaryBigMapActivity extends AppCompatActivity {
    ViewPagerFixed addPictureViewpager;
    ImageView galleryLeftImage;
    TextView galleryTitleText;
    TextView galleryRightText;
    RelativeLayout galleryTitle;
    void viewPageClick(View v) { }
    void onClickBack(View v) { }
}
