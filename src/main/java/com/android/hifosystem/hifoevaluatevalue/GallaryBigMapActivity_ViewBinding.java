/*
 * Connects the views of a GallaryBigMapActivity layout to the activity's fields and sends clicks
 * on two of them to its methods. The constructor finds each view in source by id and casts it. The
 * pager forwards debounced clicks to viewPageClick, and the left title image forwards them to
 * onClickBack. Both clickable views are kept privately so unbind can remove their listeners before
 * it forgets the target. unbind may run only once.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hifosystem.hifoevaluatevalue.camera_view.ViewPagerFixed;

public class GallaryBigMapActivity_ViewBinding<T extends GallaryBigMapActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the next hold the pager and back image, so unbind can detach their click
   * listeners.
   */
  private View view2131230755;

  private View view2131230821;

  @UiThread
  public GallaryBigMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException if add_picture_viewpager is absent or is not a
    // ViewPagerFixed, so every bound id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.add_picture_viewpager, "field 'addPictureViewpager' and method 'viewPageClick'");
    target.addPictureViewpager = Utils.castView(view, R.id.add_picture_viewpager, "field 'addPictureViewpager'", ViewPagerFixed.class);
    view2131230755 = view;
    // The listener captures target and keeps the activity reachable until unbind clears it; a
    // repeat click before the previous one is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_left_image, "field 'galleryLeftImage' and method 'onClickBack'");
    target.galleryLeftImage = Utils.castView(view, R.id.gallery_left_image, "field 'galleryLeftImage'", ImageView.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.galleryTitleText = Utils.findRequiredViewAsType(source, R.id.gallery_title_text, "field 'galleryTitleText'", TextView.class);
    target.galleryRightText = Utils.findRequiredViewAsType(source, R.id.gallery_right_text, "field 'galleryRightText'", TextView.class);
    target.galleryTitle = Utils.findRequiredViewAsType(source, R.id.gallery_title, "field 'galleryTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addPictureViewpager = null;
    target.galleryLeftImage = null;
    target.galleryTitleText = null;
    target.galleryRightText = null;
    target.galleryTitle = null;

    // Detaching both listeners releases the activity reference they captured.
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;

    this.target = null;
  }
}
