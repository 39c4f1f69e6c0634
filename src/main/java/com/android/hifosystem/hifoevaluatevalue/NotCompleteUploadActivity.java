package com.android.hifosystem.hifoevaluatevalue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.app.AppCompatActivity;

// TEMPORARY SKELETON generated from the binding: replace wholly.
public class NotCompleteUploadActivity extends AppCompatActivity {
    ImageView titleLeftImage;
    TextView titleTitleText;
    ListView notuploadCompleteListview;
    TextView notuploadCompleteNotdata;
    void backActivity(View v) { }
}
