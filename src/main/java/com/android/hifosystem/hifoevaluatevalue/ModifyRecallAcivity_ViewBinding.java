/*
 * Connects a ModifyRecallAcivity layout to the activity's fields: a title bar, an image
 * RecyclerView, a voice list, an audio control and submit and cancel texts. Debounced clicks go to
 * back from the left title image, to startSubmit from the submit text and to cancel from the
 * cancel text. Those three views are kept privately so unbind can detach their listeners after
 * clearing all seven target fields. unbind then forgets the target and may run only once.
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

public class ModifyRecallAcivity_ViewBinding<T extends ModifyRecallAcivity> implements Unbinder {
  /**
   * The activity being bound; it is nulled at the end of unbind, and that null makes any later
   * unbind throw.
   */
  protected T target;

  /**
   * This field and the next two hold the back, submit and cancel views, so their listeners can
   * still be removed in unbind.
   */
  private View view2131230990;

  private View view2131230873;

  private View view2131230871;

  @UiThread
  public ModifyRecallAcivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw IllegalStateException on a missing id or a wrong view
    // type, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'back'");
    target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.titleTitleText = Utils.findRequiredViewAsType(source, R.id.title_title_text, "field 'titleTitleText'", TextView.class);
    // The voice and audio fields require the app's own ScrollViewAndListView and AudioTextView
    // types; a plain ListView or TextView in the layout would make the cast throw.
    target.modifyRecallAnswerImagelist = Utils.findRequiredViewAsType(source, R.id.modify_recall_answer_imagelist, "field 'modifyRecallAnswerImagelist'", RecyclerView.class);
    target.modifyRecallAnswerVoice = Utils.findRequiredViewAsType(source, R.id.modify_recall_answer_voice, "field 'modifyRecallAnswerVoice'", ScrollViewAndListView.class);
    target.modifyRecallAudiooperate = Utils.findRequiredViewAsType(source, R.id.modify_recall_audiooperate, "field 'modifyRecallAudiooperate'", AudioTextView.class);
    view = Utils.findRequiredView(source, R.id.modify_recall_submit, "field 'modifyRecallSubmit' and method 'startSubmit'");
    target.modifyRecallSubmit = Utils.castView(view, R.id.modify_recall_submit, "field 'modifyRecallSubmit'", TextView.class);
    view2131230873 = view;
    // The debouncing listener ignores a repeat tap on submit that arrives before the previous one
    // is handled, so a double tap calls startSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_recall_cancel, "field 'modifyRecallCancel' and method 'cancel'");
    target.modifyRecallCancel = Utils.castView(view, R.id.modify_recall_cancel, "field 'modifyRecallCancel'", TextView.class);
    view2131230871 = view;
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
    // Throws on a second unbind, because the first ended by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleTitleText = null;
    target.modifyRecallAnswerImagelist = null;
    target.modifyRecallAnswerVoice = null;
    target.modifyRecallAudiooperate = null;
    target.modifyRecallSubmit = null;
    target.modifyRecallCancel = null;

    // Clearing each listener drops the activity reference it captured.
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;

    this.target = null;
  }
}
