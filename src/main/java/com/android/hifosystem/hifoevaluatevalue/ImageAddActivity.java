package com.android.hifosystem.hifoevaluatevalue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.app.AppCompatActivity;

// TEMPORARY SKELETON generated from the binding: replace wholly.
public class ImageAddActivity extends AppCompatActivity {
    ImageView titleLeftImage;
    TextView titleTitleText;
    RecyclerView imageOperateGridview;
    TextView titleRightText;
    void backActivity(View v) { }
    void setDelete(View v) { }
}
