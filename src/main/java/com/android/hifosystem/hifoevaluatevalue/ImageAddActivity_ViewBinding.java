/*
 * Connects an ImageAddActivity layout's title bar and RecyclerView to the activity's fields.
 * Debounced clicks on the left title image call backActivity, and clicks on the right title text
 * call setDelete. Both clickable views are kept privately so unbind can remove their listeners
 * after clearing the target's fields. unbind then forgets the target and may run only once.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImageAddActivity_ViewBinding<T extends ImageAddActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the next hold the back image and delete text for listener removal in unbind.
   */
  private View view2131230990;

  private View view2131230991;

  @UiThread
  public ImageAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from source or the view is not an
    // ImageView, so every bound view must be in the layout.
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'backActivity'");
    target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_title_text, "field 'titleTitleText'", TextView.class);
    target.imageOperateGridview = Utils.findRequiredViewAsType(source, R.id.image_operate_gridview, "field 'imageOperateGridview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'setDelete'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    view2131230991 = view;
    // The debouncing listener ignores a click on the right title text that arrives before the
    // previous one is handled, so one quick double tap calls setDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDelete(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, because the first nulls target last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleTitleText = null;
    target.imageOperateGridview = null;
    target.titleRightText = null;

    // Removing the listeners releases the activity they captured.
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;

    this.target = null;
  }
}
