/*
 * Connects AddRecallActivity's view fields to views found under a source view and sends clicks on
 * three of them to back, submit and cancel. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the target. The three clickable views are also
 * kept in fields of their own, so unbind can clear the fields, detach the listeners and drop the
 * target.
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

import com.android.hifosystem.hifoevaluatevalue.mp3record.AudioTextView;
import com.android.hifosystem.hifoevaluatevalue.mp3record.ScrollViewAndListView;

public class AddRecallActivity_ViewBinding<T extends AddRecallActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the title_left_image view so unbind can clear its click listener. view2131230769 and
   * view2131230764 do the same for the submit and cancel views.
   */
  private View view2131230990;

  private View view2131230769;

  private View view2131230764;

  @UiThread
  public AddRecallActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'back'");
    target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    view2131230990 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive close together, so one quick
    // double tap reaches back, submit or cancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // Views without a click handler need no kept reference, so lookup and cast are done in one
    // call.
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_title_text, "field 'titleTitleText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.addRecallContent = Utils.findRequiredViewAsType(source, R.id.add_recall_content, "field 'addRecallContent'", TextView.class);
    target.addRecallQuestionListview = Utils.findRequiredViewAsType(source, R.id.add_recall_question_listview, "field 'addRecallQuestionListview'", ScrollViewAndListView.class);
    target.addReacllCreatetime = Utils.findRequiredViewAsType(source, R.id.add_reacll_createtime, "field 'addReacllCreatetime'", TextView.class);
    target.addRecallAnswerImagelist = Utils.findRequiredViewAsType(source, R.id.add_recall_answer_imagelist, "field 'addRecallAnswerImagelist'", RecyclerView.class);
    target.addRecallAnswerVoice = Utils.findRequiredViewAsType(source, R.id.add_recall_answer_voice, "field 'addRecallAnswerVoice'", ScrollViewAndListView.class);
    target.addAnswerListview = Utils.findRequiredViewAsType(source, R.id.add_answer_listview, "field 'addAnswerListview'", ScrollViewAndListView.class);
    target.addRecallAudiooperate = Utils.findRequiredViewAsType(source, R.id.add_recall_audiooperate, "field 'addRecallAudiooperate'", AudioTextView.class);
    view = Utils.findRequiredView(source, R.id.add_recall_submit, "field 'addRecallSubmit' and method 'submit'");
    target.addRecallSubmit = Utils.castView(view, R.id.add_recall_submit, "field 'addRecallSubmit'", TextView.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_recall_cancel, "field 'addRecallCancel' and method 'cancel'");
    target.addRecallCancel = Utils.castView(view, R.id.add_recall_cancel, "field 'addRecallCancel'", TextView.class);
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    target.addAnswerNewask = Utils.findRequiredViewAsType(source, R.id.add_answer_newask, "field 'addAnswerNewask'", TextView.class);
    target.addAnswerVoicelist = Utils.findRequiredViewAsType(source, R.id.add_answer_voicelist, "field 'addAnswerVoicelist'", ScrollViewAndListView.class);
    target.addAnswerNewtime = Utils.findRequiredViewAsType(source, R.id.add_answer_newtime, "field 'addAnswerNewtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first one sets target to null at its end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity with no references to the views.
    target.titleLeftImage = null;
    target.titleTitleText = null;
    target.titleRightText = null;
    target.addRecallContent = null;
    target.addRecallQuestionListview = null;
    target.addReacllCreatetime = null;
    target.addRecallAnswerImagelist = null;
    target.addRecallAnswerVoice = null;
    target.addAnswerListview = null;
    target.addRecallAudiooperate = null;
    target.addRecallSubmit = null;
    target.addRecallCancel = null;
    target.addAnswerNewask = null;
    target.addAnswerVoicelist = null;
    target.addAnswerNewtime = null;

    // Listeners are detached through the kept views, because the target's fields for them are
    // already null.
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;

    this.target = null;
  }
}
