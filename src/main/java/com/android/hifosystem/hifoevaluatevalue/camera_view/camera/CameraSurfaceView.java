package com.android.hifosystem.hifoevaluatevalue.camera_view.camera;

import android.content.Context;
import android.util.AttributeSet;

// TEMPORARY SKELETON: replace wholly.
public class CameraSurfaceView extends android.view.SurfaceView {
    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
