package com.android.hifosystem.hifoevaluatevalue.camera_view.camera;

import android.content.Context;
import android.util.AttributeSet;

// TEMPORARY SKELETON: replace wholly.
public class Camera2SurfaceText extends android.view.TextureView {
    public Camera2SurfaceText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
