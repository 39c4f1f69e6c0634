package com.android.hifosystem.hifoevaluatevalue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.app.AppCompatActivity;

// TEMPORARY SKELETON generated from the binding: replace wholly.
public class AddImageActivity extends AppCompatActivity {
    ImageView titleLeftImage;
    TextView titleTitleText;
    RecyclerView surveyAddimageRecyclerView;
    TextView titleRightText;
    void onClickBack(View v) { }
    void setDelete(View v) { }
}
