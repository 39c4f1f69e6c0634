/*
 * Connects AddImageActivity's views to its fields and routes two clicks to its methods through
 * ButterKnife helpers. The constructor looks up each required view in source, assigns it to target
 * and attaches listeners. unbind later reverses this by nulling the fields and detaching the
 * listeners, and it may run only once.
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

public class AddImageActivity_ViewBinding<T extends AddImageActivity> implements Unbinder {
  protected T target;

  private View view2131230990;

  private View view2131230991;

  @UiThread
  public AddImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description text is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onClickBack'");
    target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    // Kept so that unbind can detach the listener after target's fields are cleared.
    view2131230990 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap does not run onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_title_text, "field 'titleTitleText'", TextView.class);
    target.surveyAddimageRecyclerView = Utils.findRequiredViewAsType(source, R.id.survey_addimage_recyclerView, "field 'surveyAddimageRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'setDelete'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    view2131230991 = view;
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
    // A second call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleTitleText = null;
    target.surveyAddimageRecyclerView = null;
    target.titleRightText = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;

    this.target = null;
  }
}
