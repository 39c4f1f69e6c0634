/*
 * Connects the views of an AutoCameraActivity layout to the activity's fields and routes input on
 * three of them to its methods. The constructor finds each view in source by id, casts it and
 * stores it on the target. The surface view forwards raw touch events to onTouch, while the
 * take-picture image and the cancel text forward debounced clicks to startTakePicture and
 * backActivity. Those three views are also kept in private fields, so unbind can detach their
 * listeners after clearing the target's fields. unbind then forgets the target and may run only
 * once.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hifosystem.hifoevaluatevalue.camera_view.ColumnHorizontalScrollView;
import com.android.hifosystem.hifoevaluatevalue.camera_view.camera.CameraSurfaceView;

public class AutoCameraActivity_ViewBinding<T extends AutoCameraActivity> implements Unbinder {
  /**
   * The activity being bound; unbind nulls it last and checks it first, which makes unbind a
   * one-time call.
   */
  protected T target;

  /**
   * This field and the next two hold the surface, take-picture and cancel views, so unbind can
   * remove their listeners after the target's fields are already null.
   */
  private View view2131230778;

  private View view2131230977;

  private View view2131230785;

  @UiThread
  public AutoCameraActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw IllegalStateException when the id is missing from source
    // or the view is not a CameraSurfaceView, so the layout must already be set.
    view = Utils.findRequiredView(source, R.id.auto_surfaceView, "field 'autoSurfaceView' and method 'onTouch'");
    target.autoSurfaceView = Utils.castView(view, R.id.auto_surfaceView, "field 'autoSurfaceView'", CameraSurfaceView.class);
    view2131230778 = view;
    // Touch events are not debounced. The value target.onTouch returns tells Android whether the
    // event was consumed, and false lets the surface view handle the event itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.mRadioGroupContent = Utils.findRequiredViewAsType(source, R.id.mRadioGroup_content, "field 'mRadioGroupContent'", LinearLayout.class);
    target.mColumnHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mColumnHorizontalScrollView, "field 'mColumnHorizontalScrollView'", ColumnHorizontalScrollView.class);
    target.shadeLeft = Utils.findRequiredViewAsType(source, R.id.shade_left, "field 'shadeLeft'", ImageView.class);
    target.shadeRight = Utils.findRequiredViewAsType(source, R.id.shade_right, "field 'shadeRight'", ImageView.class);
    target.rlColumn = Utils.findRequiredViewAsType(source, R.id.rl_column, "field 'rlColumn'", RelativeLayout.class);
    target.skanImage = Utils.findRequiredViewAsType(source, R.id.skan_image, "field 'skanImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.take_picture_image, "field 'takePictureImage' and method 'startTakePicture'");
    target.takePictureImage = Utils.castView(view, R.id.take_picture_image, "field 'takePictureImage'", ImageView.class);
    view2131230977 = view;
    // The debouncing listener skips a click that arrives before the previous one has been handled,
    // so a fast double tap leads to one startTakePicture call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTakePicture(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_takepicture, "field 'cancelTakepicture' and method 'backActivity'");
    target.cancelTakepicture = Utils.castView(view, R.id.cancel_takepicture, "field 'cancelTakepicture'", TextView.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    target.autoBottom = Utils.findRequiredViewAsType(source, R.id.auto_bottom, "field 'autoBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one ended by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.autoSurfaceView = null;
    target.mRadioGroupContent = null;
    target.mColumnHorizontalScrollView = null;
    target.shadeLeft = null;
    target.shadeRight = null;
    target.rlColumn = null;
    target.skanImage = null;
    target.takePictureImage = null;
    target.cancelTakepicture = null;
    target.autoBottom = null;

    // The surface view's listener was set with setOnTouchListener, so it is cleared the same way.
    // Clearing all three listeners releases the activity they captured.
    view2131230778.setOnTouchListener(null);
    view2131230778 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;

    this.target = null;
  }
}
