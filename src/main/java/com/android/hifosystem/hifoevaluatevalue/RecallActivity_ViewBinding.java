/*
 * Binds views from a layout into a RecallActivity's fields and sends clicks on three of them to
 * the activity's back, submit and cancel methods. The constructor looks up each view by resource
 * id and fails at once if a view is missing or has the wrong type. It keeps the three clickable
 * views in its own fields. unbind clears the activity's view fields, removes those listeners and
 * drops the target, so it can run only once per binding.
 */
package com.android.hifosystem.hifoevaluatevalue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hifosystem.hifoevaluatevalue.mp3record.AudioTextView;
import com.android.hifosystem.hifoevaluatevalue.mp3record.ScrollViewAndListView;

public class RecallActivity_ViewBinding<T extends RecallActivity> implements Unbinder {
  protected T target;

  /**
   * Title back image, kept so unbind can remove its click listener.
   */
  private View view2131230990;

  /**
   * Submit view, kept so unbind can remove its click listener.
   */
  private View view2131230915;

  /**
   * Cancel view, kept so unbind can remove its click listener.
   */
  private View view2131230911;

  @UiThread
  public RecallActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception thrown when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'title_left_image' and method 'back'");
    target.title_left_image = Utils.castView(view, R.id.title_left_image, "field 'title_left_image'", ImageView.class);
    view2131230990 = view;
    // The debouncing listener drops a click that comes while another is still pending, so back
    // cannot fire twice from one fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.title_title_text = Utils.findRequiredViewAsType(source, R.id.title_title_text, "field 'title_title_text'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.recall_content = Utils.findRequiredViewAsType(source, R.id.recall_content, "field 'recall_content'", TextView.class);
    target.recall_question_listview = Utils.findRequiredViewAsType(source, R.id.recall_question_listview, "field 'recall_question_listview'", ScrollViewAndListView.class);
    target.reacll_createtime = Utils.findRequiredViewAsType(source, R.id.reacll_createtime, "field 'reacll_createtime'", TextView.class);
    target.recall_answer_imagelist = Utils.findRequiredViewAsType(source, R.id.recall_answer_imagelist, "field 'recall_answer_imagelist'", RecyclerView.class);
    target.recall_answer_voice = Utils.findRequiredViewAsType(source, R.id.recall_answer_voice, "field 'recall_answer_voice'", ScrollViewAndListView.class);
    target.recall_body = Utils.findRequiredViewAsType(source, R.id.recall_body, "field 'recall_body'", ScrollView.class);
    target.recall_audiooperate = Utils.findRequiredViewAsType(source, R.id.recall_audiooperate, "field 'recall_audiooperate'", AudioTextView.class);
    view = Utils.findRequiredView(source, R.id.recall_submit, "field 'recall_submit' and method 'submit'");
    target.recall_submit = Utils.castView(view, R.id.recall_submit, "field 'recall_submit'", TextView.class);
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recall_cancel, "field 'recall_cancel' and method 'cancel'");
    target.recall_cancel = Utils.castView(view, R.id.recall_cancel, "field 'recall_cancel'", TextView.class);
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be collected while the activity instance lives on.
    target.title_left_image = null;
    target.title_title_text = null;
    target.title_right_text = null;
    target.recall_content = null;
    target.recall_question_listview = null;
    target.reacll_createtime = null;
    target.recall_answer_imagelist = null;
    target.recall_answer_voice = null;
    target.recall_body = null;
    target.recall_audiooperate = null;
    target.recall_submit = null;
    target.recall_cancel = null;

    // Each anonymous listener holds the target, so it is detached before the view reference is
    // dropped.
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;

    this.target = null;
  }
}
