/*
 * Looks up the holder's picture and delete ImageViews by id when the holder is constructed; unbind
 * clears both fields and the target reference. A missing view makes findRequiredViewAsType fail,
 * naming the quoted field, and a second unbind throws IllegalStateException.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.hifosystem.hifoevaluatevalue.R;

public class RecallAnswerImageAdapter$AddFriendsViewHolder_ViewBinding<T extends RecallAnswerImageAdapter.AddFriendsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecallAnswerImageAdapter$AddFriendsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.add_friends_item_iamge, "field 'imageView'", ImageView.class);
    target.deleteImage = Utils.findRequiredViewAsType(source, R.id.add_friends_item_image, "field 'deleteImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.deleteImage = null;

    this.target = null;
  }
}
