/*
 * The survey view adds a message-bearing loading display and its dismissal to the success and
 * failure callbacks.
 */
package com.android.hifosystem.hifoevaluatevalue.camera_view.camera_mvp;

import com.android.hifosystem.hifoevaluatevalue.framework_care.BaseOperateView;

public interface AddSurveyView extends BaseOperateView<SurveyFileModel> {
    void showLoading(String msg);

    void hideLoading();
}
