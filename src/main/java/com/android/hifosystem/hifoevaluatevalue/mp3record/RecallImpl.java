/*
 * View contract for the answer screen: BaseOperateView, typed to AskResult, carries the detail
 * load, and successResult receives the result of submitting an answer.
 */
package com.android.hifosystem.hifoevaluatevalue.mp3record;

import com.android.hifosystem.hifoevaluatevalue.camera_view.gallery_mvp.BaseOperateView;
import com.android.hifosystem.hifoevaluatevalue.framework_mvcbasic.OrdinalTextResult;
import com.android.hifosystem.hifoevaluatevalue.mp3record.business.AskResult;

public interface RecallImpl extends BaseOperateView<AskResult> {
    void successResult(OrdinalTextResult result);
}
