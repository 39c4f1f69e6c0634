/*
 * Connects the views of an AutoCamera2Activity layout to the activity's fields and sends clicks on
 * two of them to its methods. The constructor finds each view in source by id, casts it to the
 * field's type and stores it on the target. The take-picture image and the cancel text also get
 * click listeners that call startTakePicture and backActivity. Those two views are kept in private
 * fields so that unbind can detach their listeners later. unbind clears every field it set,
 * removes both listeners and forgets the target, and it may run only once.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hifosystem.hifoevaluatevalue.camera_view.ColumnHorizontalScrollView;
import com.android.hifosystem.hifoevaluatevalue.camera_view.camera.Camera2SurfaceText;

public class AutoCamera2Activity_ViewBinding<T extends AutoCamera2Activity> implements Unbinder {
  /**
   * The activity being bound, set in the constructor and nulled at the end of unbind; unbind uses
   * that null to refuse a second call.
   */
  protected T target;

  /**
   * This field and the next hold the take-picture and cancel views, so unbind can still reach them
   * to remove their listeners after it has cleared the target's fields.
   */
  private View view2131230978;

  private View view2131230786;

  @UiThread
  public AutoCamera2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if source has no view with that id or the view has
    // another type, so the layout must contain every view bound here before this constructor runs.
    target.autoSurfaceView = Utils.findRequiredViewAsType(source, R.id.auto_surfaceView2, "field 'autoSurfaceView'", Camera2SurfaceText.class);
    target.mRadioGroupContent = Utils.findRequiredViewAsType(source, R.id.mRadioGroup_content2, "field 'mRadioGroupContent'", LinearLayout.class);
    target.mColumnHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.mColumnHorizontalScrollView2, "field 'mColumnHorizontalScrollView'", ColumnHorizontalScrollView.class);
    target.shadeLeft = Utils.findRequiredViewAsType(source, R.id.shade_left2, "field 'shadeLeft'", ImageView.class);
    target.shadeRight = Utils.findRequiredViewAsType(source, R.id.shade_right2, "field 'shadeRight'", ImageView.class);
    target.rlColumn = Utils.findRequiredViewAsType(source, R.id.rl2_column, "field 'rlColumn'", RelativeLayout.class);
    target.skanImage = Utils.findRequiredViewAsType(source, R.id.skan_image2, "field 'skanImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.take_picture_image2, "field 'takePictureImage' and method 'startTakePicture'");
    target.takePictureImage = Utils.castView(view, R.id.take_picture_image2, "field 'takePictureImage'", ImageView.class);
    view2131230978 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener; DebouncingOnClickListener ignores a repeat click that arrives
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTakePicture(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_takepicture2, "field 'cancelTakepicture' and method 'backActivity'");
    target.cancelTakepicture = Utils.castView(view, R.id.cancel_takepicture2, "field 'cancelTakepicture'", TextView.class);
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    target.autoBottom = Utils.findRequiredViewAsType(source, R.id.auto2_bottom, "field 'autoBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null as its last step.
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

    // Removing the listeners drops their captured reference to the activity, so these views no
    // longer keep it alive.
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;

    this.target = null;
  }
}
