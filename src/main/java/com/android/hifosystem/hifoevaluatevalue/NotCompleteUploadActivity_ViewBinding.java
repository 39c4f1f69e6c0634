/*
 * Connects a NotCompleteUploadActivity layout's title bar, ListView and empty-state text to the
 * activity's fields. Debounced clicks on the left title image call backActivity. unbind clears the
 * four fields, detaches that one listener and forgets the target, and it may run only once.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotCompleteUploadActivity_ViewBinding<T extends NotCompleteUploadActivity> implements Unbinder {
  protected T target;

  private View view2131230990;

  @UiThread
  public NotCompleteUploadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if title_left_image is missing or not an ImageView.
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
    target.notuploadCompleteListview = Utils.findRequiredViewAsType(source, R.id.notupload_complete_listview, "field 'notuploadCompleteListview'", ListView.class);
    // notupload_complete_notdata must be a TextView, or the cast throws.
    target.notuploadCompleteNotdata = Utils.findRequiredViewAsType(source, R.id.notupload_complete_notdata, "field 'notuploadCompleteNotdata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleTitleText = null;
    target.notuploadCompleteListview = null;
    target.notuploadCompleteNotdata = null;

    // Removing the listener releases its captured reference to the activity.
    view2131230990.setOnClickListener(null);
    view2131230990 = null;

    this.target = null;
  }
}
